/*
 * Turns a Calendar into its Date through getTime and returns any other value, null included,
 * unchanged, whatever target type is asked. Any failure is rethrown as a ConversionException.
 */
package ec.com.smx.framework.common.util;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.Converter;

public class DateConverter implements Converter, Serializable {

	@SuppressWarnings("rawtypes")
	public Object convert(Class type, Object value) throws ConversionException {
		try {
			if (value != null && value instanceof Calendar) {
				Calendar calendar = (Calendar) value;
				value = calendar.getTime();
			}
			return (value);
		} catch (Exception e) {
			throw new ConversionException(e);
		}
	}
}
