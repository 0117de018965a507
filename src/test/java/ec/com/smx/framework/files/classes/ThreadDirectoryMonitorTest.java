/*
 * Runs ThreadDirectoryMonitor on a temporary folder and checks the listener events for adding,
 * changing and deleting a file. It then checks that stop ends the monitor thread and that a later
 * start runs a new one.
 */
package ec.com.smx.framework.files.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ec.com.smx.framework.files.interfaces.IFileListener;

class ThreadDirectoryMonitorTest {

	/**
	 * Copy-on-write, since the monitor thread adds events while the test thread reads them.
	 */
	private final List<String> eventos = new CopyOnWriteArrayList<String>();

	private final IFileListener listener = new IFileListener() {
		public void onStart(Object monitor) { eventos.add("start " + monitor); }
		public void onStop(Object monitor) { eventos.add("stop " + monitor); }
		public void onAdd(Object recurso) { eventos.add("add " + recurso); }
		public void onChange(Object recurso) { eventos.add("change " + recurso); }
		public void onDelete(Object recurso) { eventos.add("delete " + recurso); }
	};

	/**
	 * Polls up to 100 times every 50 ms, about 5 s, and returns even if the count is not reached;
	 * the final assertion then shows what is missing.
	 */
	private void esperar(int cantidad) throws InterruptedException {
		for (int intento = 0; intento < 100 && eventos.size() < cantidad; intento++) {
			Thread.sleep(50);
		}
	}

	/**
	 * Finds the monitor thread without a handle by looking for ThreadResourceMonitor.run in any
	 * live thread's stack.
	 */
	private static boolean monitorActivo() {
		for (StackTraceElement[] pila : Thread.getAllStackTraces().values()) {
			for (StackTraceElement marco : pila) {
				if (marco.getClassName().equals(ThreadResourceMonitor.class.getName()) && marco.getMethodName().equals("run")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void reportaCambiosDelDirectorio(@TempDir Path carpeta) throws Exception {
		ThreadDirectoryMonitor monitor = new ThreadDirectoryMonitor(1, carpeta.toString());
		monitor.addListener(listener);
		monitor.start();
		File archivo = carpeta.resolve("nuevo.txt").toFile();
		Files.write(archivo.toPath(), "x".getBytes());
		esperar(2);
		// Moves the modification time 10 s ahead, so a change event is expected without writing
		// new content.
		archivo.setLastModified(archivo.lastModified() + 10000);
		esperar(3);
		Files.delete(archivo.toPath());
		esperar(4);
		monitor.stop();
		monitor.removeListener(listener);
		// The list below holds a single stop, since this second stop runs with no listener
		// attached.
		monitor.stop();

		String ruta = archivo.getAbsolutePath();
		assertEquals(Arrays.asList("start " + carpeta, "add " + ruta, "change " + ruta, "delete " + ruta, "stop " + carpeta), eventos);
		// Waits up to 40 times 50 ms, about 2 s, for the thread to end.
		for (int intento = 0; intento < 40 && monitorActivo(); intento++) {
			Thread.sleep(50);
		}
		assertFalse(monitorActivo());
		monitor.start();
		for (int intento = 0; intento < 40 && !monitorActivo(); intento++) {
			Thread.sleep(50);
		}
		assertTrue(monitorActivo());
		monitor.stop();
		assertThrows(IllegalArgumentException.class, () -> new ThreadDirectoryMonitor(1, archivo.getPath()));
	}
}
