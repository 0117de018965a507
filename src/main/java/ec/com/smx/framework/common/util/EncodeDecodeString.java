package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Clase utilizada para encode y decode de caracteres
 * 
 */
public class EncodeDecodeString {

	/** Mantiene una lista de caracteres especiales */
	private static Map<String, String> caracteres = null;

	/** Contiene la instancia de los caracteres especiales HTML */
	public static SpecialCharacter caracteresHTML = null;

	/**
	 * Contiene la instancia de los caracteres especiales correspondientes a los
	 * c&oacute;digos ASCII
	 */
	public static SpecialCharacter caracteresASCCI = null;
	static {

		// Inicializo las listas
		caracteresHTML = new SpecialCharacter();
		caracteresASCCI = new SpecialCharacter();
		String com = "\""; // Comillas
		String apos = "'"; // Apostrofe

		// Defino los valores para caracteres especiales HTML
		caracteresHTML.setSimboloInicial('&');
		caracteresHTML.setSimboloFinal(';');

		caracteres = new HashMap<String, String>();
		caracteres.put("\u00C0", caracteresHTML.getSimboloInicial() + "Agrave" + caracteresHTML.getSimboloFinal());
		caracteres.put("\u00C1",caracteresHTML.getSimboloInicial() + "Aacute" + caracteresHTML.getSimboloFinal());
		caracteres.put("\u00C9", caracteresHTML.getSimboloInicial() + "Eacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00C8", caracteresHTML.getSimboloInicial() + "Egrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00C9", caracteresHTML.getSimboloInicial() + "Eacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00CC", caracteresHTML.getSimboloInicial() + "Igrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00CD", caracteresHTML.getSimboloInicial() + "Iacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00D2", caracteresHTML.getSimboloInicial() + "Ograve"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00D3", caracteresHTML.getSimboloInicial() + "Oacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00D9", caracteresHTML.getSimboloInicial() + "Ugrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00DA", caracteresHTML.getSimboloInicial() + "Uacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00E0", caracteresHTML.getSimboloInicial() + "agrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00E1", caracteresHTML.getSimboloInicial() + "aacute"	+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00E8", caracteresHTML.getSimboloInicial() + "egrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00E9", caracteresHTML.getSimboloInicial() + "eacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00EC", caracteresHTML.getSimboloInicial() + "igrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00ED", caracteresHTML.getSimboloInicial() + "iacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00F2", caracteresHTML.getSimboloInicial() + "ograve"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00F3", caracteresHTML.getSimboloInicial() + "oacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00F9", caracteresHTML.getSimboloInicial() + "ugrave"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00FA", caracteresHTML.getSimboloInicial() + "uacute"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00F1", caracteresHTML.getSimboloInicial() + "ntilde"+ caracteresHTML.getSimboloFinal());
		caracteres.put("\u00D1", caracteresHTML.getSimboloInicial() + "Ntilde"+ caracteresHTML.getSimboloFinal());
		caracteres.put(com, caracteresHTML.getSimboloInicial() + "quot" + caracteresHTML.getSimboloFinal());
		caracteres.put(apos, caracteresHTML.getSimboloInicial() + "#39" + caracteresHTML.getSimboloFinal());
		
		caracteresHTML.setCaracteres(caracteres);

		// Defino los valores para caracteres especiales codigos ASCCI
		caracteresASCCI.setSimboloInicial(':');
		caracteresASCCI.setSimboloFinal(';');

		caracteres = new HashMap<String, String>();
		caracteres.put(com, caracteresASCCI.getSimboloInicial() + "34"	+ caracteresASCCI.getSimboloFinal());
		caracteres.put("&", caracteresASCCI.getSimboloInicial() + "38"+ caracteresASCCI.getSimboloFinal());
		caracteres.put(apos, caracteresASCCI.getSimboloInicial() + "39"	+ caracteresASCCI.getSimboloFinal());
		
		caracteresASCCI.setCaracteres(caracteres);
	}

	/**
	 * Codifica los caracteres del texto recibido, de acuerdo a la configuraci&oacute;n recibida.
	 * 
	 * @param texto
	 *            Texto a iterar
	 * @param specialCharacter
	 *            Configuraci&oacute;n de caracteres especiales
	 * @return Texto final codificado
	 */
	public static String encodeString(String texto, SpecialCharacter specialCharacter) {

		StringBuffer buffer = null;
		String caracter = null;
		String valor = null;

		if ((texto != null) && (specialCharacter != null)) {

			buffer = new StringBuffer();

			for (int i = 0; i < texto.length(); i++) {
				caracter = String.valueOf(texto.charAt(i));
				valor = buscarValorCaracterEspecial(caracter, specialCharacter);

				// Si el valor encontrado es diferente de null, significa
				// que es un caracter especial
				if (valor != null) {
					buffer.append(valor);
				} else {
					buffer.append(caracter);
				}
			}

			texto = buffer.toString();
		}

		return texto;
	}

	/**
	 * Decodifica los caracteres del texto recibido, de acuerdo a la configuraci&oacute;n recibida.
	 * 
	 * @param texto
	 *            Texto a evaluar
	 * @param specialCharacter
	 *            Configuraci&oacute;n de caracteres especiales
	 * @return Texto final decodificado
	 */
	public static String decodeString(String texto, SpecialCharacter specialCharacter) {

		StringBuffer buffer = null;
		StringBuffer secuencia = null;
		int i = 0, j = 0, longitudCaracterEspecial = 0;
		char c, simboloInicial = '\0', simboloFinal = '\0';

		if ((texto != null) && (specialCharacter != null)) {

			buffer = new StringBuffer();
			simboloInicial = specialCharacter.getSimboloInicial();
			simboloFinal = specialCharacter.getSimboloFinal();

			// Recorro el texto recibido verificando que caracterres son
			// especiales
			for (i = 0; i < texto.length(); i++) {

				c = texto.charAt(i);

				if (c == simboloInicial) {

					secuencia = new StringBuffer();
					c = simboloInicial;

					for (j = i; j < texto.length(); j++) {

						c = texto.charAt(j);
						secuencia.append(c);

						LogFramework.getLogger().info("d=" + c+ " str=" + secuencia);

						if (c == simboloFinal) {

							break;

						} else if ((c == simboloInicial) && (j != i)) {

							LogFramework.getLogger().info("ingre");
							longitudCaracterEspecial = secuencia.length();
							buffer.append(secuencia.substring(0, longitudCaracterEspecial - 1));
							secuencia.delete(0, longitudCaracterEspecial);
							secuencia.append(c);
						}
					}

					String valor = null;

					if (c == simboloFinal) {

						LogFramework.getLogger().info("ingre2");
						valor = buscarValorCaracterHTML(secuencia.toString(),specialCharacter);
						LogFramework.getLogger().info("ingre3: " + valor);
					}

					if (valor != null) {
						buffer.append(valor);
					} else {
						buffer.append(secuencia);
					}

					i = j;
				} else {
					buffer.append(c);
				}
			}

			texto = buffer.toString();
		}

		return texto;
	}

	/**
	 * Busca un valor en la entrada de la configuraci&oacute;n de caracterres
	 * especiales Para c&oacute;digos ASCI, palabras de caracterres especiales y
	 * para caracterres con tildes
	 * 
	 * @param caracter
	 *            Caracter a buscar
	 * @param specialCharacter
	 *            Instancia que contiene la configuraci&oacute;n de caracterres
	 *            especiales
	 * @return el equivalente especial del caracter, o null si no es especial
	 */
	private static String buscarValorCaracterEspecial(String caracter,
			SpecialCharacter specialCharacter) {

		Map.Entry e = null;
		String valor = null;

		for (Iterator it = specialCharacter.getCaracteres().entrySet().iterator(); it.hasNext();) {
			e = (Map.Entry) it.next();
			if (caracter.equals(e.getKey().toString())) {
				valor = e.getValue().toString();
				break;
			}
		}

		return valor;
	}

	/**
	 * Busca el caracter correspondiente a una secuencia especial
	 * 
	 * @param letter
	 *            Secuencia especial a buscar
	 * @param specialCharacter
	 *            Configuraci&oacute;n de caracteres especiales
	 * @return el caracter correspondiente, o null si no se encuentra
	 */
	private static String buscarValorCaracterHTML(String letter,SpecialCharacter specialCharacter) {

		Map.Entry e = null;
		String valor = null;

		for (Iterator it = specialCharacter.getCaracteres().entrySet().iterator(); it.hasNext();) {
			e = (Map.Entry) it.next();
			if (letter.equals(e.getValue().toString())) {
				valor = e.getKey().toString();
				break;
			}
		}

		return valor;
	}

	/**
	 * Realiza el encode del texto recibido sobre caracteres especiales HTML
	 * 
	 * @param texto
	 *            Texto a evaluar
	 * @return Texto final codificado
	 */
	public static String encodeStringHTML(String texto) {
		return EncodeDecodeString.encodeString(texto, caracteresHTML);
	}

	/**
	 * Realiza el encode del texto recibido sobre caracteres
	 * 
	 * @param texto
	 *            Texto a evaluar
	 * @return Texto final codificado
	 */
	public static String encodeStringASCCI(String texto) {
		return EncodeDecodeString.encodeString(texto, caracteresASCCI);
	}

	/**
	 * Realiza el decode del texto recibido sobre caracteres HTML
	 * 
	 * @param texto
	 *            Texto a evaluar
	 * @return Texto final decodificado
	 */
	public static String decodeStringHTML(String texto) {
		return EncodeDecodeString.decodeString(texto, caracteresHTML);
	}

	/**
	 * Realiza el decode del texto recibido sobre caracteres ASCCI
	 * 
	 * @param texto
	 *            Texto a evaluar
	 * @return Texto final decodificado
	 */
	public static String decodeStringASCCI(String texto) {
		return EncodeDecodeString.decodeString(texto, caracteresASCCI);
	}
}
