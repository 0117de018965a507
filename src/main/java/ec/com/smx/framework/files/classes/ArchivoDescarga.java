package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.files.interfaces.Descargable;
import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Framework SMX. La clase es representativa de un archivo para descarga desde un servidor hacia el navegador (cliente), contiene atributos para la composici&oacute;n del nombre completo del archivo.
 * <p>
 * Si el archivo a descargar contiene los bytes para s&iacute; mismo entonces se utilizar&aacute;n los atributos correspondientes para s&iacute; mismo.<br>
 * </p>
 * Sin embargo, tambi&eacute;n puede definir los atributos de la clase ArchivoDescarga para composici&oacute; del nombre del archivo y descarga.
 */
public abstract class ArchivoDescarga extends Archivo implements Descargable	{
	/**
	 * Name sent to the client. It is kept apart from nombreArchivo and nombreCompletoArchivo.
	 */
	private String nombreArchivoDescarga; //para la composición del nombre del archivo a descargar

	/**
	 * The flag is set after the super constructor, which does not use it, so it only affects names
	 * set later. Here it defaults to TRUE.
	 */
	public ArchivoDescarga(String nombreCompletoArchivo, TipoArchivo tipoArchivo, BytesArchivo bytesArchivo) throws FileNotFoundException, IOException {
		super(nombreCompletoArchivo, tipoArchivo, bytesArchivo);
		super.setIncluirExtension(Boolean.TRUE);
	}

	public ArchivoDescarga(String nombreCompletoArchivo, TipoArchivo tipoArchivo, BytesArchivo bytesArchivo, Boolean incluirExtension) throws FileNotFoundException, IOException {
		super(nombreCompletoArchivo, tipoArchivo, bytesArchivo);
		super.setIncluirExtension(incluirExtension);
	}	

	public ArchivoDescarga(String nombreCompletoArchivo, String nombreArchivoDescarga, TipoArchivo tipoArchivo, BytesArchivo bytesArchivo, Boolean incluirExtension) throws FileNotFoundException, IOException{
		super(nombreCompletoArchivo, tipoArchivo, bytesArchivo);
		super.setIncluirExtension(incluirExtension);
		// incluirExtension is set just before this call so that the flag applies to the download
		// name.
		setNombreArchivoDescarga(nombreArchivoDescarga);
	}
	
	public ArchivoDescarga(String nombreCompletoArchivo, TipoArchivo tipoArchivo) {
		super(nombreCompletoArchivo, tipoArchivo);
		super.setIncluirExtension(Boolean.TRUE);
	}

	public ArchivoDescarga(String nombreCompletoArchivo, TipoArchivo tipoArchivo, Boolean incluirExtension) {
		super(nombreCompletoArchivo, tipoArchivo);
		super.setIncluirExtension(incluirExtension);
	}

	public ArchivoDescarga(String nombreArchivo, TipoArchivo tipoArchivo, Boolean incluirExtension, byte[] bytesArchivo) {
		super(nombreArchivo, tipoArchivo, incluirExtension, bytesArchivo);
		// With the flag true, both nombreArchivo and the download name get the extension, each one
		// processed from the same raw name.
		this.setNombreArchivoDescarga(nombreArchivo);
	}

	/**
	 * Retorna <code>nombreArchivoDescarga</code><br>
	 * @return String El nombre con el cual se desea descargar el archivo
	 */	
	public String getNombreArchivoDescarga() {
		return nombreArchivoDescarga;
	}

	/**
	 * Establece <code>nombreArchivoDescarga</code>, agregando la extensi&oacute;n del tipo de archivo si <code>incluirExtension</code> es verdadero<br>
         * @param nombreArchivoDescarga - El nombre con el cual se desea descargar el archivo
	 */
	public void setNombreArchivoDescarga(String nombreArchivoDescarga) {
		// A null flag counts as false. With the flag true, tipoArchivo must already be set.
		if(super.getIncluirExtension()!=null && super.getIncluirExtension()) {
			this.nombreArchivoDescarga = super.procesarNombreArchivo(nombreArchivoDescarga, this.getTipoArchivo());
		} else {
			this.nombreArchivoDescarga = nombreArchivoDescarga;
		}
	}	
	
	
}
