package ec.com.smx.framework.device.notifications;

/**
 * Standard exception for exceptional situations that may occurr during the
 * process of notifying a device.
 **/
public class DeviceNotificatorException extends Exception {

	/**
	 * Fixed so serialized instances stay readable while the class shape stays compatible.
	 */
	private static final long serialVersionUID = 3194591166219308983L;

	/**
	 * Default constructor
	 */
	public DeviceNotificatorException() {
		super();
	}

	/**
	 * Constructor with message and cause arguments
	 * 
	 * @param message
	 *            A message describing the exceptional situation
	 * @param cause
	 *            The underlying cause, should it exist.
	 */
	public DeviceNotificatorException(String message, Throwable cause) {
		// Keeps the cause so the stack trace shows the underlying error.
		super(message, cause);
	}

	/**
	 * Constructor with message argument
	 * 
	 * @param message
	 *            A message describing the exceptional situation
	 */
	public DeviceNotificatorException(String message) {
		super(message);
	}

	/**
	 * Constructor with cause argument
	 * 
	 * @param cause
	 *            The underlying cause, should it exist.
	 */
	public DeviceNotificatorException(Throwable cause) {
		// With only a cause, the message becomes the cause's toString, as Throwable defines.
		super(cause);
	}

}
