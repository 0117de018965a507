package ec.com.smx.framework.common.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Clase que representa un conjunto de herramientas varias para el manejo de objetos
 * de tipo String.
 *
 */
public class StringUtil {
	
	public static final String BLANK = " ";
	/**
	 * Compara dos cadenas
	 * @param cadena1 Valor 1
	 * @param cadena2 Valor 2
	 * @return Diferencia entre cadena 1 y cadena 2
	 */
	public static int compareCadenas(String cadena1, String cadena2){
	    // Compares character by character and returns the difference of the first pair that
	    // differs. When one string is a prefix of the other, it returns 1 if cadena1 is longer and
	    // -1 if cadena2 is longer. For example, "ab" against "abc" gives -1. An empty cadena1
	    // gives 0, and an empty cadena2 against a non-empty cadena1 gives 1.
	    int valor1=0,valor2=0;		    
	    for (int i=0;i<cadena1.length();i++){
	      if (cadena2.length()==0){
	        valor1=1;
	        break;
	      }
	      valor1=cadena1.charAt(i);
	      valor2=cadena2.charAt(i) ;
	      if (valor1!=valor2) break;
	      else{
	      	// The prefix checks are reached only when the characters at i are equal.
	      	if (i==cadena2.length()-1 && i<cadena1.length()-1){
	            valor1=1;	
	            valor2=0;	            
	            break;
	        }
	      	if (i==cadena1.length()-1 && i<cadena2.length()-1){
	            valor1=0;	
	            valor2=1;
	            break;
	        }
	      }	      		      	
	    }    
	    return valor1-valor2;
  }
	
	/**
	 * Retorna la posicion que ocupa un caracter en una cadena de texto
	 * @param cadena Valor
	 * @param caracter Caracter a buscar
	 * @return Posicion del caracter en la cadena
	 */
	public static int posicionCaracter(String cadena, char caracter){
	    int i=0;	    
	    boolean encontrado =false;
	    if (cadena!=null) {
		    // i is advanced after each test, so a match sits at i-1. A null string or a missing
		    // character gives -1.
		    while (i<cadena.length() && !encontrado){
		    	  encontrado=cadena.charAt(i)==caracter;
		        i++;
		    }
	    }
	    if (encontrado)
	    	return i-1;	    
	    return -1;
	}
	/**
	 * Remplaza un patron por un valor
	 * @param texto
	 * @param patron
	 * @param valor
	 * @return cadena con la cadena original e la que se reemplazo el patron
	 */
	public static String reemplazarPatron(String texto, String patron, String valor) {
		int i = 0, ant = 0;
		int len = patron != null ? patron.length() : 0;
		StringBuffer result = new StringBuffer();
		// A null or empty texto or patron, or a null valor, returns null rather than the input.
		if(texto != null && !texto.equals("") && patron != null && !patron.equals("") && 
			valor != null) {
			// The search resumes after the inserted value, so replaced text is never scanned
			// again. Matches do not overlap, for example "aaa" with "aa" to "b" gives "ba".
			while((i = texto.indexOf(patron,ant)) >= 0) {
				result.append(texto.substring(ant,i)); 
				result.append(valor);
				ant = i + len;
		    } 
		    result.append(texto.substring(ant)); 
		    return result.toString(); 
		}else{
			return null;
		}
	}
	/**
	 * Reemplaza caracteres por cadenas es.
	 * @param cadenaOriginal Cadena con la que se esta trabajando.
	 * @param caracteres HashMap con Character original y String de reemplazo.
	 **/
	public static String reemplazarCaracteres(String cadenaOriginal, Map<Character,String> caracteres)
		{
    
		StringBuffer cadenaResultado=null;
		    			
		    // A null string, or a null or empty map, returns null instead of the original text.
		    if(cadenaOriginal!=null && caracteres!=null && !caracteres.isEmpty()){
		    		cadenaResultado= new StringBuffer(cadenaOriginal);
		        reemplazarCaracteres(cadenaResultado, caracteres);            
		        return cadenaResultado.toString();
		    }else 
		        return null;
					
		}
	/**
	 * Reemplaza caracteres por cadenas es.
	 * @param cadena String con la que se está trabajando Mutable
	 * @param caracteres HashMap con Character original y String de reemplazo.
	 * **/ 
	
	public static void reemplazarCaracteres(StringBuffer cadena, Map<Character,String> caracteres)
	{
	   int longitudCadena=0;
	   int i=0;
	   
	   if(cadena!=null)
	   {
	       longitudCadena=cadena.length();
	       
	       // The length is refreshed after every replacement because a replacement can be longer
	       // or shorter than one character.
	       while(i<longitudCadena)
	       {
	           Character caracterOriginal= cadena.charAt(i);
	           String cadenaReemplazo=caracteres.get(caracterOriginal);
	           
	           if(cadenaReemplazo!=null)
	           {
	           
	               cadena.replace(i, i+1, String.valueOf(cadenaReemplazo));
	               longitudCadena=cadena.length();
	               
	               // The index jumps past the inserted text so its characters are not replaced
	               // again. For example, ' ' to "%20" at index 3 moves i to 6. An empty
	               // replacement keeps i, so the next character is examined in that slot.
	               i+=cadenaReemplazo.length();
	           }
	           
	           else{
	               i++;
	           }       
	       }
	   }    
	}
	
