package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.common.util.FileUtil;
import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

/**
 * Framework SMX. Representa un objeto de archivo de texto (texto plano) abstracto para descarga desde un servidor hacia el navegador (cliente)
 * 
 */

public class ArchivoTexto extends ArchivoDescarga implements Comprimible	{
	private static final long serialVersionUID = 6002834269174231491L;

	public ArchivoTexto(String nombreCompletoArchivo)	{
		// Bytes are loaded from the path on first use, not here.
		super(nombreCompletoArchivo, TipoArchivo.TEXTO_PLANO);
	}		

	/**
	* Construye un objeto archivo de texto.
	* 	@param nombreCompletoArchivo - El nombre completo del archivo a trabajar
	* 	@param bytesArchivo - Bytes contenidos en el archivo
	* 	@see ec.com.smx.framework.files.classes.ArchivoDescarga ArchivoDescarga
	* 	@see ec.com.smx.framework.files.classes.BytesArchivo BytesArchivo
	* 	@throws FileNotFoundException El archivo no se encuentra
	* 	@throws IOException Cierre incorrecto del archivo
	*/
	public ArchivoTexto(String nombreCompletoArchivo, BytesArchivo bytesArchivo)	throws FileNotFoundException, IOException	{
		super(nombreCompletoArchivo, TipoArchivo.TEXTO_PLANO, bytesArchivo);
	}	

	public ArchivoTexto(String nombreCompletoArchivo, BytesArchivo bytesArchivo, Boolean incluirExtension)	throws FileNotFoundException, IOException	{
		super(nombreCompletoArchivo, TipoArchivo.TEXTO_PLANO, bytesArchivo, incluirExtension);
	}
	
	public ArchivoTexto(String nombreArchivo, Boolean incluirExtension, byte[] bytesArchivo)	{
		// Content comes only from the array. With the flag true, both names get the plain-text
		// extension.
		super(nombreArchivo, TipoArchivo.TEXTO_PLANO, incluirExtension, bytesArchivo);
	}		

	/**
	 * Recibe desde el servidor un stream que contendr&aacute; el archivo texto para ser descargado en el navegador (cliente)
	 * @param salida - Stream desde el servidor hacia el navegador (cliente)
	 */	
	public void descargar(OutputStream salida) throws IOException {
		// The download and the ZIP entry go through the same helper with the same flag, so both
		// receive identical output.
		FileUtil.escribirDatosArchivo(this.getBytesArchivo().getBytesContenidoArchivo(), salida, true);
	}
	
	/**
	 * Overrides the raw write in Archivo so that the entry content matches what descargar sends.
	 */
	@Override
	public void comprimir(DeflaterOutputStream deflaterOutputStream) throws FileNotFoundException, IOException {
		FileUtil.escribirDatosArchivo(this.getBytesArchivo().getBytesContenidoArchivo(), deflaterOutputStream, true);
	}	
}
