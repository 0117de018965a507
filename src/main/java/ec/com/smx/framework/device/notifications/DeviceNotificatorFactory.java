package ec.com.smx.framework.device.notifications;

import ec.com.smx.framework.common.util.MessagesUtil;

/**
 * Clase fabrica para la creacion del notificador de un dispositivo
 * 
 **/
public class DeviceNotificatorFactory {

	/**
	 * 
	 * Metodo que crea un notificador de un dispositivo
	 * 
	 * @param deviceTechnology
	 *            tipo de tecnologia del dispositivo
	 * @throws
	 * @return DeviceNotificator
	 */
	public static DeviceNotificator createNotificator(String deviceTechnology) {

		// Null technology returns null rather than throwing.
		if (deviceTechnology == null)
			return null;

		// Stays null for any value other than the configured blackberry technology, so callers
		// must check the result.
		DeviceNotificator notificator = null;

		// Implementación concreta de traductor de respuestas para el
		// dispositivo RIM OS
		if (deviceTechnology.equals(MessagesUtil
				.getString("ec.com.smx.framework.device.notification.technology.blackberry.os"))) {
			// A new notifier is created on every call.
			notificator = new RimOSNotificator();
		}

		return notificator;
	}

}
