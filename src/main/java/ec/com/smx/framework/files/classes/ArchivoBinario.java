package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Framework SMX. Representa un objeto para descripción de archivo binario para ser descargado del servidor al lado del cliente
 */

public class ArchivoBinario extends ArchivoDescarga	{
	private static final long serialVersionUID = -6543821187315465111L;

	public ArchivoBinario(String nombreCompletoArchivo, TipoArchivo tipoArchivo) {
		super(nombreCompletoArchivo, tipoArchivo);
	}

	public ArchivoBinario(String nombreArchivoDescarga,
			  String mimeType,
			  byte[] bytesArchivo) {
		super(null, null);
		// An unrecognised MIME type yields null and is rejected with IllegalArgumentException
		// before any bytes are set. The type is set first because the download name takes its
		// extension.
		setTipoArchivo(TipoArchivo.obtenerTipoArchivoPorMimeType(mimeType));
		if(getTipoArchivo()==null){
			throw new IllegalArgumentException("mimeType desconocido");
		}
		setNombreArchivoDescarga(nombreArchivoDescarga);
		setBytesArchivo(new BytesArchivo(bytesArchivo));
}
	
	/**
	 * Recibe desde el servidor un stream que contendr&aacute; el archivo binario para ser descargado en el navegador (cliente)
	 * @param salida - Stream desde el servidor hacia el navegador (cliente)
	 */	
	public void descargar(OutputStream salida) throws IOException {
		for(int i=0; i < this.getBytesArchivo().getCantidadBytesArchivo(); i++){
			// write(int) keeps only the low 8 bits, so a byte of -1 (char 0xFFFF) still goes out
			// as 0xFF.
			salida.write((char) this.getBytesArchivo().getBytesContenidoArchivo()[i]);
		}	
	}
	
}
