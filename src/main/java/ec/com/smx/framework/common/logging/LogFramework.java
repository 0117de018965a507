/*
 * Prefixes messages with a class name and sends them to one logger shared by every instance, but
 * only when that instance's debug flag is on; error output is gated by the same flag. Each
 * instance fixes its class and flag at construction, and the print methods read both.
 */
package ec.com.smx.framework.common.logging;

import ec.com.kruger.utilitario.loggin.KLogFactory;
import ec.com.kruger.utilitario.loggin.resources.LogUtilMessages;

import org.slf4j.Logger;

public class LogFramework {

	private Class nameCl;
	private boolean isEnabledDebug;

	private static final Logger LOGGER = KLogFactory.getLog(LogUtilMessages.getInstancia().getString("log.sistema.MBASE"));

	/**
	 * Constructor
	 * @param name
	 * @param isEnabled
	 */
	public LogFramework(Class name, boolean isEnabled) {
		this.nameCl = name;
		this.isEnabledDebug = isEnabled;
	}

	/**
	 * Constructor
	 * @param name
	 * @param isEnabled
	 */
	public LogFramework(Class name, String isEnabled) {
		this.nameCl = name;
		// Boolean.valueOf yields true only for "true" in any letter case; null or any other text
		// turns logging off.
		this.isEnabledDebug = Boolean.valueOf(isEnabled);
	}

	public void println(Object mensaje) {
		if (isEnabledDebug) {
			LOGGER.info("[" + nameCl.getName() + "] " + mensaje.toString() + "\n");
		}
	}

	public void print(Object mensaje) {
		if (isEnabledDebug) {
			LOGGER.info("[" + nameCl.getName() + "] " + mensaje.toString());
		}
	}
	
	public void printlnError(Object message) {
		if (isEnabledDebug) {
			LOGGER.error("[" + nameCl.getName() + "] "+ message.toString() + "\n");
		}
	}

	public void printError(Object message) {
		if (isEnabledDebug) {
			LOGGER.error("[" + nameCl.getName() + "] "+message.toString() + "\n");
		}
	}

	public static Logger getLogger() {
		return LOGGER;
	}
}
