/*
 * Mutable holder of a name string and a value string, created empty or with both, and read or
 * changed through plain getters and setters.
 */
package ec.com.smx.framework.common.util;

public class Value {

	private String nombre, valor;

	public Value() {
		super();
	}

	public Value(String snombre, String svalor) {
		this.nombre = snombre;
		this.valor = svalor;
	}

	public String getNombre() {
		return nombre;
	}

	public String getValor() {
		return valor;
	}

	public void setNombre(String sdata) {
		this.nombre = sdata;
	}

	public void setValor(String sdata) {
		this.valor = sdata;
	}

}
