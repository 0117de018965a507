/*
 * Static and instance helpers for local files: copying bytes between streams and paths, deleting
 * and moving files, filtering directory listings by name suffix or regular expression, reporting
 * file attributes, writing text files and converting byte counts to larger units. The move helpers
 * build a target path and go through renombrarArchivo, which delegates to File.renameTo. Both name
 * filters are inner classes, so static callers first create a FileUtil instance to build a
 * FiltroPatronNombreArchivo. Failures are either thrown as IOException or Exception, or logged
 * through LogFramework and turned into null, false or 0, depending on the method.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Clase utilitaria para archivos
 */
public class FileUtil {
	
	/**
	 *	Caracter de retorno de linea 
	 */
	public static final String END_OF_LINE = "\r\n";
	
	/**
	 * Bytes of END_OF_LINE in the platform default charset; escribirDatosArchivo uses index 0 as
	 * the carriage return and index 1 as the line feed.
	 */
	public static final byte[] END_OF_LINE_BYTES = END_OF_LINE.getBytes();
	
	/**
	 * Constante que indica la cantidad maxima de bytes que se toma en cada 
	 * bloque mientras se realiza la lectura del archivo
	 */
	public static final int CANTIDAD_BYTES_LECTURA_POR_DEFECTO = 512;
	
	/**
	 * Wraps both paths in File objects and delegates, so a missing source fails with the same
	 * exception as the File overload.
	 */
	public void copiarArchivo(String src, String dst)throws IOException{
    	File fsrc = new File(src);
    	File fdst = new File(dst);
    	
    	copiarArchivo(fsrc, fdst);
    }
	
