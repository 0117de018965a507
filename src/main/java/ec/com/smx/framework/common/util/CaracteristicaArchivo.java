package ec.com.smx.framework.common.util;

/**
 * Enum que define algunas caracteristicas posibles en un archivo del Sistema
 * Operativo.
 * 
 */
public enum CaracteristicaArchivo {

	/**
	 * Each constant names one file property; the enum carries no data or behavior of its own.
	 */
	LECTURA, ESCRITURA, OCULTO, EXISTE, ARCHIVO, DIRECTORIO

}
