/*
 * Parses a configuration string of the form [key,value];[key,value] into a HashMap. It splits on
 * semicolons and then on commas, and strips square brackets and surrounding whitespace from each
 * part. Malformed entries raise FrameworkAplicacionException.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class StringPropertryParameterUtil {
	
	private static StringPropertryParameterUtil stringPropertryParameterUtil =new StringPropertryParameterUtil();
	
	public static  StringPropertryParameterUtil getInstance(){
		if (stringPropertryParameterUtil == null){
			stringPropertryParameterUtil= new StringPropertryParameterUtil();
		}
		return stringPropertryParameterUtil;
	} 

	/**
	 * Metodo que genera un mapa clave-valor a partir de una cadena de propiedades
	 * con el formato [clave,valor];[clave,valor]
	 * @param propertiesValue
	 * @return Map<String,String>
	 * @throws FrameworkAplicacionException
	 *
	 */
	public Map<String,String> getConfiguredSystemPropertries(String propertiesValue) throws FrameworkAplicacionException  {
		// A null input returns null, while an empty string yields an empty map.
		if (propertiesValue == null){
			return null;
		}
		String[] lstResultSysId = StringUtils.split(propertiesValue, ";");
		Collection<String> lstSysId = null;
		Map<String, String> mapSystemUrl = null;
		if  (lstResultSysId != null)
		{
			lstSysId = Arrays.asList(lstResultSysId);
			mapSystemUrl = new HashMap<String, String>();
			String[] resultSysIdUrl;
            for(String sysIdUrl:lstSysId){
            	// An entry with fewer than two comma-separated parts fails at index 1 and is
            	// rethrown as FrameworkAplicacionException. Parts after the second are ignored,
            	// and a repeated key keeps its last value; for example, "[a, x];[b,y]" gives a→x
            	// and b→y.
            	resultSysIdUrl = StringUtils.split(sysIdUrl,",");
            	try {
            		mapSystemUrl.put(replaceStringSymbol(resultSysIdUrl[0],new String[]{"[","]"},""),
            				replaceStringSymbol(resultSysIdUrl[1],new String[]{"[","]"},""));
            	}catch(Exception e) {
            		throw new FrameworkAplicacionException("Eror al tomar los valores de la cadena de propiedades");
            	}
            }
			return mapSystemUrl;
		}
		else
		{
			throw new FrameworkAplicacionException("la lista de propiedades esta vacia");
		}
	}
	
	
	/**
	 * Removes every occurrence of each search string in turn, then trims the result.
	 */
	private String replaceStringSymbol(String value,String[] searchString,String replacevalue) {
		String resultvalue = value;
		for (String replace:searchString) {
			resultvalue = StringUtils.replace(resultvalue, replace, replacevalue);
		}
		return StringUtils.trim(resultvalue);
	}

}
