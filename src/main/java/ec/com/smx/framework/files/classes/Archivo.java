package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.io.output.ByteArrayOutputStream;

/**
 * Framework SMX. Represeta un objeto archivo gen&eacute;rico
 * <p>
 * Los bytes contenido en el archivo pueden ser provenientes de dos fuentes: desde un archivo f&iacute;sico ubicado en un directorio 
 * en donde se determina su nombre completo incluyendo la ruta en atributo <code>nombreCompletoArchivo</code>  
 * o directamente desde un arreglo de bytes especificado en el atributo <code>bytesArchivo</code>.
 * </p>
 * <p>
 * Un tipo de archivo v&aacute;lido requiere: un nombre fisco de archivo, tipo de archivo (Ej, TXT, EXCEL, etc.) y bytes contenido en dicho archivo.
 * </p>
 */
public abstract class Archivo implements Serializable, Comprimible{
	/**
	 * Name without path. When incluirExtension is true at the moment it is set, the name carries
	 * the extension of tipoArchivo.
	 */
	private String nombreArchivo;	//opcional si no se posee explícitamente
	/**
	 * Full path of the physical file. It is the source of the bytes whenever bytesArchivo holds no
	 * content.
	 */
	private String nombreCompletoArchivo;
	private String rutaArchivo;	//se utiliza para determinar el directorio en donde se encuentra el archivo
	private BytesArchivo bytesArchivo;
	private TipoArchivo tipoArchivo;
	private Boolean incluirExtension;
	
	/**
	 * incluirExtension and tipoArchivo are assigned before setNombreArchivo because that setter
	 * reads both. Setting the name first would skip the extension. With the flag true, tipoArchivo
	 * must not be null. Content comes only from the array, and the path stays null.
	 */
	public Archivo(String nombreArchivo, TipoArchivo tipoArchivo, Boolean incluirExtension, byte[] bytesArchivo) {
		this.incluirExtension = incluirExtension;
		this.tipoArchivo = tipoArchivo;
		this.setNombreArchivo(nombreArchivo);
		this.bytesArchivo = new BytesArchivo(bytesArchivo);
	}

	/**
	 * Leaves bytesArchivo null. Content is read from nombreCompletoArchivo on the first
	 * getBytesArchivo call.
	 */
	public Archivo(String nombreCompletoArchivo, TipoArchivo tipoArchivo) {
		super();
		this.nombreCompletoArchivo = nombreCompletoArchivo;
		this.tipoArchivo = tipoArchivo;
	}
	
	/**
	 * Reads the file at construction time, so bytesArchivo must not be null. If the file cannot be
	 * read, the content stays null and getBytesArchivo tries the path again later.
	 */
	public Archivo(String nombreCompletoArchivo, TipoArchivo tipoArchivo, BytesArchivo bytesArchivo) throws FileNotFoundException, IOException {
		super();
		this.nombreCompletoArchivo = nombreCompletoArchivo;		//debería utilizarse un archivo real con este constructor
		this.tipoArchivo = tipoArchivo;
		this.bytesArchivo = bytesArchivo;
		this.bytesArchivo.setBytesContenidoArchivo(this.obtenerBytesContenidoArchivo(this.nombreCompletoArchivo, this.bytesArchivo));	//se obtienen los bytes del archivo físico
	}	
	
