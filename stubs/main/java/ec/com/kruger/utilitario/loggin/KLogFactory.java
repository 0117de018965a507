/*
 * Stand-in for the maker's logging library, which no package registry serves: only the member
 * that this library calls, handing on to SLF4J.
 */
package ec.com.kruger.utilitario.loggin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entrega los loggers por nombre.
 */
public final class KLogFactory {

	private KLogFactory() {
	}

	/**
	 * @param name nombre del logger
	 * @return el logger de SLF4J con ese nombre
	 */
	public static Logger getLog(String name) {
		return LoggerFactory.getLogger(name);
	}
}
