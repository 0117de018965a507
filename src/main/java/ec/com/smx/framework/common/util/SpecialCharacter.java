/*
 * Holds a map from strings to strings together with an opening symbol character and a closing one;
 * it has no behaviour beyond its getters and setters.
 */
package ec.com.smx.framework.common.util;

import java.util.Map;

public class SpecialCharacter {
	private Map<String, String> caracteres;
	private char simboloInicial;
	private char simboloFinal;
	
	public Map<String, String> getCaracteres() {
		return caracteres;
	}
	public void setCaracteres(Map<String, String> caracteres) {
		this.caracteres = caracteres;
	}
	public char getSimboloFinal() {
		return simboloFinal;
	}
	public void setSimboloFinal(char simboloFinal) {
		this.simboloFinal = simboloFinal;
	}
	public char getSimboloInicial() {
		return simboloInicial;
	}
	public void setSimboloInicial(char simboloInicial) {
		this.simboloInicial = simboloInicial;
	}
	
}
