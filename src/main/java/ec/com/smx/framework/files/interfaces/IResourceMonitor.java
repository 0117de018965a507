package ec.com.smx.framework.files.interfaces;

/**
 * Interfaz de monitoreo de archivos, especificamente altas,
 * cambios y/o eliminaciones.
 */
public interface IResourceMonitor {
    
    /**
     * Registered listeners receive the IResourceListener callbacks from this monitor.
     */
    public void addListener(IResourceListener listener);
       
    public void removeListener(IResourceListener listener);

}
