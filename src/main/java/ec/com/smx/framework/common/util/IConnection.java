package ec.com.smx.framework.common.util;

import java.io.Serializable;

/**
 * Interface that ensures implementing classes provide a token name
 */
public interface IConnection extends Serializable{
	/**
	 * Implementations must also be serializable, since this interface extends Serializable.
	 */
	String getTokenName();
}
