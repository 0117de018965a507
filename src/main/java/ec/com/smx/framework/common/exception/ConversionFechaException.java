package ec.com.smx.framework.common.exception;

/**
 * <p>
 * Excepcion que se utiliza cuando existe problemas en la conversion de fechas.
 * </p>
 * 
 */
public class ConversionFechaException extends Exception {

	/**
	 * Constructor por defecto.
	 */
	public ConversionFechaException() {
	}

	/**
	 * Permite definir el mensaje de la excepcion al ser instanciada.
	 * @param msg {@link String} Mensaje que permite definir el motivo de la excepcion.
	 */
	public ConversionFechaException(String msg) {
		// This is a checked exception, so callers must catch or declare it. No cause is set here,
		// so getCause() stays null unless initCause is used.
		super(msg);
	}

	/**
	 * Permite definir la excepcion originaria al ser instanciada.
	 * @param t {@link Throwable} Excepcion que contiene el detalle de la excepcion originaria.
	 */
	public ConversionFechaException(Throwable t) {
		// With only a cause, the message becomes the cause's toString(), or null when the cause is
		// null.
		super(t);
	}

	/**
	 * Permite definir el mensaje de excepcion y la excepcion origen al ser instanciada
	 * la excepcion del framework.
	 * @param msg {@link String} Mensaje que permite definir el motivo de la excepcion.
	 * @param t {@link Throwable} Excepcion que contiene el detalle de la excepcion originaria.
	 */
	public ConversionFechaException(String msg, Throwable t) {
		super(msg, t);
	}
}
