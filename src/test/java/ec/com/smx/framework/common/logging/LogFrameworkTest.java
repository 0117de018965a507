/*
 * Verifies that LogFramework writes INFO and ERROR lines to standard error only when enabled, by
 * swapping System.err for an in-memory stream during each write.
 */
package ec.com.smx.framework.common.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LogFrameworkTest {

	private static String capturar(Runnable escritura) {
		PrintStream original = System.err;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setErr(new PrintStream(salida, true));
		try {
			escritura.run();
		} finally {
			System.setErr(original);
		}
		return salida.toString();
	}

	@Test
	void escribeSoloSiEstaHabilitado() {
		String escrito = capturar(() -> {
			new LogFramework(LogFrameworkTest.class, true).print("hola");
			new LogFramework(LogFrameworkTest.class, "TRUE").printError("fallo");
		});
		assertTrue(escrito.contains("INFO ec.com.smx.framework - [" + LogFrameworkTest.class.getName() + "] hola"), escrito);
		assertTrue(escrito.contains("ERROR ec.com.smx.framework - [" + LogFrameworkTest.class.getName() + "] fallo"), escrito);
		assertEquals("", capturar(() -> {
			// The text TRUE enables logging while si does not, so this block, like the false flag,
			// must produce no output at all.
			new LogFramework(LogFrameworkTest.class, false).println("oculto");
			new LogFramework(LogFrameworkTest.class, "si").printlnError("oculto");
		}));
	}
}
