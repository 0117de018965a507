/*
 * Checks that AnotacionesUtil reads the InformacionMetodo and InformacionParametro annotations of
 * a method found by reflection and returns their values as object arrays.
 */
package ec.com.smx.framework.common.anotaciones.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.anotaciones.InformacionMetodo;
import ec.com.smx.framework.common.anotaciones.InformacionParametro;

class AnotacionesUtilTest {

	@InformacionMetodo(descripcion = "Saluda")
	public void saludar(@InformacionParametro(nombre = "nombre", descripcion = "A quien", ejemplosValores = { "Ana",
			"Luis" }) String nombre, int veces) {
	}

	@Test
	void leeLasAnotaciones() throws Exception {
		// getMethod finds saludar only because it is public, and the parameter types must match
		// its String and int signature exactly.
		Method metodo = getClass().getMethod("saludar", String.class, int.class);
		assertArrayEquals(new Object[] { "Saluda" }, AnotacionesUtil.obtenerDatosAnotacionInformacionMetodo(metodo));
		Object[] datos = AnotacionesUtil.obtenerDatosAnotacionInformacionParametro(metodo, 0);
		assertEquals("nombre", datos[0]);
		assertEquals("A quien", datos[1]);
		assertArrayEquals(new String[] { "Ana", "Luis" }, (String[]) datos[2]);
		// The int parameter carries no annotation, so asking for index 1 must give null.
		assertNull(AnotacionesUtil.obtenerAnotacionInformacionParametro(metodo, 1));
	}
}
