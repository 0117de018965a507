package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.ClassUtils;

/**
 * Utilitario de reflexi&oacute;n para leer propiedades de beans, comparar sus valores y
 * recorrer la jerarqu&iacute;a de las clases.
 */
public final class ClasesUtil {

	/**
	 * Constructor privado que impide crear instancias para esta clase.
	 */
	private ClasesUtil() {
		super();
	}

	/**
	 * Obtiene el valor de un atributo de un bean mediante su m&eacute;todo get p&uacute;blico.
	 * 
	 * @param objeto bean a examinar, null devuelve null
	 * @param nombreAtributo nombre del atributo
	 * @return valor del atributo
	 * @throws IllegalArgumentException si no existe el get o este falla
	 */
	public static Object invocarMetodoGet(Object objeto, String nombreAtributo) {
		return invocar(objeto, nombreMetodoGet(nombreAtributo), nombreAtributo);
	}

	/**
	 * Invoca un m&eacute;todo p&uacute;blico sin par&aacute;metros de un objeto.
	 * 
	 * @param objeto objeto sobre el que se invoca, null devuelve null
	 * @param nombreMetodo nombre exacto del m&eacute;todo
	 * @return resultado del m&eacute;todo
	 * @throws IllegalArgumentException si no existe el m&eacute;todo o este falla
	 */
	public static Object invocarMetodo(Object objeto, String nombreMetodo) {
		return invocar(objeto, nombreMetodo, nombreMetodo);
	}

	/**
	 * Compara dos valores: dos nulos son iguales, un nulo va antes que cualquier valor, los
	 * Comparable usan compareTo y los dem&aacute;s se comparan por su toString().
	 * 
	 * @return negativo, cero o positivo si valor1 es menor, igual o mayor que valor2
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static int valorComparacion(Object valor1, Object valor2) {
		if (valor1 == null || valor2 == null) {
			return valor1 == valor2 ? 0 : (valor1 == null ? -1 : 1);
		}
		if (valor1 instanceof Comparable) {
			return ((Comparable) valor1).compareTo(valor2);
		}
		return valor1.toString().compareTo(valor2.toString());
	}

	/**
	 * @return el tipo del atributo (el tipo de retorno de su get), null para un objeto nulo
	 */
	@SuppressWarnings("rawtypes")
	public static Class getClaseAtributo(Object objeto, String nombreAtributo) {
		if (objeto == null) {
			return null;
		}
		try {
			return objeto.getClass().getMethod(nombreMetodoGet(nombreAtributo)).getReturnType();
		} catch (NoSuchMethodException e) {
			throw errorMetodo(objeto.getClass(), nombreAtributo, e);
		}
	}

	/**
	 * @return true si la clase es un tipo de dato simple (primitivos y sus envoltorios,
	 *         n&uacute;meros, String, fechas, calendarios y enumeraciones), false para un bean
	 */
	@SuppressWarnings("rawtypes")
	public static boolean esTipoDato(Class clase) {
		return ClassUtils.isPrimitiveOrWrapper(clase) || Number.class.isAssignableFrom(clase)
				|| String.class == clase || java.util.Date.class.isAssignableFrom(clase)
				|| Calendar.class.isAssignableFrom(clase) || clase.isEnum();
	}

	/**
	 * Obtiene los campos de instancia declarados por la clase y sus superclases, hasta
	 * claseTope, que no se incluye. Los campos est&aacute;ticos y sint&eacute;ticos se omiten.
	 */
	@SuppressWarnings("rawtypes")
	public static Collection<Field> getInheritedPrivateFields(Class clase, Class claseTope) {
		Collection<Field> campos = new ArrayList<Field>();
		for (Class actual = clase; actual != null && actual != claseTope; actual = actual.getSuperclass()) {
			for (Field campo : actual.getDeclaredFields()) {
				if (!Modifier.isStatic(campo.getModifiers()) && !campo.isSynthetic()) {
					campos.add(campo);
				}
			}
		}
		return campos;
	}

	/**
	 * Obtiene la clase dada como argumento indice de la superclase gen&eacute;rica claseGenerica,
	 * recorriendo las superclases del objeto.
	 * 
	 * @throws FrameworkAplicacionException si el argumento no se puede resolver
	 */
	@SuppressWarnings("rawtypes")
	public static Class<?> getParametrizedClass(Object objeto, Class claseGenerica, int indice)
			throws FrameworkAplicacionException {
		for (Class<?> actual = objeto.getClass(); actual != null; actual = actual.getSuperclass()) {
			Type superclase = actual.getGenericSuperclass();
			if (superclase instanceof ParameterizedType
					&& ((ParameterizedType) superclase).getRawType() == claseGenerica) {
				Type[] argumentos = ((ParameterizedType) superclase).getActualTypeArguments();
				if (indice < 0 || indice >= argumentos.length) {
					break;
				}
				Type argumento = argumentos[indice];
				if (argumento instanceof ParameterizedType) {
					argumento = ((ParameterizedType) argumento).getRawType();
				}
				if (argumento instanceof Class) {
					return (Class<?>) argumento;
				}
				break;
			}
		}
		throw new FrameworkAplicacionException("No se puede resolver el argumento " + indice + " de "
				+ claseGenerica.getName() + " en " + objeto.getClass().getName());
	}

	/**
	 * @return las interfaces que implementa la clase, directamente, por sus superclases o por
	 *         herencia entre interfaces, cada una una vez
	 */
	public static Class<?>[] getAllImplementInterfaces(Class<?> clase) {
		Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
		for (Class<?> actual = clase; actual != null; actual = actual.getSuperclass()) {
			agregarInterfaces(actual, interfaces);
		}
		return interfaces.toArray(new Class<?>[interfaces.size()]);
	}

	/**
	 * @return las superclases de la clase hasta Object
	 */
	public static Collection<Class<?>> getAllExtendedClasses(Class<?> clase) {
		Collection<Class<?>> clases = new ArrayList<Class<?>>();
		for (Class<?> actual = clase.getSuperclass(); actual != null; actual = actual.getSuperclass()) {
			clases.add(actual);
		}
		return clases;
	}

	private static void agregarInterfaces(Class<?> clase, Set<Class<?>> interfaces) {
		for (Class<?> interfaz : clase.getInterfaces()) {
			if (interfaces.add(interfaz)) {
				agregarInterfaces(interfaz, interfaces);
			}
		}
	}

	private static Object invocar(Object objeto, String nombreMetodo, String nombre) {
		if (objeto == null) {
			return null;
		}
		try {
			return objeto.getClass().getMethod(nombreMetodo).invoke(objeto);
		} catch (NoSuchMethodException e) {
			throw errorMetodo(objeto.getClass(), nombre, e);
		} catch (IllegalAccessException e) {
			throw errorMetodo(objeto.getClass(), nombre, e);
		} catch (InvocationTargetException e) {
			throw errorMetodo(objeto.getClass(), nombre, e.getCause());
		}
	}

	private static String nombreMetodoGet(String nombreAtributo) {
		return "get" + nombreAtributo.substring(0, 1).toUpperCase() + nombreAtributo.substring(1);
	}

	private static IllegalArgumentException errorMetodo(Class<?> clase, String nombre, Throwable causa) {
		return new IllegalArgumentException("No se puede leer " + nombre + " de " + clase.getName(), causa);
	}
}
