package ec.com.smx.framework.common.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Clase que contiene la funcionalidad para manejar mensajes y recursos por su regionalizaci?n.
 */
public final class MessagesUtil {

	/** El 'ResourceBundle' de la clase. */
	private static ResourceBundle resourceBundle;

	/** Key para clase de recursos de mensajes general. */
	private static final String BUNDLE_NAME = "ec.com.smx.framework.resources.ApplicationResources";

	static {
		// Loaded once at class initialisation with the default locale. A missing bundle fails
		// initialisation, so every later use of the class throws NoClassDefFoundError.
		resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);	
	}

	/**
	 * Constructor vacio.
	 */
	private MessagesUtil() {
	}

	/**
	 * Obtiene la propiedad de un archivo de recursos segun el locale.
	 * 
	 * @param key
	 *            Nombre de la llave que se desea obtener el valor
	 * @return valor
	 * @throws MissingResourceException
	 */
	public static String getString(String key) throws MissingResourceException {
		// A missing key throws MissingResourceException.
		return resourceBundle.getString(key);
	}

	/**
	 * Obtiene la propiedad de un archivo de recursos segun el locale.
	 * 
	 * @param key
	 *            Nombre de la llave que se desea obtener el valor
	 * @param source
	 *            Nombre del archivo con el recurso. Ejm.: 'ec.com.dvc' o
	 *            'ApplicationResources'
	 * @return valor
	 * @throws MissingResourceException
	 */

	public static String getString(String key, String source)
			throws MissingResourceException {
		// Looks up the named bundle with the default locale on each call.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(source);
		return resourceBundle.getString(key);
	}

}
