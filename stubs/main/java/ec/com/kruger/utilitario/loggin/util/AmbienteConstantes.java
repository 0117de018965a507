/*
 * Stand-in for the maker's logging library, which no package registry serves: the name of the
 * current environment, read from the setting ambiente.actual of LogUtilMessages.properties.
 */
package ec.com.kruger.utilitario.loggin.util;

import ec.com.kruger.utilitario.loggin.resources.LogUtilMessages;

/**
 * Constantes del ambiente de ejecucion.
 */
public interface AmbienteConstantes {

	/** Nombre del ambiente actual. */
	String AMBIENTE_ACTUAL = LogUtilMessages.getInstancia().getString("ambiente.actual");
}
