package ec.com.smx.framework.common.exception;

/**
 * <p>
 * Excepcion que se utiliza para indicar un error en la conversion de tamaños
 * de archivos o cadenas.
 * </p>
 * 
 */
public class SizeUnitConvertionExeption extends RuntimeException {

	/**
	 * Constructor por defecto.
	 */
	public SizeUnitConvertionExeption(){
		// This is unchecked, so it propagates through methods that have no throws clause and
		// callers are not forced to handle it.
		super();
	}
	
	/**
	 * Permite definir el mensaje de excepcion y la excepcion origen al ser instanciada
	 * la excepcion del framework.
	 * @param message {@link String} Mensaje que permite definir el motivo de la excepcion.
	 * @param cause {@link Throwable} Excepcion que contiene el detalle de la excepcion originaria.
	 */
	public SizeUnitConvertionExeption(String message, Throwable cause) {
		super(message,cause);
	}

	/**
	 * Permite definir el mensaje de la excepcion al ser instanciada.
	 * @param message {@link String} Mensaje que permite definir el motivo de la excepcion.
	 */
	public SizeUnitConvertionExeption(String message){
		super(message);
	}
	
	/**
	 * Permite definir la excepcion originaria al ser instanciada.
	 * @param cause {@link Throwable} Excepcion que contiene el detalle de la excepcion originaria.
	 */
	public SizeUnitConvertionExeption(Throwable cause){
		// With only a cause, the message becomes the cause's toString(), or null when the cause is
		// null.
		super(cause);
	}

}
