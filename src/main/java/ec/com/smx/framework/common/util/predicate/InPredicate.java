package ec.com.smx.framework.common.util.predicate;

import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections.Predicate;

/**
 * Implementaci&oacute;n de Predicate para saber si en un conjunto de datos se encuentra el objeto evaluado.
 * 
 * Esta clase funciona de forma similar a un org.apache.commons.collections.PredicateUtils.inPredicate 
 * del apache commons; si el conjunto de datos es <code>null</code> o vac&iacute;o devuelve <code>false</code>. 
 * 
 * 
 * @param <x> El tipo común de todos los valores que se tratarán en este predicado.
 */
public class InPredicate<x> implements Predicate {

    /** Valores usados para comprobar si el objeto evaluado existe o no. */
    private Collection<x> values;
    
    /**
     * Constructor usando una colección de valores, con la cual se comprueba la presencia o ausencia del objeto.
     */
    public InPredicate(Collection<x> values) {
        this.values = values;
    }
    
    /**
     * Constructor usando un array de valores.
     */
    @SuppressWarnings("unchecked")
    public InPredicate(Object[] arrayValues) {
        this.values = (Collection<x>) Arrays.asList(arrayValues);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean evaluate(Object object) {
        if (this.values == null || this.values.isEmpty()) {
            return false;
        } else {
            return this.values.contains(object);
        }
    }

}
