package ec.com.smx.framework.files.interfaces;

/**
 * Interfaz para manejar la respuesta del monitor de archivos. Identifica
 * cuando ha ocurrido un evento definido por el monitor de archivos.
 */
public interface IFileListener extends IResourceListener {
}
