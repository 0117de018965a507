package ec.com.smx.framework.common.util;

import ec.com.kruger.utilitario.loggin.util.AmbienteConstantes;

/**
 * Util cuenta con los metodos facilitadores de los requerimientos relacionados
 * con los ambientes de los proyectos.
 */
public class EnvironmentUtil implements AmbienteConstantes {
	/**
	 * Obtiene la constante AMBIENTE_ACTUAL para evaluar el ambiente actual de la
	 * aplicacion.
	 * 
	 * @return el ambiente actual
	 */
	public static String getCurrentEnvironment() {
		return AMBIENTE_ACTUAL;
	}

}
