package ec.com.smx.framework.common.anotaciones;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * <p>
 * Anotacion para describir el proposito de un metodo.
 * Se puede usar para generar documentacion.
 * </p>
 *
 */
@Retention (value = RetentionPolicy.RUNTIME)
@Target (value = ElementType.METHOD)
public @interface InformacionMetodo {

	/**
	 * Permite describir el proposito del metodo.
	 * 
	 * @return Una descripcion del metodo.
	 */
	public String descripcion();	
}
