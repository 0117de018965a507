package ec.com.smx.framework.common.anotaciones.util;

import ec.com.smx.framework.common.anotaciones.InformacionMetodo;
import ec.com.smx.framework.common.anotaciones.InformacionParametro;
import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 
 * <p>
 * Clase que se encarga de obtener datos de las diferentes anotaciones del framework.
 * </p>
 *
 */
public class AnotacionesUtil {
	
	/**
	 * Obtiene el objeto de anotación para la información de un método.
	 *
	 * @param metodo Metodo para el cual se desea obtener la información de anotación.
	 * @return El objeto de anotación para la información de un método.
	 */
	public static InformacionMetodo obtenerAnotacionInformacionMetodo(Method metodo) {
		// Returns null when the method has no InformacionMetodo. The annotation is only found at
		// runtime because it is declared with RUNTIME retention.
		return metodo.getAnnotation(InformacionMetodo.class);
	}
	
	/**
	 * Obtiene los datos de la anotación para la información de un método.
	 *
	 * @param metodo Metodo para el cual se desea obtener la información de anotación.
	 * @return Los datos de la anotación para la información de un método.
	 */
	public static Object[] obtenerDatosAnotacionInformacionMetodo(Method metodo) {
		Object[] datos = null;
		// The method must carry InformacionMetodo. Otherwise im is null and reading descripcion()
		// throws NullPointerException.
		InformacionMetodo im = obtenerAnotacionInformacionMetodo(metodo);
		datos = new Object[1];
		datos [0] = im.descripcion();
		return datos;
	}
	
	/**
	 * Obtiene el objeto de anotación para la información de un parametro de un metodo.
	 *
	 * @param metodo Metodo para el cual se desea obtener la información de anotación.
	 * @param numeroParametro Posicion del parametro dentro del metodo.
	 * @return El objeto de anotación para la información de un parametro de un metodo.
	 */
	public static InformacionParametro obtenerAnotacionInformacionParametro(Method metodo, int numeroParametro) {
		int ORDEN_ANOTACION = 0;
		Annotation anotacion = null;
		InformacionParametro informacionParametro = null;
		try{
			// Only the first annotation on the parameter is read, so InformacionParametro must be
			// declared first. A bad position or an unannotated parameter gives
			// IndexOutOfBoundsException; another annotation first gives ClassCastException. Both
			// are logged and null is returned.
			anotacion = metodo.getParameterAnnotations()[numeroParametro][ORDEN_ANOTACION];
			informacionParametro = (InformacionParametro)anotacion;
		}catch(IndexOutOfBoundsException e){
			LogFramework.getLogger().error("Error",e);
		}catch(ClassCastException e){
			LogFramework.getLogger().error("Error",e);
		}
		return informacionParametro;
	}
	
	/**
	 * Obtiene los datos de la anotación para la información de un parametro de un método.
	 *
	 * @param metodo Metodo para el cual se desea obtener la información de anotación.
	 * @param numeroParametro Posicion del parametro dentro del metodo.
	 * @return Los datos de la anotación para la información de un parametro de un método.
	 */
	public static Object[] obtenerDatosAnotacionInformacionParametro(Method metodo, int numeroParametro) {
		Object[] datos = null;
		// ip is null whenever the lookup above failed, so this depends on a valid, annotated
		// parameter.
		InformacionParametro ip = obtenerAnotacionInformacionParametro(metodo, numeroParametro);
		// Fixed order: name, description, then the String[] of examples. requerido is not
		// included.
		datos = new Object[3];
		datos [0] = ip.nombre();
		datos [1] = ip.descripcion();
		datos [2] = ip.ejemplosValores();
		return datos;
	}
}
