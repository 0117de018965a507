package ec.com.smx.framework.common.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase para para eliminar de un string los caracteres especiales y reemplazarlos con
 * uno normal.
 * 
 * <p>
 * Utiliza un patron singleton
 * 
 */
public final class SpecialCharactersUtil {
	/**
	 * Filled only in the constructor and only read afterwards, so the single shared instance never
	 * changes.
	 */
	private final Map<Character, Character> caracterEspecialMap = new HashMap<Character, Character>();
	private static final SpecialCharactersUtil INSTANCIA = new SpecialCharactersUtil();

	private SpecialCharactersUtil() {
		// Only Spanish accented vowels and ñ are mapped; any other character, ü included, is
		// returned unchanged.
		caracterEspecialMap.put('Ñ', 'N');
		caracterEspecialMap.put('ñ', 'n');
		caracterEspecialMap.put('Á', 'A');
		caracterEspecialMap.put('á', 'a');
		caracterEspecialMap.put('É', 'E');
		caracterEspecialMap.put('é', 'e');
		caracterEspecialMap.put('Í', 'I');
		caracterEspecialMap.put('í', 'i');
		caracterEspecialMap.put('Ó', 'O');
		caracterEspecialMap.put('ó', 'o');
		caracterEspecialMap.put('Ú', 'U');
		caracterEspecialMap.put('ú', 'u');
	}

	/**
	 * Metodo para obtener el caracter equivalente a uno especial.
	 * 
	 * @param caracter
	 *            carecter a consultar si tiene un equivalente en el mapa
	 *            <code>caracterEspecialMap</code>
	 * @return el caracter equivalente a un caracter especial. Si ese caracter
	 *         no se encuentra en el mapa,retorna el mismo parametro.
	 */
	public char getEquivalentNonSpecialCharacter(char caracter) {
		Character equivalente = caracterEspecialMap.get(caracter);
		if (equivalente == null) {
			equivalente = caracter;
		}
		return equivalente.charValue();
	}

	public static SpecialCharactersUtil getInstance() {
		return INSTANCIA;
	}

	/**
	 * Metodo para obtener el nombre con caracteres normales
	 * 
	 * @param nombre
	 *            nombre a validar
	 * @return nombre con caraceres normales
	 */
	public String getStringWithoutSpecialCharacters(String nombre) {
		// Null and empty input come back as they are.
		if (StringUtils.isEmpty(nombre)) {
			return nombre;
		}

		char[] caracteresNombre = nombre.toCharArray();

		int i = 0;

		for (char caracter : caracteresNombre) {
			// Overwrites each slot after reading it, so replacing within the same array is
			// correct.
			caracteresNombre[i++] = getEquivalentNonSpecialCharacter(caracter);
		}
		return String.valueOf(caracteresNombre);
	}

}
