package ec.com.smx.framework.common.util.predicate;

import org.apache.commons.collections.FunctorException;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

/**
 * Implementación de la interfaz Predicate que realiza la evaluacion del valor resultante de la
 * primera transformación del objeto evaluado (this.firstValue.transform(objeto evaluado)) con el
 * valor resultante de la segunda transformación del objeto evaluado (this.secondValue)
 * 
 * 
 */
public class EqualTransformPredicate implements Predicate {
    
    /** Transformación que se ejecutará al objeto evaluado que luego será comparada el valor resultante con secondValue. */
    private Transformer firstValue;
    
    /** Nueva transformación que se ejecuta al objeto evaluado y cuyo resultado se evaluará con firstValue. */
    private Transformer secondValue;

    /**
     * Recibe las dos transformaciones que se aplican al objeto evaluado para comparar sus
     * resultados.
     * 
     * 
     * @param firstValue Primera transformación del objeto evaluado.
     * @param secondValue Segunda transformación del objeto evaluado.
     */
    public EqualTransformPredicate(Transformer firstValue, Transformer secondValue) {
	this.firstValue = firstValue;
	this.secondValue = secondValue;
    }

    /**
     * {@inheritDoc}
     * 
     * Evalua el valor resultante de la primera transformación del objeto evaluado
     * (this.firstValue.transform(objeto evaluado)) con el valor resultante de la segunda
     * transformación del objeto evaluado (this.secondValue).
     *
     * Se valida que el valor resultante de la primera transformación implemente la interfaz Comparable
     * para luego usar el comparador y evaluar que sea 0 (igual).
     * 
     * 
     * @see org.apache.commons.collections.Predicate#evaluate(Object)
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public boolean evaluate(Object currentObject) throws ClassCastException,
	    IllegalArgumentException, FunctorException {
	Object value1 = null;
	try {
	    value1 = firstValue.transform(currentObject);
	    if (value1 instanceof Comparable) {
		return ((Comparable) value1).compareTo(secondValue.transform(currentObject)) == 0;
	    } else {
		throw new ClassCastException("el valor resultante de la primera transformacion no es instancia de Comparable");
	    }
	} catch (ClassCastException cce) {
	    throw cce;
	} finally {
	    value1 = null;
	}
    }

}
