package ec.com.smx.framework.common.util.predicate;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase para evaluar si un objeto de texto es o no vacío.
 * 
 * Una cadena de texto es considerada vacía si se cumple cualquiera de las dos:
 * <ol>
 * <li>Es <code>null</code></li>
 * <li>Tiene 0 (cero) caracteres.</li>
 * </ol>
 * 
 * En comparación al predicado incluido en el commons-collections PredicateUtils.notNullPredicate,
 * esta clase evalúa si se cumplen estas condiciones y además si el objeto evaluado es un String.
 * 
 * 
 */
public class IsNoEmptyStringPredicate extends IsNotEmptyPredicate<String> {

    /**
     * {@inheritDoc}
     * 
     * Evalúa si un objeto String es vacío ({@code null} o tiene 0 elementos).
     * 
     * 
     * @param evaluatedObjectClass Objeto con respecto al cual se evaluará si es o no vacío.
     * @return <code>true</code> SI el objeto dado es distinto de null y no tiene 0 elementos.
     * 
     * @see org.apache.commons.collections.Predicate#evaluate(java.lang.Object)
     */
    public boolean evaluate(Object evaluatedObjectClass) {
	if (!(evaluatedObjectClass instanceof String)) {
	    return false;
	}
	return StringUtils.isNotEmpty((String) evaluatedObjectClass);
    }

}
