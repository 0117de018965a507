package ec.com.smx.framework.common.util.predicate;

import ec.com.smx.framework.common.util.ClasesUtil;

import java.util.Arrays;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Clase que comprueba si la clase de un objeto evaluado es padre, hijo, o cualquiera de las 2, de
 * otra clase dada en el constructor de esta clase.
 * 
 * 
 */
public class IsAPredicate implements Predicate {
	/**
	 * Tipo de relación con la clase base que se quiere comprobar, puede ser de "cualquiera de las
	 * 2" (any), de "uno es hijo de otro" (child), o " uno es padre de otro" (parent).
	 */
	public enum RelationType {
		PARENT, CHILD, ANY;
	}

	/** Clase de referencia que se comprobará con la clase del objeto evaluado. */
	private Class<?>	baseClass;
	/**
	 * Tipo de relación con la clase base que se quiere comprobar, puede ser de "cualquiera de las
	 * 2" (any), de "uno es hijo de otro" (child), o " uno es padre de otro" (parent).
	 */
	private RelationType		relationType;

	/**
	 * Constructor usado para especificar los 2 parámetros que forman parte del hecho de ser padre
	 * / hijo / igual que se debe comprobar.
	 * 
	 * 
	 * @param baseClass Clase base que se quiere comprobar con las clases de los objetos evaluados.
	 *        <b>Nota:</b> los objetos evaluados pueden ser <em>Class</em> o <em>Object</em> cuya
	 *        clase se comparará con baseClass definida en este constructor.
	 * 
	 * @param relationType Tipo de relación con la clase base que se quiere comprobar, puede ser de
	 *        "cualquiera de las 2" (any), de "uno es hijo de otro" (child), o " uno es padre de otro" (parent).
	 */
	public IsAPredicate(Class<?> baseClass, RelationType relationType) {
		this.baseClass = baseClass;
		this.relationType = relationType;
	}

	/**
	 * Evalúa la relación (parent / soy yo / child) que hay entre las 2 clases dadas.
	 * 
	 * @param evaluatedObjectClass La clase del objeto evaluado.
	 * @param baseClass La clase base que está siendo usada para comprobar la relación con las
	 *        clases de los distintos objetos que se evalúan.
	 * 
	 * @return {@code true} si existe una relación [a] de parentesco de la clase de objeto evaluado
	 *         con respecto a la clase base, o [b] de que cualquiera de las 2 sea igual a la otra (es
	 *         decir ambas son la misma), caso contrario devuelve {@code false}.
	 */
	private boolean evaluateRelation(Class<?> evaluatedObjectClass, Class<?> baseClass) {
		if (evaluatedObjectClass == baseClass) {
			return true;
		} else if (baseClass.isInterface()) {
			Class<?>[] interfacesArray = ClasesUtil.getAllImplementInterfaces(evaluatedObjectClass);
			if (ArrayUtils.isNotEmpty(interfacesArray)) {
				return CollectionUtils.find(Arrays.asList(interfacesArray),
						PredicateUtils.equalPredicate(baseClass)) != null;
			}
		}

		return CollectionUtils.find(ClasesUtil.getAllExtendedClasses(evaluatedObjectClass),
				PredicateUtils.equalPredicate(baseClass)) != null;
	}

	/**
	 * Evalúa si la clase del objeto evaluado es padre de la clase base (en este caso asignada a
	 * baseClass).
	 * 
	 * @param evaluatedObjectClass La clase del objeto evaluado.
	 * @param baseClass La clase base que está siendo usada para comprobar la relación con las
	 *        clases de los distintos objetos que se evalúan.
	 * 
	 * @return {@code true} si la clase evaluada (evaluatedObjectClass) es el padre de la clase base
	 *         (baseClass),
	 */
	private boolean evaluateParent(Class<?> evaluatedObjectClass, Class<?> baseClass) {
		if (!evaluatedObjectClass.isAssignableFrom(baseClass)) {
			return false;
		} else {
			return evaluateRelation(baseClass, evaluatedObjectClass);
		}
	}

	/**
	 * Evalúa si la clase del objeto evaluado es hija de la clase base (en este caso asignada a
	 * baseClass).
	 * 
	 * @param evaluatedObjectClass La clase del objeto evaluado.
	 * @param baseClass La clase base que está siendo usada para comprobar la relación con las
	 *        clases de los distintos objetos que se evalúan.
	 * 
	 * @return {@code true} si la clase evaluada (evaluatedObjectClass) es hija de la clase base
	 *         (baseClass),
	 */
	private boolean evaluateChild(Class<?> evaluatedObjectClass, Class<?> baseClass) {
		if (!baseClass.isAssignableFrom(evaluatedObjectClass)) {
			return false;
		} else {
			return evaluateRelation(evaluatedObjectClass, baseClass);
		}
	}

	/**
	 * Obtiene la clase del objeto evaluado, si el argumento es un Class, entonces
	 * se toma ese argumento como la clase, caso contrario se devuelve evaluatedObject.getClass().
	 * 
	 * @param evaluatedObject El objeto evaluado.
	 * 
	 * @return La clase del objeto evaluado.
	 */
	private Class<?> getEvaluatedObjectClass(Object evaluatedObject) {
		Class<?> evaluatedObjectClass;
		if (evaluatedObject instanceof Class) {
			evaluatedObjectClass = (Class<?>) evaluatedObject;
		} else {
			evaluatedObjectClass = evaluatedObject.getClass();
		}
		return evaluatedObjectClass;
	}

	/**
	 * Evalúa si existe relación entre el baseClass definido para este predicate y el objeto
	 * evaluado.
	 * 
	 * @param evaluatedObject El objeto evaluado con respecto a la clase base.
	 * @param relationType Tipo de relación con la clase base que se quiere comprobar, puede ser de
	 *        "cualquiera de las 2" (any), de "uno es hijo de otro" (child), o " uno es padre de otro" (parent).
	 * @param baseClass La clase base que está siendo usada para comprobar la relación con las
	 *        clases de los distintos objetos que se evalúan.
	 * 
	 * @return {@code true} si el evaluado está en relación de parentesco o si cualquiera de los 2 es
	 *         igual a la otra (caso que se da para cualquier clase marcada como {@code relationType}
	 *         = IsAPredicate.RelationType.ANY).
	 */
	private boolean evaluate(Object evaluatedObject, RelationType relationType, Class<?> baseClass) {
		Class<?> evaluatedObjectClass = getEvaluatedObjectClass(evaluatedObject);

		switch (this.relationType) {
		case CHILD:
			return evaluateChild(evaluatedObjectClass, baseClass);
		case PARENT:
			return evaluateParent(evaluatedObjectClass, baseClass);
		// ANY
		default:
			return evaluateChild(evaluatedObjectClass, baseClass) ||
					evaluateParent(evaluatedObjectClass, baseClass);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean evaluate(Object evaluatedObject) {
		return evaluate(evaluatedObject, this.relationType, this.baseClass);
	}
}
