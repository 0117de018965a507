/*
 * Calls operations of SoapServiceStandIn through ClienteServicioWeb by WSDL address, then checks
 * that a call fails when nothing listens.
 */
package ec.com.smx.framework.common.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import stubs.SoapServiceStandIn;

class ClienteServicioWebTest {

	@Test
	void invocaOperacionesDelServicio() throws Exception {
		ClienteServicioWeb cliente = new ClienteServicioWeb();
		try (SoapServiceStandIn servicio = new SoapServiceStandIn()) {
			String wsdl = servicio.getAddress() + "?wsdl";
			assertEquals(5, cliente.invocarServicioWeb(wsdl, "sumar", 2, 3));
			// The name holds & and <, which must survive XML escaping on the way out and back.
			assertEquals("Hola, Ana & <Luis>!", cliente.invocarServicioWeb(wsdl, "saludar", "Ana & <Luis>"));
			assertThrows(InvocationTargetException.class, () -> cliente.invocarServicioWeb(wsdl, "restar", 2, 3));
		}
	}

	@Test
	void fallaSinServicio() throws Exception {
		int puerto;
		// Port 0 takes a free port, and closing the socket leaves nothing listening there, so the
		// call below cannot connect.
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		String url = "http://127.0.0.1:" + puerto + "/calculadora?wsdl";
		assertThrows(Exception.class, () -> new ClienteServicioWeb().invocarServicioWeb(url, "sumar", 2, 3));
	}
}
