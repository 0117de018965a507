package ec.com.smx.framework.files.classes;

import java.io.Serializable;

/**
 * Framework SMX. Representa un objeto de bytes de archivos, permite obtener el atributo de bytes de archivos, la cantidad de bytes y la cantidad de bytes a ser leidos
 * <p>
 * Principalmente esta clase es utilizada por la clase gen&eacute;rica Archivo la cual contiene su informaci&oacute;n como atributo.</br>
 * Este tipo de objetos tambi&eacute;n pueden ser utilizados para transferir bytes por ejemplo para aplicacioens de streaming.<br>
 * </p>
 * @see ec.com.smx.framework.files.classes.Archivo Archivo
 */
public class BytesArchivo implements Serializable {
	private static final long serialVersionUID = -8305320044594730107L;
	private Integer cantidadBytesLectura;
	/**
	 * Set from the array length whenever a non-null array is stored.
	 */
	private Integer cantidadBytesArchivo;		//puede ser igual a cantidadBytesLectura o no
	private byte[] bytesContenidoArchivo;
	
	public BytesArchivo() {}
	
	public BytesArchivo(byte[] bytesContenidoArchivo) {
		this.setBytesContenidoArchivo(bytesContenidoArchivo);
	}
	
	/**
	 * Only the read size is set here; content and count stay null.
	 */
	public BytesArchivo(Integer cantidadBytesLectura) {
		this.cantidadBytesLectura = cantidadBytesLectura;
	}
	
	/**
	 * Retorna <code>bytesContenidoArchivo</code><br>
	 * @return byte[] El contenido binario del archivo
	 */	
	public byte[] getBytesContenidoArchivo() {
		return bytesContenidoArchivo;
	}
	
	/**
	 * Establece la los valores en <code>bytesContenidoArchivo</code>
	 * @param bytesContenidoArchivo - El contenido binario del archivo
	 */
	public void setBytesContenidoArchivo(byte[] bytesContenidoArchivo) {
		this.bytesContenidoArchivo = bytesContenidoArchivo;
		// A null array keeps the previous count, so the count can outlive its content.
		if(this.bytesContenidoArchivo!=null)
		{	this.cantidadBytesArchivo = this.bytesContenidoArchivo.length;
		}
	}
	
	/**
	 * Retorna <code>cantidadBytesLectura</code><br>
	 * @return Integer La cantidad de bytes a leer
	 */
	public Integer getCantidadBytesLectura() {
		return cantidadBytesLectura;
	}
	
	/**
	 * Establece la los valores en <code>cantidadBytesLectura</code>
	 * @param cantidadBytesLectura - La cantidad de bytes a leer
	 */
	public void setCantidadBytesLectura(Integer cantidadBytesLectura) {
		this.cantidadBytesLectura = cantidadBytesLectura;
	}
	
	/**
	 * Retorna <code>cantidadBytesArchivo</code><br>
	 * @return Integer La cantidad de bytes que posee el archivo
	 */
	public Integer getCantidadBytesArchivo() {
		return cantidadBytesArchivo;
	}
	
	/**
	 * Establece la los valores en <code>cantidadBytesArchivo</code>
	 * @param cantidadBytesArchivo - La cantidad de bytes que posee el archivo
	 */
	public void setCantidadBytesArchivo(Integer cantidadBytesArchivo) {
		this.cantidadBytesArchivo = cantidadBytesArchivo;
	}
	
}
