package ec.com.smx.framework.common.util.predicate;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

/**
 * Clase para evaluar si una Collection es o no vacía.
 * 
 * Una colección es considerada vacía si se cumple cualquiera de las 2:
 * <ol>
 * <li>Es {@code null},</li>
 * <li>o tiene 0 elementos.</li>
 * </ol>
 * 
 * 
 */
public class IsNotEmptyCollectionPredicate extends IsNotEmptyPredicate<Collection> {
    /**
     * {@inheritDoc}
     * 
     * Evalúa si un objeto Collection es vacío ({@code null} o tiene 0 elementos).
     * 
     * 
     * @param evaluatedObjectClass Colección con respecto a la cual se evaluará si es o no vacía.
     * @return {@code true} SI la colección dada es distinta de {@code null} y tiene 1 o más
     *         elementos.
     * 
     * @see org.apache.commons.collections.Predicate#evaluate(java.lang.Object)
     */
    @Override
    public boolean evaluate(Object evaluatedObjectClass) {
	if (!(evaluatedObjectClass instanceof Collection<?>)) {
	    return false;
	}
	return CollectionUtils.isNotEmpty((Collection<?>) evaluatedObjectClass);
    }
}
