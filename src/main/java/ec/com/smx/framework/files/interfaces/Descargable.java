package ec.com.smx.framework.files.interfaces;

import ec.com.smx.framework.files.util.TipoArchivo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Contrato para todas las clases concretas que requieren ejecutar la funcion de descargar un archivo.
 */
public interface Descargable {

    /**
     * Name under which the content is offered for download.
     */
    public abstract String getNombreArchivoDescarga();

    /**
     * Writes the content to the given stream and may fail with IOException.
     */
    public abstract void descargar(OutputStream out) throws IOException;

    public abstract TipoArchivo getTipoArchivo();
}