	/**
	 * Copies in 1024-byte chunks until read returns -1; the nested finally blocks close the output
	 * before the input, even when a write fails. An existing destination is overwritten.
	 */
	public void copiarArchivo(File src, File dst) throws IOException{
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				byte[] buf = new byte[1024];
				int len;
				while( (len = in.read(buf)) > 0){
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
	
/**
 * Closes the caller's input stream as well as the destination file when it finishes, whether or
 * not the copy succeeded.
 */
public void copiarFile(InputStream src, String dst) throws IOException{
		
		OutputStream out = new FileOutputStream(dst);
		try {
			byte[] buf = new byte[1024];
			int len;
			while( (len = src.read(buf)) > 0){
				out.write(buf, 0, len);
			}
		} finally {
			src.close();
			out.close();
		}
	}
	
/**
 * Copies src into dst like copiarArchivo but returns the destination stream still open, so the
 * caller must close it; the stream is closed here only when the copy throws.
 */
public OutputStream outStremaArchivo(File src, File dst) throws IOException{
	InputStream in = new FileInputStream(src);
	try {
		OutputStream out = new FileOutputStream(dst);
		try {
			byte[] buf = new byte[1024];
			int len;
			while( (len = in.read(buf)) > 0){
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			out.close();
			throw e;
		}
		return out;
	} finally {
		in.close();
	}
}
	
	/**
	 * Returns 1 when File.delete reports success and 0 otherwise, including when the file does not
	 * exist.
	 */
	public int borrarArchivo(String fileName){
		int retorno = 0;
		File myFile= new File(fileName);
		boolean retval = myFile.delete();
		if(retval==true)
			retorno = 1;
		else
		{
			retorno = 0;
		}
		return retorno;
	}
	
	/**
	 * Borra los archivos del directorio cuyo nombre termina con la extension indicada
	 * @param dire : path del directorio
	 * @param exts : extension de los archivos a borrar
	 */
	public void borrarArchivos(String dire,String exts){
		LogFramework.getLogger().info("Esta en borrar archivo ");		
		LogFramework.getLogger().info("Extension "+exts);
		// The filter is a plain suffix test, so "txt" without a dot also accepts a name such as
		// "atxt".
		ExtensionFilter filter = new ExtensionFilter(exts);

		File dir = new File(dire);

		String[] list = dir.list(filter);

		LogFramework.getLogger().info("dir "+dir);
		LogFramework.getLogger().info("list "+(list != null ? list.length : null));

		// A path that does not exist or is not a directory lists nothing and deletes nothing.
		if (list == null || list.length == 0) 
			return ;

		File fileDelete;

		for (int i = 0; i < list.length; i++){
			// The separator comes from a message property rather than File.separator, so the full
			// path depends on that configured value.
			fileDelete = new File(dire+MessagesUtil.getString("ec.com.smx.framework.utilitario.directorios.separador")+list[i]);
			LogFramework.getLogger().info("File es "+fileDelete.getName());
			LogFramework.getLogger().info("File es "+fileDelete.getAbsolutePath());

			// A failed delete is attempted exactly once more; the second result is what gets
			// logged.
			boolean isdeleted = fileDelete.delete();
			if(isdeleted==false)
				isdeleted=fileDelete.delete();

			LogFramework.getLogger().info("  deleted " + isdeleted);
			LogFramework.getLogger().info("{}" + fileDelete);
		}
	}
	
	/**
	 * Filtro que acepta los archivos cuyo nombre termina con la extension indicada
	 */
	class ExtensionFilter implements FilenameFilter {

		/**
		 * Suffix compared with String.endsWith; kept as given, so matching is case-sensitive.
		 */
		private String extension;

		public ExtensionFilter( String extension){
			this.extension = extension;
		}

		public boolean accept(File dir, String name){
			return (name.endsWith(extension));
		}
	}
	
	
	
	/**
	 * String.matches requires the whole name to match the pattern: ".*\\.txt" accepts "a.txt" but
	 * not "a.txt.bak". The filter is built through a new FileUtil because it is an inner class,
	 * and no directory is set on it, so it checks only the name.
	 */
	public static File[] listarArchivosPorPatron(File directorio, String patron)throws Exception{
		if (!directorio.isDirectory()){
			throw new Exception(directorio.getCanonicalPath() + " no es un directorio");
		}
		return directorio.listFiles((new FileUtil()).new FiltroPatronNombreArchivo(patron));
	}
	
	/**
	 * Mueve archivo
	 *
	 * @param archivo
	 * @param nuevaRuta
	 * @return
	 * @throws IOException
	 */
	public static boolean renombrarArchivo(final File
			archivo, final String nuevaRuta) throws IOException {
		return renombrarArchivo(archivo, nuevaRuta,	false);
	}
	
	/**
	 * Mueve archivo
	 *
	 * @param archivo
	 * @param nuevaRuta
	 * @param replaceFileIfExists
	 * @return
	 * @throws IOException
	 */
	public static boolean renombrarArchivo(final File archivo,
			final String nuevaRuta, final boolean
			replaceFileIfExists) throws IOException {
		File nuevoArchivo = null;
		nuevoArchivo = new File(nuevaRuta);

		// Deleting first lets renameTo succeed on platforms where it refuses to overwrite; the
		// result of that delete is not checked.
		if (replaceFileIfExists) {
			nuevoArchivo.delete();
		}

		// Returns whatever File.renameTo reports; false means the file stayed where it was.
		return archivo.renameTo(nuevoArchivo);
	}

	/**
	 * Mueve archivo a <tt>nuevoDirectorio</tt>
	 *
	 * @param archivo
	 * @param nuevoDirectorio
	 * @return
	 * @throws IOException
	 */
	public static boolean moverArchivo(final File
			archivo, final String nuevoDirectorio)
			throws IOException {
		return moverArchivo(archivo, nuevoDirectorio,false);
	}

	/**
	 * Mueve archivo a <tt>nuevoDirectorio</tt>, reemplazando archivo existente.
	 *
	 * @param archivo
	 * @param nuevoDirectorio
	 * @param replaceFileIfExists
	 * @return
	 * @throws IOException
	 */
	public static boolean moverArchivo(final File
			archivo, final String nuevoDirectorio,
			final boolean replaceFileIfExists) throws IOException {
		String nuevaRutaArchivo = null;

		// A null file or directory produces false without touching the file system.
		if (nuevoDirectorio != null && archivo != null) {
			// The file keeps its own name, e.g. directory "/out" and file "a.txt" give "/out" +
			// separator + "a.txt".
			nuevaRutaArchivo = nuevoDirectorio
					+ File.separatorChar + archivo.getName();
			LogFramework.getLogger().info("___nueva ruta de archivo: "
					+ nuevaRutaArchivo);

			return renombrarArchivo(archivo, nuevaRutaArchivo,
					replaceFileIfExists);
		}

		return false;
	}

	/**
	 * Crea un nuevo directorio con el nombre <tt>nombreNuevoDirectorio</tt>; si este
	 * ya existe, retorna true
	 *
	 * @param nombreNuevoDirectorio
	 * @return
	 */
	public static boolean crearDirectorio(
			final String nombreNuevoDirectorio) {
		File nuevoDirectorio = null;

		nuevoDirectorio = new File(nombreNuevoDirectorio);

		// mkdir creates only the last path element, so this returns false when the parent is
		// missing or when the path already exists as a regular file.
		if (! nuevoDirectorio.isDirectory()) {
			return nuevoDirectorio.mkdir();
		}

		return true;
	}

	/**
	 * Retorna un mapa con las caracteristicas del archivo.
	 *
	 * Clave: Caracteristica del archivo
	 * Valor: (boolean) si la caracteristica esta presente en el archivo.
	 *
	 * @param nombreCompletoArhivo
	 * @return
	 */
	public static Map<CaracteristicaArchivo, Boolean> obtenerCaracteristicasArchivo(
			final String nombreCompletoArhivo){
		File archivo = null;
		try{
			// A null name yields null rather than a map; any exception while building the map is
			// logged and also yields null.
			if (nombreCompletoArhivo == null) {
				return null;
			}
			archivo = new File(nombreCompletoArhivo);
			return obtenerCaracteristicasArchivo(archivo);
		}catch (Exception e){
			LogFramework.getLogger().error("Error",e);
		}
		return null;
	}
	/**
	 * Retorna un mapa con las caracteristicas del archivo.
	 *
	 * Clave: Caracteristica del archivo
	 * Valor: (boolean) si la caracteristica esta presente en el archivo.
	 *
	 * @param archivo
	 * @return
	 */
	public static Map<CaracteristicaArchivo, Boolean> obtenerCaracteristicasArchivo(
			final File archivo){
		Map<CaracteristicaArchivo, Boolean> caracteristicas = null;
		// A null file returns null. If one of the checks throws, the error is logged and the map
		// returned holds only the entries put before the failure.
		try{
			if (archivo != null) {
				caracteristicas = new HashMap<CaracteristicaArchivo, Boolean>(
						CaracteristicaArchivo.values().length);
	
				caracteristicas.put(CaracteristicaArchivo.EXISTE, archivo.exists());
				caracteristicas.put(CaracteristicaArchivo.LECTURA, archivo.canRead());
				caracteristicas.put(CaracteristicaArchivo.ESCRITURA, archivo.canWrite());
				caracteristicas.put(CaracteristicaArchivo.OCULTO, archivo.isHidden());
				caracteristicas.put(CaracteristicaArchivo.ARCHIVO, archivo.isFile());
				caracteristicas.put(CaracteristicaArchivo.DIRECTORIO, archivo.isDirectory());
			}
		}catch (Exception e){
			LogFramework.getLogger().error("Error",e);
		}
		return caracteristicas;
	}

	/**
	 * Indica si un archivo se puede escribir
	 * @param nombreCompletoArchivo
	 * @return
	 */
	public static boolean puedeEscribirseArchivo(final String nombreCompletoArchivo){
		return new File(nombreCompletoArchivo).canWrite();
	}

	/**
	 * Copies bytes one at a time. When incluirRetornoLinea is true, a line feed not preceded by a
	 * carriage return is expanded to CR LF, e.g. "a\nb" becomes "a\r\nb", while "a\r\nb" passes
	 * unchanged. A null flag counts as false. After a CR the flag stays off until the next LF, so
	 * in "a\rb\n" that LF is not expanded.
	 */
	public static void escribirDatosArchivo(byte[] datosArchivo, OutputStream out, Boolean incluirRetornoLinea) throws IOException{
		boolean imprimirEOL = true;

		for(int i = 0; i < datosArchivo.length; i++){
			if(datosArchivo[i] == END_OF_LINE_BYTES[0]){
				imprimirEOL = false;
				out.write((char)datosArchivo[i]);
			}else if(datosArchivo[i] == END_OF_LINE_BYTES[1]){
				if(BooleanUtils.isTrue(incluirRetornoLinea) && imprimirEOL){
					out.write((char)END_OF_LINE_BYTES[0]);
					out.write((char)END_OF_LINE_BYTES[1]);
				}else {
					imprimirEOL = true;
					out.write((char)datosArchivo[i]);	
				}
			}else{
				out.write((char)datosArchivo[i]);
			}
		}
	}

	/**
	 * Clase filtro para filtrar las busquedas por nombre de archivo
	 */
	public class FiltroPatronNombreArchivo implements FilenameFilter{

		/**
		 * Regular expression that the whole file name must match.
		 */
		private String expresionNombreArchivo;

		/**
		 * Optional; when set, accept only passes entries whose listing directory has the same
		 * canonical path.
		 */
		private File directorio;

		/**
		 * Constructor
		 * @param expresion
		 */
		public FiltroPatronNombreArchivo(String expresion)
		{
			this.expresionNombreArchivo = expresion;
		}

		public FiltroPatronNombreArchivo(File directorio, String expresion)
		{
			this.expresionNombreArchivo = expresion;
			this.directorio = directorio;
		}

		public File getDirectorio() {
			return directorio;
		}

		public void setDirectorio(File directorio) {
			this.directorio = directorio;
		}

		public String getExpresionNombreArchivo() {
			return expresionNombreArchivo;
		}

		public void setExpresionNombreArchivo(String expresionNombreArchivo) {
			this.expresionNombreArchivo = expresionNombreArchivo;
		}

		/**
		 * An IOException while resolving canonical paths is logged and the entry is rejected.
		 */
		public boolean accept(File dir, String name){
			try {
				boolean directoriosIguales = true;
				
				if (directorio != null){
					directoriosIguales = dir.getCanonicalPath().equals(directorio.getCanonicalPath());
				}
				
				if(directoriosIguales && name.matches(this.expresionNombreArchivo)){
					return true;
				}
			}catch (IOException e){
				LogFramework.getLogger().error("Error", e);
			}
			return false;
		}
	}
	
	/**
	 * Bubble sort by lastModified, performed in place on the given array and also returned, so the
	 * oldest file ends up first. It makes files.length passes, each comparing every adjacent pair,
	 * so the cost grows with the square of the array length.
	 */
	public static File[] sortFilesByModifiedDate(File[] files) throws Exception {
		
	    int count = files.length;
	    
	    while (--count >= 0) {
	        for (int i =0; i < files.length; i++) {  
	            if (i + 1 <=  files.length - 1) {  
	                if ( (files[i].lastModified() > files[i+1].lastModified()) ) {  
	                    File temp = files[i];
	                    files[i] = files[i+1];
	                    files[i+1] = temp;
	                }  
	            }  
	        }  
	    }
	    
		return files;
	}  
	
	/**
	 * Both paths must be directories, or an Exception is thrown before anything moves. After that,
	 * listing or rename errors are logged and not rethrown, and a false result from
	 * renombrarArchivo is ignored. The date range is inclusive at both ends, in epoch
	 * milliseconds.
	 */
	public void moverArchivosPorFechaModificacion(File dirOrigen, File dirDestino, long milisegundosFechaInicio, long milisegundosFechaFin, String expresion) throws Exception{
		File[] listaArchivos = null;
		
		if (dirOrigen.isDirectory() && dirDestino.isDirectory()){
	    	try{
	    		listaArchivos = dirOrigen.listFiles((new FileUtil()).new FiltroPatronNombreArchivo(dirOrigen, expresion));
	    		
	    		if (listaArchivos != null && listaArchivos.length > 0){
	    			for (File archivo : listaArchivos){
	    				//si el archivo esta dentro del intervalo de fechas modificadas se mueve al directorio destino
	    				if ( archivo.lastModified() >= milisegundosFechaInicio && archivo.lastModified() <= milisegundosFechaFin ){
	    					renombrarArchivo(archivo, dirDestino.getPath() + File.separatorChar + archivo.getName());
	    				}
	    			}
	    		}
	    		
	    	}catch (Exception e){
				LogFramework.getLogger().error("Error", e);
			}
		}else
			throw new Exception("uno de los los paths no es un directorio");
	}
	
	public static File crearArchivoTexto(String nombreArchivo, String nombreDirectorioCompleto, boolean concatenarContenidoArchivo, Object...lineasContenidoArchivo) throws IOException, SecurityException{
		BufferedWriter writer = null;
		File directorio = null;
		File archivoTexto = null;
		StringBuilder nombreArchivoCompleto = null;
		boolean directorioCreado = true;
		boolean tieneSeparador = false;
		int posicionSeparador = -1;
		int siguientePosicion = 0;
		int contadorLineasContenidoArchivo = 0;
		
		if(nombreArchivo == null){
			throw new IllegalStateException("el nombre del archivo no puede ser nulo");
		}
		
		if(nombreArchivo.length() == 0){
			throw new IllegalStateException("el nombre del archivo no puede ser vac\u00ef\u00bf\u00bdo");	
		}
		
		
		if(nombreDirectorioCompleto == null){
			throw new IllegalStateException("el nombre del directorio no puede ser nulo");
		}
		
		if(nombreDirectorioCompleto.length() == 0){
			throw new IllegalStateException("el nombre del directorio no puede ser vac\u00ef\u00bf\u00bdo");
		}
		
		if(lineasContenidoArchivo == null){
			throw new IllegalStateException("el contenido del archivo no puede ser nulo");
		}
		
		directorio = new File(nombreDirectorioCompleto);
		
		// If the path exists as a regular file, mkdirs returns false and the method stops with
		// IOException; an existing directory leaves directorioCreado true.
		if(!directorio.exists() || !directorio.isDirectory()){
			directorioCreado = directorio.mkdirs();
		}
		
		if(!directorioCreado){
			throw new IOException("El directorio no pudo ser creado"); 
		}
		//código para obviar que el directorio contenga al final el caracter separador
		nombreArchivoCompleto = new StringBuilder();
		tieneSeparador = nombreDirectorioCompleto.endsWith(File.separator);
		
		// Drops every trailing separator before a single one is added. For "/tmp/out//" with "/"
		// as separator: the last separator is at 9, the loop walks back past index 8 to 7 ('t'),
		// and substring(0, 8) gives "/tmp/out". A path of just "/" becomes "", so the file lands
		// at "/name".
		if(tieneSeparador){
			posicionSeparador = nombreDirectorioCompleto.lastIndexOf(File.separator);
			for(siguientePosicion = posicionSeparador - 1; 
				siguientePosicion > 0 && nombreDirectorioCompleto.charAt(siguientePosicion) == File.separatorChar;
				siguientePosicion--){
				;
			}
			nombreArchivoCompleto.append(nombreDirectorioCompleto.substring(0, siguientePosicion + 1));	
		}else{
			nombreArchivoCompleto.append(nombreDirectorioCompleto);	
		}
		
		nombreArchivoCompleto.append(File.separatorChar);
		nombreArchivoCompleto.append(nombreArchivo);
		//fin de código para obviar que el directorio contenga al final el caracter separador
		archivoTexto = new File(nombreArchivoCompleto.toString()); 
		// With concatenarContenidoArchivo true the FileWriter appends to an existing file;
		// otherwise it truncates it.
		writer = new BufferedWriter(new FileWriter(archivoTexto, concatenarContenidoArchivo));
		
		try {
			// Null elements are skipped and do not count, so a newline is written only between
			// lines actually written and never after the last one. With the append flag, the first
			// new line is written straight after the existing content, without a separator.
			for (Object lineaContenidoArchivo : lineasContenidoArchivo){
				//toda línea de contenido del archivo 
				if(lineaContenidoArchivo != null){
					if(contadorLineasContenidoArchivo > 0){
						//escribo el caracter de nueva linea
						writer.newLine();
					}
					writer.write(lineaContenidoArchivo.toString());
					contadorLineasContenidoArchivo++;
				}
			}
		} finally {
			writer.close();
		}
		return archivoTexto;
	}

	/**
	 * Each unit is the previous one divided by 1024; sizeType 0 to 8 selects bytes up to
	 * yottabytes. For example, 2048 bytes with sizeType 1 returns 2.0 and with sizeType 2 returns
	 * 0.001953125. Any other sizeType throws.
	 */
	public static double getFileSizeFromByteArray(byte[] data, int sizeType) throws Exception{
		if (data == null){
			throw new Exception("Data was null");
		}
		
		double bytes = data.length;	
		double kilobytes = (bytes / 1024);
		double megabytes = (kilobytes / 1024);
		double gigabytes = (megabytes / 1024);
		double terabytes = (gigabytes / 1024);
		double petabytes = (terabytes / 1024);
		double exabytes = (petabytes / 1024);
		double zettabytes = (exabytes / 1024);
		double yottabytes = (zettabytes / 1024);
		
		switch (sizeType) {
		case 0:
			return bytes;
		case 1:
			return kilobytes;
		case 2:
			return megabytes;
		case 3:
			return gigabytes;
		case 4:
			return terabytes;
		case 5:
			return petabytes;	
		case 6:
			return exabytes;
		case 7:
			return zettabytes;
		case 8:
			return yottabytes;
		default:
			throw new Exception("No option was selected");
		}
	}
	
	/**
	 * @param args
	 */
	public static void main(String[] args){
		
		// Only logs a fixed message; it performs no file operation.
		LogFramework.getLogger().info("Clase ec.gov.iess.common.util.FileUtil ");
	}
}
