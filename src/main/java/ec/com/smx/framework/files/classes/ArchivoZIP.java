package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.common.util.FileUtil;
import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Framework SMX. Representa un objeto d archivo ZIP abstracto para descarga desde un servidor hacia el navegador (cliente)
 */
public class ArchivoZIP extends ArchivoDescarga {
	private static final long serialVersionUID = -4657625167531629093L;
	/**
	 * Entries of the ZIP built by descargar. A null or empty list gives an empty archive.
	 */
	private List<Archivo> archivosAcomprimir;

	public ArchivoZIP()	{
		// There is no path, so the content must come from archivosAcomprimir through descargar.
		super(null, TipoArchivo.ZIP);
	}
	
	public ArchivoZIP(String nombreCompletoArchivo)	{
		super(nombreCompletoArchivo, TipoArchivo.ZIP);
	}		
	
	public ArchivoZIP(String nombreCompletoArchivo, List<Archivo> archivosAcomprimir)	{
		super(nombreCompletoArchivo, TipoArchivo.ZIP);
		this.archivosAcomprimir = archivosAcomprimir;
	}			

	/**
	* Construye un objeto archivo ZIP.
	* @param nombreCompletoArchivo - El nombre completo del archivo a trabajar
	* @param bytesArchivo - Bytes contenidos en el archivo
	* @see ec.com.smx.framework.files.classes.ArchivoDescarga ArchivoDescarga
	* @see ec.com.smx.framework.files.classes.BytesArchivo BytesArchivo
         * @throws java.io.FileNotFoundException 
         * @throws java.io.IOException 
	*/
	public ArchivoZIP(String nombreCompletoArchivo, BytesArchivo bytesArchivo)	throws FileNotFoundException, IOException	{
		super(nombreCompletoArchivo, TipoArchivo.ZIP, bytesArchivo);
	}	
	
	/**
	 * Retorna <code>archivosAcomprimir</code>
	 * @return List<Archivo> Lista de objetos Archivo a ser comprimidos en un archivo ZIP
	 */	
	public List<Archivo> getArchivosAcomprimir() {
		return archivosAcomprimir;
	}

	/**
	 * Establece <code>archivosAcomprimir</code>
	 * @param archivosAcomprimir. Lista de objetos Archivo a ser comprimidos en un archivo ZIP
	 */		
	public void setArchivosAcomprimir(List<Archivo> archivosAcomprimir) {
		this.archivosAcomprimir = archivosAcomprimir;
	}
	
	/**
	 * Crea un ZIP con archivos (objetos de la clase Archivo) para ser descargado del servidor al navegador (cliente)
	 * @param salida - Stream de archivos hacia el navegador (cliente) 
         * @throws java.io.IOException 
	 */	
	public void descargar(OutputStream salida) throws IOException {
		// Ignores this object's own bytes and builds the archive from archivosAcomprimir. The ZIP
		// stream closes salida when it is done.
		crearArchivoZIP(this.archivosAcomprimir, salida);
	}
	
	/**
	 * Crea un ZIP con archivos (objetos de la clase Archivo) para ser descargado del servidor al navegador (cliente)
	 * @param archivosAcomprimir - Lista de archivos (objetos de la clase Archivo) que serán comprimidos con extensi&oacute;n y ruta/directorio (atributo nombreCompletoArchivo)
	 * @param salida - Stream de archivos hacia el navegador (cliente) 
         * @throws java.io.IOException 
	 */
	protected void crearArchivoZIP(List<Archivo> archivosAcomprimir, OutputStream salida) throws IOException	{
		ZipOutputStream zipOut = null;
		ZipEntry entry;
		File archivoAcomprimirTemporal;
		String nombreArchivoAcomprimir = null;

		zipOut = new ZipOutputStream(salida);
		// With no files, the result is still a valid empty ZIP.
		if (archivosAcomprimir != null && !archivosAcomprimir.isEmpty()) {
			for (Archivo archivoAcomprimir : archivosAcomprimir)	{
				nombreArchivoAcomprimir = archivoAcomprimir.getNombreArchivo();
				// Falls back to the last path segment, so "/datos/ventas.xls" gives the entry
				// "ventas.xls". Two files with the same entry name make putNextEntry throw
				// ZipException.
				if(nombreArchivoAcomprimir==null){
					archivoAcomprimirTemporal = new File(archivoAcomprimir.getNombreCompletoArchivo());
					nombreArchivoAcomprimir = archivoAcomprimirTemporal.getName();
				}	
				entry = new ZipEntry(nombreArchivoAcomprimir);
				zipOut.putNextEntry(entry);
				// Each file writes its bytes into the open entry and must not close the stream.
				archivoAcomprimir.comprimir(zipOut);
				zipOut.closeEntry();
			}
		}
		// Writes the central directory and closes salida, so the caller must not write to it
		// afterwards.
		zipOut.close();
	}
	
	/**
	 * Genera un ZIP en memoria con los documentos recibidos, usando como nombre de cada entrada
	 * el nombre de la misma posici&oacute;n en <code>nombresArchivos</code>
	 * @param documentos - Contenido de los archivos a comprimir
	 * @param nombresArchivos - Nombres de las entradas del ZIP
	 * @return ByteArrayOutputStream El contenido del ZIP generado
	 * @throws IOException 
	 */
	public static ByteArrayOutputStream generarZip(Collection<ByteArrayOutputStream> documentos,String[] nombresArchivos) throws IOException{
		// nombresArchivos must hold at least as many names as there are documents. Names pair with
		// documents in the collection's iteration order.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
		int i=0;
		int len = 0;
		// Copy buffer: a 1300-byte document is written as 512, 512 and 276 bytes.
		byte[] buffer = new byte[FileUtil.CANTIDAD_BYTES_LECTURA_POR_DEFECTO];
		for (ByteArrayOutputStream streamArchivo : documentos) {   
			InputStream inputStreamDocument = new ByteArrayInputStream(
					streamArchivo.toByteArray());
			// Agregar el archivo al zip
			ZipEntry entry = new ZipEntry(nombresArchivos[i++]);
			zipOutputStream.putNextEntry(entry);

			// Escribir el archivo al zip
			while ((len = inputStreamDocument.read(buffer)) != -1) {
				zipOutputStream.write(buffer, 0, len);
			}
			zipOutputStream.closeEntry();
		}
		// Closing before returning writes the central directory. Without it, the returned bytes
		// are not a readable ZIP.
		zipOutputStream.close();
		return outputStream;
	}

	/**
	 * Same as the Collection version, but each document is paired with its name by array index.
	 */
	public static ByteArrayOutputStream generarZip(ByteArrayOutputStream[] documentos,String[] nombresArchivos) throws IOException{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
		int len = 0;
		byte[] buffer = new byte[FileUtil.CANTIDAD_BYTES_LECTURA_POR_DEFECTO];
		for (int i=0; i<documentos.length; i++) {   
			InputStream inputStreamDocument = new ByteArrayInputStream(
					documentos[i].toByteArray());
			//agregar el archivo al zip
			ZipEntry entry = new ZipEntry(nombresArchivos[i]);
			zipOutputStream.putNextEntry(entry);

			//escribir el archivo al zip
			while ((len = inputStreamDocument.read(buffer)) != -1) {
				zipOutputStream.write(buffer, 0, len);
			}
			zipOutputStream.closeEntry();
		}
		zipOutputStream.close();
		return outputStream;
	}	
	
	
}