	/**
	 * Retorna <code>bytesArchivo</code><br>
	 * <p>
	 * Si el atributo de bytes <code>bytesArchivo</code> no posee bytes contenido en el archivo, se asume que los bytes serán provistos
	 * por medio del atributo <code>nombreCompletoArchivo</code>, el cual requiere que esté establecido para obtener un archivo f&iacute;sico
	 * necesario para obtener los bytes correspondientes.
	 * </p>
	 * @return BytesArchivo Los bytes del archivo de un objeto que extienda la clase Archivo ubicado en atributo <code>bytesArchivo</code>
	 */	
	//Obtiene los bytes desde un archivo físico por medio del atributo nombreCompletoArchivo
	public BytesArchivo getBytesArchivo() throws FileNotFoundException, IOException {
		// Content is loaded lazily and then cached. While it stays null, each call tries the file
		// again. With no content and a null path, the File constructor throws
		// NullPointerException, which is not caught here.
		if(bytesArchivo==null)	{
			bytesArchivo = new BytesArchivo();
		}
		if(bytesArchivo.getBytesContenidoArchivo()==null)	{
			bytesArchivo.setBytesContenidoArchivo(obtenerBytesContenidoArchivo(nombreCompletoArchivo, bytesArchivo));
		}
		return bytesArchivo;
	}
	
	/**
	 * Establece <code>bytesArchivo</code><br>
	 * @param bytesArchivo - Los bytes del archvio de un objeto que extienda la clase Archivo  que serán ubicados en el atributo <code>bytesArchivo</code>
	 */	
	public void setBytesArchivo(BytesArchivo bytesArchivo) {
		this.bytesArchivo = bytesArchivo;
	}

	/**
	 * Retorna <code>nombreArchivo</code><br>
	 * @return String El nombre sin extensi&oacute;n y ruta de un objeto que extienda la clase Archivo ubicado en atributo <code>nombreArchivo</code>
	 */	
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * Establece <code>nombreArchivo</code><br>
	 * <p>
	 * Hace la llamada al método procesarNombreArchivo().
	 * </p>
	 * @param nombreArchivo - El nombre sin extensi&oacute;n ni ruta que será procesado para obtener el nombre completo de un objeto que extienda de clase Archivo
	 * @see ec.com.smx.framework.files.classes.Archivo#procesarNombreArchivo(String, TipoArchivo) procesarNombreArchivo
	 */
	public void setNombreArchivo(String nombreArchivo) {
		// A null flag counts as false, so the name is kept exactly as given.
		if (incluirExtension != null && incluirExtension) {
			this.nombreArchivo = procesarNombreArchivo(nombreArchivo, getTipoArchivo());
		} else {
			this.nombreArchivo = nombreArchivo;   
		}
	}

	/**
	 * Retorna <code>tipoArchivo</code><br>
	 * @return TipoArchivo El tipo de archivo de un objeto que extienda la clase Archivo ubicado en atributo <code>tipoArchivo</code>
	 */	
	public TipoArchivo getTipoArchivo() {
		return tipoArchivo;
	}

	/**
	 * Establece <code>tipoArchivo</code><br>
	 * @param tipoArchivo - El tipo de archivo a ubicarse en el atributo <code>tipoArchivo</code>
	 */		
	public void setTipoArchivo(TipoArchivo tipoArchivo) {
		this.tipoArchivo = tipoArchivo;
	}
	
	/**
	 * Retorna <code>nombreCompletoArchivo</code><br>
	 * @return String El nombre completo (incluyendo extensi&oacute;n y ruta) de un objeto que extienda la clase Archivo ubicado en atributo <code>nombreCompletoArchivo</code>
	 */	
	public String getNombreCompletoArchivo() {
		return nombreCompletoArchivo;
	}

	/**
	 * Establece <code>nombreCompletoArchivo</code><br>
	 * @param nombreCompletoArchivo - El nombre completo (incluyendo extensi&oacute;n y ruta) de un objeto que extienda la clase Archivo a ubicarse en atributo <code>nombreCompletoArchivo</code>
	 */
	public void setNombreCompletoArchivo(String nombreCompletoArchivo) {
		this.nombreCompletoArchivo = nombreCompletoArchivo;
	}

	/**
	 * Retorna <code>rutaArchivo</code><br>
	 * @return String El directorio de un objeto que extienda la clase Archivo ubicado en atributo <code>rutaArchivo</code>
	 */	
	public String getRutaArchivo() {
		return rutaArchivo;
	}

