/*
 * Round-trips a Registro through query parameters with RequestSerializer, using a map from bean
 * property names to parameter names. Serializing appends mapped, non-null values to a base URL;
 * deserializing reads only mapped parameters back into the bean, converting the text to each
 * property's type.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RequestSerializerTest {

	@Test
	void serializaYDeserializa() {
		// ciudad and saldo stay null, so they produce no parameter.
		Registro registro = new Registro("Ana", null, 30, null);
		registro.setEtiquetas(new String[] { "x", null, "y" });
		Map<String, String> mapeo = new HashMap<String, String>();
		mapeo.put("nombre", "n");
		mapeo.put("edad", "e");
		mapeo.put("etiquetas", "tag");

		// The base URL already holds a query, so parameters follow an ampersand; without one a
		// question mark is added.
		String url = RequestSerializer.serializarObjetoEnUrl("http://localhost/app.do?modo=1", registro, mapeo);
		assertTrue(url.startsWith("http://localhost/app.do?modo=1&"), url);
		// Parameter order is not fixed, so the pieces are compared as a set; the null array
		// element is skipped and each other element repeats the tag name.
		assertEquals(new HashSet<String>(Arrays.asList("n=Ana", "e=30", "tag=x", "tag=y")),
				new HashSet<String>(Arrays.asList(url.substring(url.indexOf('&') + 1).split("&"))));
		assertTrue(RequestSerializer.serializarObjetoEnUrl("http://localhost/app.do", registro, mapeo)
				.startsWith("http://localhost/app.do?"));

		Map<String, String[]> peticion = new HashMap<String, String[]>();
		peticion.put("n", new String[] { "Luis" });
		peticion.put("e", new String[] { "41" });
		peticion.put("tag", new String[] { "a", "b" });
		peticion.put("ciudad", new String[] { "Quito" });
		Registro leido = new Registro();
		// ciudad is in the request but unmapped, so it is ignored; e is converted to the Integer
		// 41.
		RequestSerializer.desSerializarParametrosURL(leido, peticion, mapeo);
		assertEquals("Luis", leido.getNombre());
		assertEquals(Integer.valueOf(41), leido.getEdad());
		assertArrayEquals(new String[] { "a", "b" }, leido.getEtiquetas());
		assertNull(leido.getCiudad());

		mapeo.put("telefonos", "tel");
		peticion.put("tel", new String[] { "0991", "0992" });
		// A multi-valued parameter fills a List property as well as an array.
		RequestSerializer.desSerializarParametrosURL(leido, peticion, mapeo);
		assertEquals(Arrays.asList("0991", "0992"), leido.getTelefonos());
		// A bean with no values still gets the question mark.
		assertEquals("http://h/x.do?", RequestSerializer.serializarObjetoEnUrl("http://h/x.do", new Registro(), mapeo));
		// Values are form-encoded: space as plus, & as %26 and = as %3D.
		assertEquals("http://h/x.do?n=Ana+%26+Luis%3D1",
				RequestSerializer.serializarObjetoEnUrl("http://h/x.do", new Registro("Ana & Luis=1", null, null, null), mapeo));
	}
}
