package ec.com.smx.framework.common.constantes;

/**
 * Interfaz para establecer constantes del login externo.
 *
 */
public interface ILoginExternalResourceConstants {
	
	/** Nombre de la propiedad del codigo de proveedor.*/
	public static final String CODIGO_PROVEEDOR = "codigoProveedor";
	
	/** Llave de encriptacion. */
	public static final String LLAVE_ENCRIPTACION = "<ENCRYPTION_KEY>";
	
	/**Nombre de operacion de desencriptacion.*/
	public static final String DESENCRIPTAR = "desencriptar";
	
	/**Nombre de operacion de encriptacion.*/
	public static final String ENCRIPTAR = "encriptar";
	
	/**Bandera que indica si esta habilitado o no el proceso de encriptacion.*/
	public static final String HABILITAR_ENCRIPTACION = "NO";
	
}
