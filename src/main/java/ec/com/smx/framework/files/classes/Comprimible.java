package ec.com.smx.framework.files.classes;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

/**
 * Framework SMX. Interface para objeto que se puede comprimir en ZIP
 * 
 */
public interface Comprimible {
	/**
	 * Writes the object's content into the stream and leaves it open. The caller owns the entries
	 * and the closing.
	 */
	void comprimir(DeflaterOutputStream deflaterOutputStream) throws FileNotFoundException, IOException;
}
