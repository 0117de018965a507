/*
 * Polls one or more directories on a timer and reports files that appear, change or disappear, by
 * comparing each recursive listing of absolute paths and last-modified times with the one taken
 * before it. The constructor rejects any path that is not a directory. start takes a baseline
 * snapshot before the polling thread begins, so the first interval does not report every existing
 * file as added. takeSnapshot and doInterval are synchronized on the monitor and share both maps.
 */
package ec.com.smx.framework.files.classes;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class ThreadDirectoryMonitor extends ThreadResourceMonitor {

    private Map<String,Long> currentFiles=new HashMap<String,Long>();
    private Set<String> directories = new HashSet<String>();
    private Map<String,Long> prevFiles=new HashMap<String,Long>();
    
    public ThreadDirectoryMonitor(int intervalSeconds, String... directoryPath) throws IllegalArgumentException {
    	
    	super(intervalSeconds, Arrays.toString(directoryPath) + " interval watcher.");
        for (String directory : directoryPath) {
        	File theDirectory = new File(directory);
	        // A missing path also fails isDirectory, so it is rejected here as well.
	        if (theDirectory != null && !theDirectory.isDirectory()) {
	            String message = "The path " + directory + " does not represent a valid directory.";
	            throw new IllegalArgumentException(message);
	        }
	        directories.add(directory);
        }
        
    }

    @Override
    public void start() {
        takeSnapshot();     //Initial snapshot taken before the watcher starts.
        super.start();
        for (String directory : directories) {
        	File theDirectory = new File(directory);
        	monitoringStarted(theDirectory);
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (String directory : directories) {
        	File theDirectory = new File(directory);
        	monitoringStopped(theDirectory);
        }
    }

    private synchronized void takeSnapshot() {
        // Rotates the listings: the last snapshot becomes the previous one, and current is rebuilt
        // from disk.
        prevFiles.clear();
        prevFiles.putAll(currentFiles);
        currentFiles.clear();
        
        for (String directory : directories){
	        File directorio = new File(directory);
	        String[] extensiones = null;
	        boolean recursivo = Boolean.TRUE;
	        // A null extension array lists every file, and the recursive flag includes
	        // subdirectories.
	        Collection files = FileUtils.listFiles(directorio, extensiones, recursivo);
	        Iterator itFiles = files.iterator();
            while (itFiles.hasNext()) {
            	File file = (File) itFiles.next();
                currentFiles.put(file.getAbsolutePath(), new Long(file.lastModified()));
            }
        }
    }

    @Override
    protected synchronized void doInterval() {

        takeSnapshot();

        Iterator<String> currentIt = currentFiles.keySet().iterator();
        while (currentIt.hasNext()) {
            String fileName = currentIt.next();
            Long lastModified = currentFiles.get(fileName);
            if (!prevFiles.containsKey(fileName)) {
            	resourceAdded(new File(fileName));
            } else if (prevFiles.containsKey(fileName)) {
                Long prevModified = prevFiles.get(fileName);
                // Any difference counts as a change, e.g. 100 before and 200 now, or the clock
                // moving backwards.
                if (prevModified.compareTo(lastModified) != 0) {
                    resourceChanged(new File(fileName));
                }
            }
        }
        Iterator<String> prevIt = prevFiles.keySet().iterator();
        while (prevIt.hasNext()) {
            String fileName = prevIt.next();
            if (!currentFiles.containsKey(fileName)) {
                // A path present before but absent now is reported as deleted, passed as its path
                // string.
                resourceDeleted(fileName);
            }
        }

    }

	/**
	 * @return the directories
	 */
	public Set<String> getDirectories() {
		// Returns the live set, so changes to it affect which directories later snapshots scan.
		return directories;
	}
    
}
