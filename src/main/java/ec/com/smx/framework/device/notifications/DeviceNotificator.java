package ec.com.smx.framework.device.notifications;

import java.util.Map;

/**
 * Da la definicion para la notificacion de un dispositivo
 **/
public interface DeviceNotificator {

	/**
	 * 
	 * Metodo que envia la notificacion al dispositivo movil
	 * 
	 * @param notificatorParameters
	 *            parametros del notificador
	 * @param payload
	 *            byte[] contiene la data
	 * @param deviceIdentifier
	 *            String identificador unico del dispositivo
	 * @throws DeviceNotificatorException
	 * @return void
	 */
	public void sendNotification(String deviceIdentifier,
			Map<String, String> notificatorParameters, byte[] payload)
			throws DeviceNotificatorException;

	
	/**
	 * 
	 * Metodo que inicializa una notificacion poll
	 * 
	 * @param notificationId
	 *            identificador del notificador
	 * @param uniqueDeviceIndentifier
	 *            identificador unico del dispositivo
	 * @param message
	 *            mensaje del poll
	 * @param url
	 *            direccion de destino de la petición poll
	 * @throws DeviceNotificatorException
	 * @return void
	 */
	public void initializeNotificationPoll(String notificationId,
			String uniqueDeviceIndentifier, String message, String url)
			throws DeviceNotificatorException;

}
