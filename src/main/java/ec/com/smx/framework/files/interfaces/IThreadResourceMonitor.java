package ec.com.smx.framework.files.interfaces;

/*
 * Interfaz que monitorea el estado de los subprocesos que ejecutan el monitor de archivos
 */
public interface IThreadResourceMonitor {
    
    /**
     * start and stop control the threads that run the resource monitor.
     */
    public void start();
    
    public void stop();
    
}
