package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Framework SMX. Representa un objeto de archivo Excel abstracto para descarga desde un servidor hacia el navegador (cliente)
 * 
 */
public class ArchivoExcel extends ArchivoDescarga {
	private static final long serialVersionUID = -510476731595460066L;
	
	public ArchivoExcel(String nombreCompletoArchivo)	{
		// No bytes are read here. They are loaded from the path on the first getBytesArchivo call.
		super(nombreCompletoArchivo, TipoArchivo.EXCEL);
	}		

	public ArchivoExcel(String nombreCompletoArchivo, BytesArchivo bytesArchivo)	throws FileNotFoundException, IOException	{
		super(nombreCompletoArchivo, TipoArchivo.EXCEL, bytesArchivo);
	}	

	/**
	 * Recibe desde el servidor un stream que contendr&aacute; el archivo Excel para ser descargado en el navegador (cliente)
	 * @param salida - Stream desde el servidor hacia el navegador (cliente)
	 */	
	public void descargar(OutputStream salida) throws IOException {
		// Loops up to the stored count, which must not exceed the array length. Each byte is
		// written with its low 8 bits intact.
		for(int i=0; i<this.getBytesArchivo().getCantidadBytesArchivo(); i++){
			salida.write((char) this.getBytesArchivo().getBytesContenidoArchivo()[i]);
		}	
	}
	
}
