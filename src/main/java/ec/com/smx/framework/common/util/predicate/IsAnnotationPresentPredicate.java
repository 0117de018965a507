package ec.com.smx.framework.common.util.predicate;

import java.lang.annotation.Annotation;

import org.apache.commons.collections.Predicate;

/**
 * Clase para evaluar elementos en función de la presencia de una annotation en su clase.
 * 
 * 
 */
public class IsAnnotationPresentPredicate implements Predicate {

	/** La annotation cuya presencia se debe evaluar en el objeto evaluado. */
	private Class<? extends Annotation>	annotation;

	/**
	 * Construct an IsAnnotationPresentPredicate for the given annotation type.
	 * 
	 * @param annotation The annotation type to check for (never null).
	 */
	public IsAnnotationPresentPredicate(Class<? extends Annotation> annotation) {
		this.annotation = annotation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean evaluate(Object evaluatedObject) {
		return evaluatedObject.getClass().isAnnotationPresent(annotation);
	}
}
