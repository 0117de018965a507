/*
 * Checks the downloadable file types and ArchivoZIP by writing each to a byte stream through
 * descargar. Archives are then read back with leerZip to check their entries.
 */
package ec.com.smx.framework.files.classes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchivosTest {

	private static byte[] descargar(ArchivoDescarga archivo) throws Exception {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		archivo.descargar(salida);
		return salida.toByteArray();
	}

	/**
	 * Maps each entry name to its content decoded as UTF-8; LinkedHashMap keeps the archive order
	 * so the test can check it.
	 */
	private static Map<String, String> leerZip(byte[] zip) throws Exception {
		Map<String, String> entradas = new LinkedHashMap<String, String>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry; (entry = entrada.getNextEntry()) != null;) {
				entradas.put(entry.getName(), new String(IOUtils.toByteArray(entrada), "UTF-8"));
			}
		}
		return entradas;
	}

	@Test
	void descargaArchivos(@TempDir Path carpeta) throws Exception {
		// The name gains .txt, and the download turns each \n into \r\n, so "a\nb" of 3 bytes
		// comes out as "a\r\nb" of 4.
		ArchivoTexto texto = new ArchivoTexto("informe", true, "a\nb".getBytes());
		assertEquals("informe.txt", texto.getNombreArchivo());
		assertEquals("informe.txt", texto.getNombreArchivoDescarga());
		assertEquals("a\r\nb", new String(descargar(texto)));
		// A name already ending in TXT, in upper case, is kept without a second extension.
		assertEquals("INFORME.TXT", new ArchivoTexto("INFORME.TXT", true, new byte[0]).getNombreArchivoDescarga());

		Path xls = Files.write(carpeta.resolve("ventas.xls"), new byte[] { 1, (byte) 0xFF, 3 });
		ArchivoExcel excel = new ArchivoExcel(xls.toString());
		// The file is rewritten after construction and the download returns the new four bytes, so
		// its content is expected to be read at download time.
		Files.write(xls, new byte[] { 1, (byte) 0xFF, 3, 4 });
		assertArrayEquals(new byte[] { 1, (byte) 0xFF, 3, 4 }, descargar(excel));

		ArchivoBinario binario = new ArchivoBinario("logo", "image/png", new byte[] { (byte) 0x89, 'P' });
		assertEquals("logo.png", binario.getNombreArchivoDescarga());
		assertArrayEquals(new byte[] { (byte) 0x89, 'P' }, descargar(binario));
		// The extension comes from the MIME type, and an unknown type is expected to fail in the
		// constructor.
		assertThrows(IllegalArgumentException.class, () -> new ArchivoBinario("x", "application/x-desconocido", new byte[0]));
	}

	@Test
	void comprimeArchivos(@TempDir Path carpeta) throws Exception {
		Path ruta = Files.write(carpeta.resolve("datos.xls"), "xls".getBytes());
		List<Archivo> archivos = new ArrayList<Archivo>();
		archivos.add(new ArchivoTexto("nota", true, "l1\nl2".getBytes()));
		archivos.add(new ArchivoExcel(ruta.toString()));
		// Entries are expected in list order under their download names, with text converted to
		// CRLF as in a plain download.
		ArchivoZIP zip = new ArchivoZIP(null, archivos);
		Map<String, String> entradas = leerZip(descargar(zip));
		assertEquals(Arrays.asList("nota.txt", "datos.xls"), new ArrayList<String>(entradas.keySet()));
		assertEquals("l1\r\nl2", entradas.get("nota.txt"));
		assertEquals("xls", entradas.get("datos.xls"));
		// An empty archive still downloads as a valid ZIP with no entries.
		assertEquals(0, leerZip(descargar(new ArchivoZIP())).size());
		assertNull(new ArchivoZIP().getArchivosAcomprimir());

		ByteArrayOutputStream uno = new ByteArrayOutputStream();
		uno.write(new byte[1300], 0, 1300);
		ByteArrayOutputStream dos = new ByteArrayOutputStream();
		dos.write("dos".getBytes());
		Map<String, String> generado = leerZip(ArchivoZIP.generarZip(Arrays.asList(uno, dos), new String[] { "1.bin", "2.txt" }).toByteArray());
		// Each zero byte decodes to one char, so the string length equals the 1300 bytes written.
		assertEquals(1300, generado.get("1.bin").length());
		assertEquals("dos", generado.get("2.txt"));
		// generarZip also takes an array of streams.
		assertEquals("dos", leerZip(ArchivoZIP.generarZip(new ByteArrayOutputStream[] { dos }, new String[] { "d" }).toByteArray()).get("d"));
	}
}
