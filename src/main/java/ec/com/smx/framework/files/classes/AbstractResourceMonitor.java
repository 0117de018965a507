package ec.com.smx.framework.files.classes;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ec.com.smx.framework.files.interfaces.IResourceListener;
import ec.com.smx.framework.files.interfaces.IResourceMonitor;

/**
 * Monitor de recursos que guarda los listeners registrados y les avisa de cada evento. El
 * conjunto admite agregar o quitar listeners mientras el hilo del monitor avisa.
 */
public abstract class AbstractResourceMonitor implements IResourceMonitor {

	private Set<IResourceListener> listeners = new CopyOnWriteArraySet<IResourceListener>();

	public void addListener(IResourceListener listener) {
		listeners.add(listener);
	}

	public void removeListener(IResourceListener listener) {
		listeners.remove(listener);
	}

	protected void monitoringStarted(File resource) {
		for (IResourceListener listener : listeners) {
			listener.onStart(resource);
		}
	}

	protected void monitoringStopped(File resource) {
		for (IResourceListener listener : listeners) {
			listener.onStop(resource);
		}
	}

	protected void resourceAdded(File resource) {
		for (IResourceListener listener : listeners) {
			listener.onAdd(resource);
		}
	}

	protected void resourceChanged(File resource) {
		for (IResourceListener listener : listeners) {
			listener.onChange(resource);
		}
	}

	protected void resourceDeleted(String resource) {
		for (IResourceListener listener : listeners) {
			listener.onDelete(resource);
		}
	}
}