	/**
	 * Operación de reemplazo de caracteres de una cadena de texto
	 * @param cadenaOriginal Cadena
	 * @param cadenaBusqueda A buscar
	 * @param cadenaReemplazo Por reemplazar
	 */
	public static void reemplazar(StringBuilder cadenaOriginal, String cadenaBusqueda, String cadenaReemplazo){
		
		int posicionCadenaReemplazo=-1;
		int longitudCadenaReemplazo=0;
		
		longitudCadenaReemplazo=cadenaBusqueda.length();
		
		// Each pass searches from the start, so text produced by an earlier replacement is
		// searched again. The loop ends when no occurrence remains. A replacement that holds the
		// searched text is not searched again, and an empty searched text replaces nothing.
		int inicioBusqueda=0;
		do{
			
			posicionCadenaReemplazo=longitudCadenaReemplazo>0 ? cadenaOriginal.indexOf(cadenaBusqueda, inicioBusqueda) : -1;
			
			if (posicionCadenaReemplazo!=-1)
			{
				cadenaOriginal.replace(posicionCadenaReemplazo, longitudCadenaReemplazo+posicionCadenaReemplazo, cadenaReemplazo);
				if (cadenaReemplazo.contains(cadenaBusqueda))
					inicioBusqueda=posicionCadenaReemplazo+cadenaReemplazo.length();
			}
			
		}while(posicionCadenaReemplazo!=-1);
		
	}
	
	/**
	 * Reemplaza caracteres por cadenas es encoding url.
	 * @param cadena Cadena con la que se está trabajando.
	 * @return reemplazado caracteres
	 **/
	public static String reemplazarCadenaEncodingUrl(String cadena)
	{	
		Map<Character,String> caracteres = obtenerTablaEncodingUrl();
		String cadenaEncoding = reemplazarCaracteres(cadena, caracteres);
		
		return cadenaEncoding;
	}
	
	/**
	 * Obtiene tabla encoding url.
	 * @return the map
	 */
	private static Map<Character,String> obtenerTablaEncodingUrl()
	{
		// The map is built anew on every call. Only characters present in it are escaped, and
		// every other character passes through unchanged.
		Map<Character,String> caracteres= new HashMap<Character, String>();
		
		caracteres.put(' ', "%20");
		
		// Only the first character of each message becomes a key, and a later key equal to an
		// earlier one overwrites it.
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.a").charAt(0),"%C1");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.e").charAt(0),"%C9");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.i").charAt(0),"%CD");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.o").charAt(0),"%D3");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.u").charAt(0),"%DA");
		
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.may.n").charAt(0),"%D1");
		
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.a").charAt(0),"%E1");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.e").charAt(0),"%E9");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.i").charAt(0),"%ED");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.o").charAt(0),"%F3");
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.u").charAt(0),"%FA");
		
		caracteres.put(MessagesUtil.getString("ec.com.smx.framework.commons.character.latin.tilde.min.n").charAt(0),"%F1");
		
		return caracteres;
	}
	
	/**
	 * Método utilizado para completar una cadena de caracteres
	 *
	 * @param String - baseString, referencia a la cadena que se completará 
	 * @param int - fillerLength, cantidad total de caracteres que tendra la cadena completa 
	 * @param char - fillerCharacter, caracter con el que se completará la cadena base. 
	 * @param boolean - isLeftFiller, indicador si se completará por la izquierda o derecha.
	 * @return String - datoCompleto, cadena completa.
	 * 
	 */
	private static String filler(String baseString, int fillerLength, char fillerCharacter, boolean isLeftFiller){
		char fillerCharacters[] = null;
		int baseStringLength = 0;
		// A null base, a non-positive length, or a base already at least that long is returned
		// unchanged and never truncated. For example, leftFiller("42", 5, '0') gives "00042".
		if(baseString!=null && fillerLength>0){
			baseStringLength = baseString.length();
			if (baseStringLength < fillerLength){
				fillerCharacters = new char[fillerLength-baseStringLength];
				Arrays.fill(fillerCharacters, fillerCharacter);
				if(isLeftFiller) return String.valueOf(fillerCharacters)+baseString;
				else return baseString+String.valueOf(fillerCharacters);
			}
		}
		return baseString;
	}
	
	/**
	 * Método utilizado para completar una cadena de caracteres por la IZQUIERDA.
	 *
	 * @param String - baseString, referencia a la cadena que se completará 
	 * @param int - fillerLength, cantidad total de caracteres que tendra la cadena completa 
	 * @param char - fillerCharacter, caracter con el que se completará la cadena base. 
	 * @return String - datoCompleto, cadena completa.
	 * 
	 */
	public static String leftFiller(String baseString, int fillerLength, char fillerCharacter) {
		return filler(baseString, fillerLength, fillerCharacter, true);
	}
	
	/**
	 * Método utilizado para completar una cadena de caracteres por la DERECHA.
	 *
	 * @param String - baseString, referencia a la cadena que se completará 
	 * @param int - fillerLength, cantidad total de caracteres que tendra la cadena completa 
	 * @param char - fillerCharacter, caracter con el que se completará la cadena base. 
	 * @return String - datoCompleto, cadena completa.
	 * 
	 */
	public static String rightFiller(String baseString, int fillerLength, char fillerCharacter) {
		return filler(baseString, fillerLength, fillerCharacter, false);
	}
	
	/**
	 * Escapar caracteres
	 * @param texto
	 * @param tipoEscape
	 * @return
	 */
	public static String scapeString(String texto,String tipoEscape){

		// Null or empty text or type, or an unknown type, returns null. Type names must match
		// exactly, including case.
		if ( StringUtils.isNotEmpty(texto) && StringUtils.isNotEmpty(tipoEscape) ){

			if ( tipoEscape.compareTo("html") == 0 ){
				return StringEscapeUtils.escapeHtml4(texto);
			}else if ( tipoEscape.compareTo("xml") == 0 ){
				return StringEscapeUtils.escapeXml(texto);
			}else if ( tipoEscape.compareTo("unicode_java") == 0 ){
				return StringEscapeUtils.escapeJava(texto);
			}
		}

		return null;
	}
	
}
