/*
 * Stand-in for the maker's logging library, which no package registry serves: reads the settings
 * of the logging library from its own bundle, LogUtilMessages.properties beside this class.
 */
package ec.com.kruger.utilitario.loggin.resources;

import java.util.ResourceBundle;

/**
 * Mensajes y parametros de la libreria de log.
 */
public final class LogUtilMessages {

	private static final LogUtilMessages INSTANCIA = new LogUtilMessages();

	private final ResourceBundle bundle = ResourceBundle.getBundle(LogUtilMessages.class.getName());

	private LogUtilMessages() {
	}

	public static LogUtilMessages getInstancia() {
		return INSTANCIA;
	}

	/**
	 * @param key llave del parametro
	 * @return su valor; una llave ausente lanza MissingResourceException
	 */
	public String getString(String key) {
		return bundle.getString(key);
	}
}