	/**
	 * Establece <code>rutaArchivo</code><br>
	 * @param rutaArchivo - El directorio de un objeto que extienda la clase Archivo a ubicarse en atributo <code>rutaArchivo</code>
	 */
	public void setRutaArchivo(String rutaArchivo) {
		this.rutaArchivo = rutaArchivo;
	}

	/**
	 * Retorna <code>incluirExtension</code><br>
	 * <p>
	 * Determina si se requiere o no incluir la extensi&oacute;n del archivo.
	 * </p>
	 * @return Boolean Para determinar si se requiere o no incluir la extensi&oacute;n del archivo
	 */	
	public Boolean getIncluirExtension() {
		return incluirExtension;
	}

	/**
	 * Establece el atributo boleano <code>incluirExtension</code>
	 * @param incluirExtension - Para establecer el valor del atributo boleano <code>incluirExtension</code>
	 */	
	public void setIncluirExtension(Boolean incluirExtension) {
		this.incluirExtension = incluirExtension;
	}

	/**
	 * Obtiene los bytes contenidos en el archivo (de la clase directa o de una heredada)
	 * @see ec.com.smx.framework.files.classes.BytesArchivo BytesArchivo
	 * @param nombreCompletoArchivo - El nombre completo del archivo (incluyendo extensi&oacute;n y ruta)
	 * @param bytesArchivo - Los bytes obtenidos del archivo f&iacute;sico serán ubicados en este objeto
	 * @return byte[] Los bytes obtenidos del archivo
         * @throws java.io.FileNotFoundException
         * @throws java.io.IOException
	 */	
	public byte[] obtenerBytesContenidoArchivo(String nombreCompletoArchivo, BytesArchivo bytesArchivo) throws FileNotFoundException, IOException {
		ByteArrayOutputStream bo = null;
		InputStream ip = null;
		byte[] b = null;

		try {
			ip = new FileInputStream(new File(nombreCompletoArchivo));
			bo = new ByteArrayOutputStream();
			// Copies the input until end of stream.
			bo.write(ip);
			// Closing the in-memory buffer keeps its content, so toByteArray after close still
			// returns every byte read.
			bo.close();
			ip.close();
			b = bo.toByteArray();
		} catch (FileNotFoundException e) {
			// A missing or unreadable file is logged and yields null instead of an exception, so
			// callers must handle null content.
			LogFramework.getLogger().error("Error", e); 
		} catch (IOException e) {
			LogFramework.getLogger().error("Error", e);
		} finally {
			if (ip != null) ip.close();
		}
		return b;
	}
	
	/**
	 * Procesa el nombre del archivo agregando la extensión del tipo de archivo, salvo que el nombre
	 * ya termine con dicha extensión
	 * 
	 * @see ec.com.smx.framework.files.util.TipoArchivo TipoArchivo
	 * @param nombreArchivo - El nombre de archivo sin extensi&oacute;n ni ruta
	 * @param tipoArchivo - El tipo de archivo (TEXTO, EXCEL, etc.)
	 * @return String El nombre de archivo incluyendo la extensi&oacute;n
	 */	
	protected String procesarNombreArchivo(String nombreArchivo, TipoArchivo tipoArchivo) {
		// Both arguments must be non-null.
		String extensionArchivo = tipoArchivo.obtenerExtensionCompleta();
		// The check ignores case, so adding the extension is idempotent. With an extension of
		// ".txt", "informe" becomes "informe.txt" and "INFORME.TXT" is returned unchanged.
		if (nombreArchivo.toUpperCase().endsWith(extensionArchivo.toUpperCase())) {    
			return nombreArchivo;
		} else {
			return nombreArchivo + extensionArchivo;
		}
	}
        
        @Override
	public void comprimir(DeflaterOutputStream deflaterOutputStream) throws FileNotFoundException, IOException {
		// Writes the whole content into the current entry and leaves the stream open; the caller
		// closes the entry. Null content here makes the write throw NullPointerException.
		deflaterOutputStream.write(this.getBytesArchivo().getBytesContenidoArchivo());
	}	

}
