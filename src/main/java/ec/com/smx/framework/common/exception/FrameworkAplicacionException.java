package ec.com.smx.framework.common.exception;

/**
 * <p>
 * Excepcion general que se propaga desde las capas inferiores de implementación del framework
 * </p>
 * 
 */
public class FrameworkAplicacionException extends Exception {

	/**
	 * Constructor por defecto.
	 */
	public FrameworkAplicacionException() {
	}

	/**
	 * Permite definir el mensaje de la excepcion al ser instanciada.
	 * @param msg {@link String} Mensaje que permite definir el motivo de la excepcion.
	 */
	public FrameworkAplicacionException(String msg) {
		// This is a checked exception, so every caller up the stack must catch or declare it. No
		// cause is attached by this constructor.
		super(msg);
	}

	/**
	 * Permite definir la excepcion originaria al ser instanciada.
	 * @param t {@link Throwable} Excepcion que contiene el detalle de la excepcion originaria.
	 */
	public FrameworkAplicacionException(Throwable t) {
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
	public FrameworkAplicacionException(String msg, Throwable t) {
		super(msg, t);
	}
}
