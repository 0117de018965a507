/*
 * Static helpers that copy an Object array into a typed wrapper array of the same length, one
 * element at a time. The String, Double, Float and Integer versions cast each element, so a null
 * element stays null and a mismatched one throws ClassCastException.
 */
package ec.com.smx.framework.common.util;

public class CastingUtil {

	 public static String[] castingWrapperArrayObjectToString(Object[] obj) 
     throws Exception { 
  		String vsresp[] =  new String[obj.length];
  		int p =0;
  		for (p=0; p<obj.length; p++){ 
  			vsresp[p] = (String) obj[p] ; 
  		}
 		return vsresp; 
   } 

	 public static Double[] castingWrapperArrayObjectToDouble(Object[] obj) 
     throws Exception { 
  		Double vsresp[] =  new Double[obj.length];
  		int p =0;
  		for (p=0; p<obj.length; p++){ 
  			vsresp[p] = (Double) obj[p] ; 
  		}
 		return vsresp; 
   } 

	
	 public static Float[] castingWrapperArrayObjectToFloat(Object[] obj) 
     throws Exception { 
  		Float vsresp[] =  new Float[obj.length];
  		int p =0;
  		for (p=0; p<obj.length; p++){ 
  			vsresp[p] = (Float) obj[p] ; 
  		}
 		return vsresp; 
   }

	/**
	 * Convierte un arreglo de objetos a un arreglo de Long
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	 public static Long[] castingWrapperArrayObjectToLong(Object[] obj) throws Exception { 
  		Long vsresp[] =  new Long[obj.length];
  		for (int p =0; p<obj.length; p++){ 
  			// Parses toString() rather than casting, so the String "42" and the Integer 42 both
  			// become 42L; a null element or non-numeric text throws.
  			vsresp[p] = Long.parseLong(obj[p].toString()) ; 
  		}
 		return vsresp;
	 }
	
	
	 public static Integer[] castingWrapperArrayObjectToInteger(Object[] obj) 
     throws Exception { 
  		Integer vsresp[] =  new Integer[obj.length];
  		int p =0;
  		for (p=0; p<obj.length; p++){ 
  			vsresp[p] = (Integer) obj[p] ; 
  		}
 		return vsresp; 
  } 
	
}
