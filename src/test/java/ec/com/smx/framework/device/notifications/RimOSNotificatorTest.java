/*
 * Checks DeviceNotificatorFactory and RimOSNotificator against PushServerStandIn, which records
 * each HTTP request. Sends and the poll start are asserted through the recorded method, URI,
 * headers and body, read by index in call order. The last step sends to a port with no server.
 */
package ec.com.smx.framework.device.notifications;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.util.MessagesUtil;
import stubs.PushServerStandIn;

class RimOSNotificatorTest {

	private static Map<String, String> parametros(int puerto) {
		Map<String, String> parametros = new HashMap<String, String>();
		parametros.put(RimOSNotificator.MDS_HOST_NAME_KEY, "127.0.0.1");
		parametros.put(RimOSNotificator.MDS_PORT_KEY, String.valueOf(puerto));
		parametros.put(RimOSNotificator.DEVICE_LISTENING_PORT_KEY, "7874");
		return parametros;
	}

	@Test
	void creaElNotificadorPorTecnologia() {
		String tecnologia = MessagesUtil.getString("ec.com.smx.framework.device.notification.technology.blackberry.os");
		assertInstanceOf(RimOSNotificator.class, DeviceNotificatorFactory.createNotificator(tecnologia));
		// An unknown technology name or null gives null, not an exception.
		assertNull(DeviceNotificatorFactory.createNotificator("ANDROID"));
		assertNull(DeviceNotificatorFactory.createNotificator(null));
	}

	@Test
	void enviaNotificaciones() throws Exception {
		DeviceNotificator notificador = new RimOSNotificator();
		try (PushServerStandIn servidor = new PushServerStandIn()) {
			Map<String, String> parametros = parametros(servidor.getPort());
			notificador.sendNotification("2100000A", parametros, new byte[] { 1, 2, (byte) 0xFF });
			// The same map gains the optional keys, so the second push keeps the host and port of
			// the first.
			parametros.put(RimOSNotificator.PUSH_ID_KEY, "id-7");
			parametros.put(RimOSNotificator.RELIABILITY_MODE_KEY, "APPLICATION");
			parametros.put(RimOSNotificator.NOTIFY_URL_KEY, "http://127.0.0.1/aviso");
			// No exception is expected from this push although the server answers 500, unlike the
			// 404 on the poll below.
			servidor.setStatus(500);
			notificador.sendNotification("2100000B", parametros, new byte[] { 9 });

			PushServerStandIn.Request primera = servidor.getRequests().get(0);
			assertEquals("POST", primera.method);
			assertEquals("/push?DESTINATION=2100000A&PORT=7874&REQUESTURI=localhost", primera.uri);
			// Without PUSH_ID_KEY the id is expected to start with pushID:, and without
			// RELIABILITY_MODE_KEY that header is left out.
			assertTrue(primera.header("X-rim-push-id").startsWith("pushID:"));
			assertNull(primera.header("X-rim-push-reliability-mode"));
			// The body must arrive unchanged, including the byte 0xFF.
			assertArrayEquals(new byte[] { 1, 2, (byte) 0xFF }, primera.body);
			PushServerStandIn.Request segunda = servidor.getRequests().get(1);
			assertEquals("id-7", segunda.header("X-rim-push-id"));
			assertEquals("APPLICATION", segunda.header("X-rim-push-reliability-mode"));
			assertEquals("http://127.0.0.1/aviso", segunda.header("X-rim-push-notifyurl"));

			servidor.setStatus(200);
			notificador.initializeNotificationPoll("n-1", "2100000A", "hola mundo", "http://127.0.0.1:" + servidor.getPort() + "/poll");
			PushServerStandIn.Request poll = servidor.getRequests().get(2);
			// The message goes form-encoded, with the space becoming +.
			assertEquals("message=hola+mundo", new String(poll.body, "UTF-8"));
			assertEquals("n-1", poll.header("Notificationid"));
			assertEquals("2100000A", poll.header("Uniquedeviceidentifier"));
			servidor.setStatus(404);
			assertThrows(DeviceNotificatorException.class, () -> notificador.initializeNotificationPoll("n-2", "2100000A",
					"x", "http://127.0.0.1:" + servidor.getPort() + "/poll"));
		}
		int libre;
		try (ServerSocket socket = new ServerSocket(0)) {
			libre = socket.getLocalPort();
		}
		// The server is closed and this fresh free port has no listener, so the send is expected
		// to fail with DeviceNotificatorException.
		assertThrows(DeviceNotificatorException.class, () -> notificador.sendNotification("2100000A", parametros(libre), new byte[] { 1 }));
	}
}
