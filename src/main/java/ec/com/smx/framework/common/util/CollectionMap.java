/*
 * Groups a collection by the values of the named attributes and answers lookups by those values.
 * keysNames forms a single grouping level, so each map key holds one value per name, and get must
 * pass values in the same order.
 */
package ec.com.smx.framework.common.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.keyvalue.MultiKey;

public class CollectionMap implements Serializable{
	
	private Map<MultiKey, Object> map;
	
	/**
	 * valor: collection, array
	 * llaves: simple o array
	 * values:
	 * key1, key2
	 * { seVende, mirar }
	 * { true, mirar }
	 */
	public CollectionMap(Collection values, String[] keysNames) {
		map = ColeccionesUtil.getInstance().transformCollectionToMap(values, keysNames);
	}
	
	public CollectionMap(Collection values, String keyName) {
		this(values, new String[] { keyName });
	}
	
	public Object get(Object[] keysValues) {
		MultiKey multiKey = new MultiKey(keysValues);
		Object value = map.get(multiKey);
		
		// One match returns the element itself, several return their collection, and no match
		// returns null.
		if(value instanceof Collection) {
			Collection values = (Collection) value;
			if(values.size() == 1) {
				return values.iterator().next();
			}else {
				return values;
			}
		}
		
		return null;
	}

	public Object get(Object keyValue) {
		return get(new Object[] { keyValue });
	}

}
