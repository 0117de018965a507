/*
 * Exercises FileUtil and ComandosUtil against a JUnit temporary folder: copying, deleting,
 * listing, moving and inspecting files, writing text files and byte data, sorting and moving by
 * modification time, and running external commands. Each test builds its own files through the
 * archivo helper, so later assertions depend on earlier steps in the same method, such as which
 * copies still exist. The command test runs true, sh and touch, so it needs a Unix-like shell.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.exec.ExecuteException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

	@TempDir
	Path carpeta;

	/**
	 * Writes the text as UTF-8 under the temporary folder, replacing any file of that name, and
	 * returns it as a File.
	 */
	private File archivo(String nombre, String contenido) throws Exception {
		return Files.write(carpeta.resolve(nombre), contenido.getBytes(StandardCharsets.UTF_8)).toFile();
	}

	private static String leer(File archivo) throws Exception {
		return new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void copiaBorraYMueveArchivos() throws Exception {
		FileUtil util = new FileUtil();
		File origen = archivo("origen.txt", "contenido");
		// Paths below are built by plain concatenation, so the trailing slash is required.
		String ruta = carpeta.toString() + "/";
		util.copiarArchivo(origen.getPath(), ruta + "copia1.txt");
		util.copiarArchivo(origen, new File(ruta + "copia2.txt"));
		util.copiarFile(new ByteArrayInputStream("flujo".getBytes()), ruta + "copia3.txt");
		// The returned stream is left open for the caller; the content is already in copia4 when
		// it is closed.
		OutputStream abierto = util.outStremaArchivo(origen, new File(ruta + "copia4.txt"));
		abierto.close();
		assertEquals("contenido", leer(new File(ruta + "copia1.txt")));
		assertEquals("contenido", leer(new File(ruta + "copia2.txt")));
		assertEquals("flujo", leer(new File(ruta + "copia3.txt")));
		assertEquals("contenido", leer(new File(ruta + "copia4.txt")));

		// The return is a count: 1 when the file was removed, then 0 on the second call when
		// nothing is left.
		assertEquals(1, util.borrarArchivo(ruta + "copia4.txt"));
		assertEquals(0, util.borrarArchivo(ruta + "copia4.txt"));
		archivo("a.log", "");
		archivo("b.log", "");
		// Deletes by suffix inside the folder; the later call on a missing folder must not throw.
		util.borrarArchivos(carpeta.toString(), ".log");
		assertFalse(new File(ruta + "a.log").exists() || new File(ruta + "b.log").exists());
		util.borrarArchivos(ruta + "no-existe", ".log");

		// Matches copia1, copia2 and copia3; copia4 was deleted above and origen does not fit the
		// pattern.
		assertEquals(3, FileUtil.listarArchivosPorPatron(carpeta.toFile(), "copia\\d\\.txt").length);
		// A regular file in place of a directory is rejected.
		assertThrows(Exception.class, () -> FileUtil.listarArchivosPorPatron(origen, ".*"));

		// Creating a directory that already exists still reports true.
		assertTrue(FileUtil.crearDirectorio(ruta + "destino"));
		assertTrue(FileUtil.crearDirectorio(ruta + "destino"));
		assertTrue(FileUtil.renombrarArchivo(new File(ruta + "copia1.txt"), ruta + "renombrado.txt"));
		assertTrue(FileUtil.moverArchivo(new File(ruta + "renombrado.txt"), ruta + "destino"));
		assertEquals("contenido", leer(new File(ruta + "destino/renombrado.txt")));
		// Puts a stale file at the target so the call with true must overwrite it with the moved
		// content.
		archivo("destino/copia2.txt", "viejo");
		assertTrue(FileUtil.moverArchivo(new File(ruta + "copia2.txt"), ruta + "destino", true));
		assertEquals("contenido", leer(new File(ruta + "destino/copia2.txt")));
		// A null source returns false rather than throwing.
		assertFalse(FileUtil.moverArchivo(null, ruta));

		Map<CaracteristicaArchivo, Boolean> caracteristicas = FileUtil.obtenerCaracteristicasArchivo(origen.getPath());
		assertTrue(caracteristicas.get(CaracteristicaArchivo.EXISTE) && caracteristicas.get(CaracteristicaArchivo.ARCHIVO));
		assertTrue(FileUtil.obtenerCaracteristicasArchivo(carpeta.toFile()).get(CaracteristicaArchivo.DIRECTORIO));
		// A null path gives a null map.
		assertNull(FileUtil.obtenerCaracteristicasArchivo((String) null));
		assertTrue(FileUtil.puedeEscribirseArchivo(origen.getPath()));
		// False when the parent folder does not exist.
		assertFalse(FileUtil.puedeEscribirseArchivo(ruta + "no/existe.txt"));
	}

	@Test
	void escribeArchivosDeTexto() throws Exception {
		// The textos folder does not exist yet and the path ends in a double slash, yet the
		// returned File equals the normalized path.
		String directorio = carpeta.resolve("textos").toString() + "//";
		File texto = FileUtil.crearArchivoTexto("notas.txt", directorio, false, "uno", null, 2);
		assertEquals(carpeta.resolve("textos/notas.txt").toFile(), texto);
		// Append mode; in the result the null and empty entries add no line, the number is written
		// as text, and lines are joined by the platform separator with none at the end.
		FileUtil.crearArchivoTexto("notas.txt", directorio, true, "", "tres");
		String separador = System.lineSeparator();
		assertEquals("uno" + separador + "2" + separador + "tres", leer(texto));
		// An empty or null file name fails before anything is written.
		assertThrows(IllegalStateException.class, () -> FileUtil.crearArchivoTexto("", directorio, false, "x"));
		assertThrows(IllegalStateException.class, () -> FileUtil.crearArchivoTexto(null, directorio, false, "x"));

		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// With true each lone LF becomes CRLF while an existing CRLF is not doubled; with false
		// the bytes pass through unchanged.
		FileUtil.escribirDatosArchivo("a\nb\r\nc\n".getBytes(), salida, true);
		assertEquals("a\r\nb\r\nc\r\n", salida.toString());
		salida.reset();
		FileUtil.escribirDatosArchivo("a\nb".getBytes(), salida, false);
		assertEquals("a\nb", salida.toString());

		// The second argument picks the unit: 1 divides by 1024, so 2048 bytes give 2.0, and 0
		// keeps bytes; an unknown unit or a null array throws.
		assertEquals(2.0, FileUtil.getFileSizeFromByteArray(new byte[2048], 1));
		assertEquals(2048.0, FileUtil.getFileSizeFromByteArray(new byte[2048], 0));
		assertThrows(Exception.class, () -> FileUtil.getFileSizeFromByteArray(new byte[1], 9));
		assertThrows(Exception.class, () -> FileUtil.getFileSizeFromByteArray(null, 0));
	}

	@Test
	void ordenaYMuevePorFechaDeModificacion() throws Exception {
		File viejo = archivo("viejo.dat", "1");
		File nuevo = archivo("nuevo.dat", "2");
		File medio = archivo("medio.csv", "3");
		// Fixed epoch millis give a known order regardless of creation time.
		viejo.setLastModified(1000000000000L);
		medio.setLastModified(1500000000000L);
		nuevo.setLastModified(1600000000000L);
		// Sorted oldest first.
		assertArrayEquals(new File[] { viejo, medio, nuevo }, FileUtil.sortFilesByModifiedDate(new File[] { nuevo, viejo, medio }));

		File destino = Files.createDirectory(carpeta.resolve("archivo")).toFile();
		// Only nuevo is both a .dat file and modified inside the 1.4e12 to 1.7e12 window; viejo is
		// too old and medio has the wrong extension.
		new FileUtil().moverArchivosPorFechaModificacion(carpeta.toFile(), destino, 1400000000000L, 1700000000000L, ".*\\.dat");
		assertEquals(Arrays.asList("nuevo.dat"), Arrays.asList(destino.list()));
		assertTrue(viejo.exists() && medio.exists());
		// A file in place of the source directory throws.
		assertThrows(Exception.class, () -> new FileUtil().moverArchivosPorFechaModificacion(viejo, destino, 0, 1, ".*"));
	}

	@Test
	void ejecutaComandos() throws Exception {
		ComandosUtil comandos = ComandosUtil.getInstancia();
		// A zero exit status returns true, while a non-zero one surfaces as the commons-exec
		// ExecuteException.
		assertTrue(comandos.ejecutarComando("true"));
		assertThrows(ExecuteException.class, () -> comandos.ejecutarComando("sh", "-c", "exit 3"));
		File creado = carpeta.resolve("creado.txt").toFile();
		// The background call returns before touch finishes, so the test polls up to 100 times at
		// 50 ms, about five seconds, before asserting.
		comandos.ejecutarComandoBackground("touch", creado.getPath());
		for (int intento = 0; intento < 100 && !creado.exists(); intento++) {
			Thread.sleep(50);
		}
		assertTrue(creado.exists());
	}
}
