package ec.com.smx.framework.files.util;

/**
 * Enum que contiene informacion acerca del tipo de archivo a manipular
 * la aplicacion.
 */
public enum TipoArchivo {
    
    /**
     * Each MIME type appears once, so lookup by MIME type is unambiguous. Extensions are stored
     * without the leading dot.
     */
    EXCEL("xls", "application/vnd.ms-excel"),
    ZIP("zip", "application/zip"),
    TEXTO_PLANO("txt", "text/plain"),
    PORTABLE_NETWORK_GRAPHICS("png", "image/png"),
    GRAPHICS_INTERCHANGE_FORMAT("gif", "image/gif");
    private final String EXTENSION;
    private final String MIME_TYPE;
    private final String PUNTO = ".";

    private TipoArchivo(String extension, String mimeType) {
        this.EXTENSION = extension;
        this.MIME_TYPE = mimeType;
    }
    
    /**
     * Returns the first constant whose MIME type matches exactly, including case. Returns null
     * when nothing matches, and also for null input, because equals(null) is false.
     */
    public static TipoArchivo obtenerTipoArchivoPorMimeType(String mimeType){
        for(TipoArchivo tipoArchivo : TipoArchivo.values()){
            if(tipoArchivo.getMimeType().equals(mimeType)){
                 return tipoArchivo;
            }
        }
        return null;
    }
    
    /**
     * Obtiene la extension de un archivo con sus puntos incluidos, por ejemplo: .xls
     * @return
     */
    public String obtenerExtensionCompleta() {
        // Example: ZIP gives ".zip".
        return PUNTO + this.getExtension();
    }

    /**
     * Extension de un archivo
     * @return
     */
    public String getExtension() {
        return EXTENSION;
    }

    /**
     * Mime type de un archivo el cual hace referencia al tipo que corresponde.
     * @return
     */
    public String getMimeType() {
        return MIME_TYPE;
    }
}
