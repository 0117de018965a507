package ec.com.smx.framework.files.interfaces;

/**
 * Interfaz para manejar metodos de respuesta de los recursos monitoreados.
 * Identifica cuando ha ocurrido uno de los eventos definidos.
 */
public interface IResourceListener {

    /**
     * onStart and onStop receive the monitor, while the other callbacks receive the affected
     * resource.
     */
    public void onStart(Object monitor);

    public void onStop(Object monitor);

    public void onAdd(Object resource);

    public void onChange(Object resource);

    public void onDelete(Object resource);

}
