package ec.com.smx.framework.common.anotaciones;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * <p>
 * Anotacion para describir el proposito de un parámetro dentro de un metodo.
 * Util para generar documentacion.
 * </p>
 *
 */
@Retention (value = RetentionPolicy.RUNTIME)
@Target (value = ElementType.PARAMETER)
public @interface InformacionParametro {
	
	/**
	 * Permite darle un nombre al parámetro.
	 * 
	 * @return Nombre del parametro.
	 */
	public String nombre();
	
	/**
	 * Permite definir si el parametro es requerido.
	 * 
	 * @return True si el parametro es requerido, false si el parametro no es requerido.
	 */
	public boolean requerido() default true;	
	
	/**
	 * Permite describir el proposito del parametro dentro del metodo.
	 * 
	 * @return Una descripcion del parametro.
	 */
	public String descripcion();
	
	/**
	 * Permite definir datos de ejemplo para el parametro.
	 * 
	 * @return Datos de ejemplo para el parametro dentro del metodo.
	 */
	public String[] ejemplosValores();
}
