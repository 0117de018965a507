package ec.com.smx.framework.common.util.predicate;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.util.ClasesUtil;

import org.apache.commons.collections.Predicate;

/**
 * Clase abstracta que sirve para generar predicados <em>"abstractos"</em> usados para saber si un
 * objeto, Collection, o cualquier otro tipo de elemento similar, es o no <em>vacío</em>; es decir
 * que de acuerdo al tipo <i>T</i> que el objeto tenga, define si tiene o no Elementos.
 * 
 * 
 * @param <T> Tipo del objeto que se evaluará si es o no vacío.
 * 
 */
public abstract class IsNotEmptyPredicate<T> implements Predicate {
    /** Clase del objeto evaluado. */
    private Class<T>	evaluatedObjectClass;

    /**
     * Para la clase abstracta para poder ser llamada desde su sub-clase y devolver la clase (T) del
     * parámetro asociado a esta clase abstracta.
     * 
     * @return Clase a la que representa el tipo de objeto evaluado en la sub-clase de esta clase
     *         abstracta.
     * 
     * @throws FrameworkAplicacionException En caso de que ocurran problemas al revisar la clase, por
     *         ejemplo, si T no es parámetrizable en la sub-clase, o problemas con la visibilidad, o
     *         por no poder resolver el nombre del parámetro con generic type proporcionado.
     * 
     * @see ec.com.smx.framework.common.util.ClasesUtil#getParametrizedClass(Object, Class, int)
     */
    @SuppressWarnings("unchecked")
    public Class<T> getEvaluatedObjectClass() throws FrameworkAplicacionException {
	if (evaluatedObjectClass == null) {
	    evaluatedObjectClass =
		    (Class<T>) ClasesUtil.getParametrizedClass(this, IsNotEmptyPredicate.class, 0);

	}
	return evaluatedObjectClass;
    }
}
