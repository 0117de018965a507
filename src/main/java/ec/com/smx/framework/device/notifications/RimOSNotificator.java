/*
 * Sends push notifications to a device by POSTing a binary payload to an MDS push endpoint, and
 * starts a notification poll by POSTing a form-encoded message to a given URL. Both methods open
 * an HttpURLConnection, set request headers before writing the body, check for HTTP 200, and then
 * read any response body the server declares. URL and I/O errors are wrapped in
 * DeviceNotificatorException. The key constants name the entries that callers put in the parameter
 * map.
 */
package ec.com.smx.framework.device.notifications;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

/**
 * Implementa el notificador para blackberry
 **/
public class RimOSNotificator implements DeviceNotificator {

	public static final String MDS_HOST_NAME_KEY = "MDS_HOST_NAME_KEY";

	public static final String MDS_PORT_KEY = "MDS_PORT_KEY";

	public static final String DEVICE_LISTENING_PORT_KEY = "DEVICE_LISTENING_PORT_KEY";

	public static final String RELIABILITY_MODE_KEY = "RELIABILITY_MODE_KEY";

	public static final String NOTIFY_URL_KEY = "NOTIFY_URL_KEY";

	public static final String PUSH_ID_KEY = "PUSH_ID_KEY";

	public static final String MDS_SIMULATOR_KEY = "MDS_SIMULATOR_KEY";

	/**
	 * Needs MDS_HOST_NAME_KEY and a numeric MDS_PORT_KEY in the map; a missing or non-numeric port
	 * makes Integer.parseInt throw NumberFormatException, which the catch blocks below do not
	 * wrap.
	 */
	public void sendNotification(String uniqueDeviceIdentifier,
			Map<String, String> notificatorParameters, byte[] data)
			throws DeviceNotificatorException {

		// Push id: random unless one is given in the parameters
		String pushId = "pushID:" + new Random().nextInt();
		if (notificatorParameters.get(PUSH_ID_KEY) != null) {
			pushId = notificatorParameters.get(PUSH_ID_KEY);
		}
		URL pushUrl = null;
		try {

			// The path is built by plain concatenation, e.g. device "2100000A" and listening port
			// "100" give /push?DESTINATION=2100000A&PORT=100&REQUESTURI=localhost.
			pushUrl = new URL(
					"http",
					notificatorParameters.get(MDS_HOST_NAME_KEY),
					Integer.parseInt(notificatorParameters.get(MDS_PORT_KEY)),
					"/push?DESTINATION=" + uniqueDeviceIdentifier + "&PORT="
							+ notificatorParameters.get(DEVICE_LISTENING_PORT_KEY)
							+ "&REQUESTURI=localhost"
					);

			HttpURLConnection conn = (HttpURLConnection) pushUrl
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("X-RIM-PUSH-ID", pushId);
			// Reliability headers are added only when a reliability mode is given. If the
			// simulator key is also present, the reliability-mode header is left out, but the
			// notify URL header is still sent.
			if (notificatorParameters.get(RELIABILITY_MODE_KEY) != null) {
				
				if (notificatorParameters.get(MDS_SIMULATOR_KEY) == null) {
					conn.setRequestProperty("X-RIM-Push-Reliability-Mode",
							notificatorParameters.get(RELIABILITY_MODE_KEY));
				}				
				conn.setRequestProperty("X-RIM-Push-NotifyURL",
						notificatorParameters.get(NOTIFY_URL_KEY));				
			}
			
			// Write binary data to the OutputStream
			conn.setDoOutput(true);
			conn.setDoInput(true);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();

			// Get the response
			int responseCode = conn.getResponseCode();
			// A non-200 reply is printed and the method returns normally, so the caller sees no
			// exception.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				System.out
						.println("::::DeviceNotificator::: Notification failed, response code: "
								+ responseCode);
				return;
			} else {
				InputStream ins = conn.getInputStream();
				int contentLength = conn.getContentLength();
				// A content length of -1 (unknown) or 0 skips reading. Otherwise readFully blocks
				// until that many bytes arrive, or throws EOFException, which is caught as an
				// IOException.
				if (contentLength > 0) {
					byte[] responseBody = new byte[contentLength];
					DataInputStream dins = new DataInputStream(ins);
					dins.readFully(responseBody);
				}
				ins.close();
				conn.disconnect();
			}
		} catch (MalformedURLException e) {
			throw new DeviceNotificatorException(e);
		} catch (IOException e) {
			throw new DeviceNotificatorException(e);
		}

	}

	public void initializeNotificationPoll(String notificationId,
			String uniqueDeviceIndentifier, String message, String url)
			throws DeviceNotificatorException {
		try {

			URL pollUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) pollUrl
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// The notification id and the device id travel as request headers, not in the body.
			conn.setRequestProperty("notificationId", notificationId);
			conn.setRequestProperty("uniqueDeviceIdentifier",
					uniqueDeviceIndentifier);
			conn.setRequestProperty("Content-Length",
					"" + Integer.toString(message.getBytes().length));

			// The body becomes "message=" plus the UTF-8 form-encoded text, e.g. "hi there" gives
			// "message=hi+there". writeBytes keeps only the low byte of each char, which holds for
			// this ASCII-only encoded output.
			message = "message=" + URLEncoder.encode(message, "UTF-8");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.writeBytes(message);
			out.flush();
			out.close();

			int responseCode = conn.getResponseCode();

			// Unlike sendNotification, a non-200 reply here is both printed and thrown as
			// DeviceNotificatorException.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				System.out
						.println("::::DeviceNotificator::: Failed to initialize notification poll, response code: "
								+ responseCode);
				throw new DeviceNotificatorException(
						"::::DeviceNotificator::: Failed to initialize notification poll, response code: "
								+ responseCode);
			} else {
				InputStream ins = conn.getInputStream();
				int contentLength = conn.getContentLength();
				if (contentLength > 0) {
					byte[] responseBody = new byte[contentLength];
					DataInputStream dins = new DataInputStream(ins);
					dins.readFully(responseBody);
				}
				ins.close();
				conn.disconnect();
			}
		} catch (MalformedURLException e) {
			throw new DeviceNotificatorException(e);
		} catch (IOException e) {
			throw new DeviceNotificatorException(e);
		}

	}
}
