/*
 * Exercises ColeccionesUtil, OrdenarColecciones, ConverterUtil, CollectionMap and
 * CollectionOperation on three Registro fixtures read through getters by attribute name. Each test
 * builds a fresh list with registros(), so an in-place sort cannot leak into another check.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.collections.keyvalue.MultiKey;
import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.util.dto.Tree;
import ec.com.smx.framework.common.util.dto.TreeNode;

class ColeccionesUtilTest {

	private static final ColeccionesUtil UTIL = ColeccionesUtil.getInstance();

	/**
	 * Ana and Beto share ciudad and edad, so they fall into one group when partitioning and tie on
	 * edad when sorting.
	 */
	private static Registro ana = new Registro("Ana", "Quito", 30, 10.5);
	private static Registro luis = new Registro("Luis", "Guayaquil", 25, 20.0);
	private static Registro beto = new Registro("Beto", "Quito", 30, 5.25);

	private static List<Registro> registros() {
		return new ArrayList<Registro>(Arrays.asList(ana, luis, beto));
	}

	/**
	 * Assertions compare this toString text with bracketed names, so a wrong order shows as a
	 * readable list.
	 */
	private static String nombres(Collection<?> registros) {
		return registros.toString();
	}

	@Test
	void ordenaPorAtributos() throws Exception {
		List<Registro> lista = registros();
		// Luis (25) comes first; Ana and Beto tie at 30 and nombre breaks the tie, so Ana precedes
		// Beto.
		ColeccionesUtil.sort(lista, ColeccionesUtil.ORDEN_ASC, "edad", "nombre");
		assertEquals("[Luis, Ana, Beto]", nombres(lista));
		ColeccionesUtil.sort(lista, ColeccionesUtil.ORDEN_DESC, "edad", "nombre");
		assertEquals("[Beto, Ana, Luis]", nombres(lista));
		ColeccionesUtil.sort(lista, ColeccionesUtil.ORDEN_ASC, false, "toString");
		assertEquals("[Ana, Beto, Luis]", nombres(lista));

		List<Registro> entrada = registros();
		// This overload returns a new collection, here ordered by saldo 20.0, 10.5, 5.25, and
		// leaves entrada in its original order.
		Collection<?> copia = ColeccionesUtil.sort((Collection) entrada, ColeccionesUtil.ORDEN_DESC, "saldo");
		assertEquals("[Luis, Ana, Beto]", nombres(copia));
		assertEquals("[Ana, Luis, Beto]", nombres(entrada));
		assertEquals(Arrays.asList(3, 2, null), ColeccionesUtil.sort(Arrays.asList(2, null, 3), ColeccionesUtil.ORDEN_DESC));

		OrdenarColecciones.sort(entrada, "nombre", OrdenarColecciones.ORDEN_DESC);
		assertEquals("[Luis, Beto, Ana]", nombres(entrada));
		assertEquals(Arrays.asList(3, 2, null), OrdenarColecciones.sort(Arrays.asList(2, null, 3), OrdenarColecciones.ORDEN_DESC));
		assertEquals("[Luis, Ana, Beto]", nombres(new OrdenarColecciones().ordenarAscendente(registros(), "edad")));
		ColeccionesUtil.sort((List) null, ColeccionesUtil.ORDEN_ASC, "edad");
		// An unknown attribute fails with a message naming both the attribute and the record
		// class.
		IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
				() -> ColeccionesUtil.sort(registros(), ColeccionesUtil.ORDEN_ASC, "pais"));
		assertTrue(error.getMessage().contains("pais") && error.getMessage().contains(Registro.class.getName()));
	}

	@Test
	void buscaPorValoresDeAtributos() throws Exception {
		assertEquals("[Ana, Beto]", nombres(ColeccionesUtil.simpleSearch("ciudad", "Quito", registros())));
		// With the trailing true, uit matches Quito as part of the text; without it the same value
		// finds nothing.
		assertEquals("[Ana, Beto]", nombres(ColeccionesUtil.simpleSearch("ciudad", "uit", registros(), true)));
		assertTrue(ColeccionesUtil.simpleSearch("ciudad", "uit", registros()).isEmpty());
		// The final argument is the operator: = 25 gives Luis, > 25 gives Ana and Beto, and saldo
		// < 15.0 gives Ana (10.5) and Beto (5.25).
		assertEquals("[Luis]", nombres(ColeccionesUtil.searchWithConditions("edad", 25, registros(), false, "=")));
		assertEquals("[Ana, Beto]", nombres(ColeccionesUtil.searchWithConditions("edad", 25, registros(), false, ">")));
		assertEquals("[Ana, Beto]", nombres(ColeccionesUtil.searchWithConditions("saldo", 15.0, registros(), false, "<")));

		Map<String, Object> criterios = new HashMap<String, Object>();
		criterios.put("nombre", "Luis");
		assertEquals("[Luis]", nombres(ConverterUtil.buscarObjetosEnColeccion(registros(), criterios)));
		assertEquals("[Luis]", nombres(ConverterUtil.buscarObjetosEnColeccion(registros(), criterios, false)));
		assertTrue(ConverterUtil.buscarValorPropiedad(registros(), criterios));
		// All criteria must hold at once, and no record is both Luis and from Quito.
		criterios.put("ciudad", "Quito");
		assertTrue(!ConverterUtil.buscarValorPropiedad(registros(), criterios));

		// A null value leaves nombre unconstrained, so Ana and Beto match; each hit is an array of
		// position and record, Beto being at index 2.
		criterios.put("nombre", null);
		Collection<?> posiciones = ConverterUtil.buscarObjetosConPosicionEnColeccion(registros(), criterios);
		assertEquals(2, posiciones.size());
		Object[] segundo = (Object[]) new ArrayList<Object>(posiciones).get(1);
		assertEquals(2, segundo[0]);
		assertEquals(beto, segundo[1]);

		assertTrue(ConverterUtil.validaSiColeccionContieneDato(Arrays.asList(1, 2), "2"));
		assertTrue(!ConverterUtil.validaSiColeccionContieneDato(Arrays.asList(1, 2), "3"));
		assertTrue(ConverterUtil.validaSiColeccionContieneDato(null, "3"));
	}

	@Test
	void particionaUnaColeccion() {
		// Grouping by ciudad and edad gives two keys, (Quito, 30) and (Guayaquil, 25); a MultiKey
		// of equal values finds a group.
		Map<MultiKey, Object> mapa = UTIL.breakCollection(registros(), "ciudad", "edad");
		assertEquals(2, mapa.size());
		assertEquals("[Ana, Beto]", nombres((Collection<?>) mapa.get(new MultiKey("Quito", 30))));

		// Outer keys come from the first array and inner keys from the second, giving a map of
		// maps.
		Map<MultiKey, Object> anidado = UTIL.transformCollectionToMap(registros(), new String[] { "ciudad" },
				new String[] { "nombre" });
		Map<?, ?> quito = (Map<?, ?>) anidado.get(new MultiKey(new Object[] { "Quito" }));
		assertEquals("[Beto]", nombres((Collection<?>) quito.get(new MultiKey(new Object[] { "Beto" }))));

		// Tree levels follow the key arrays: ciudad nodes, then edad nodes whose leaves hold the
		// records in input order.
		Tree arbol = UTIL.transformCollectionToTree(registros(), new String[] { "ciudad" }, new String[] { "edad" });
		assertEquals(2, arbol.getNodes().size());
		for (TreeNode nodo : arbol.getNodes()) {
			if ("Quito".equals(nodo.getKeyValues()[0])) {
				TreeNode edad = nodo.getChilds().iterator().next();
				assertEquals(30, edad.getKeyValues()[0]);
				assertEquals(Arrays.asList(ana, beto), Arrays.asList(childValues(edad)));
			}
		}
		assertNull(UTIL.transformCollectionToTree(new ArrayList<Object>(), new String[] { "edad" }));

		// A key with one record maps to that record, a key with several to a list, and an absent
		// key to null.
		CollectionMap porCiudad = new CollectionMap(registros(), "ciudad");
		assertEquals(luis, porCiudad.get("Guayaquil"));
		assertEquals(Arrays.asList(ana, beto), porCiudad.get("Quito"));
		assertNull(porCiudad.get("Cuenca"));
	}

	private static Object[] childValues(TreeNode nodo) {
		List<Object> valores = new ArrayList<Object>();
		for (TreeNode hoja : nodo.getChilds()) {
			valores.add(hoja.getValue());
		}
		return valores.toArray();
	}

	@Test
	void seleccionaYResta() throws Exception {
		assertEquals("[Ana, Beto]", nombres(UTIL.selectWithIn(registros(), "ciudad", Arrays.asList("Quito", "Loja"))));
		assertEquals("[Luis]", nombres(UTIL.selectWithIn(registros(), "edad", 25, 40)));
		assertEquals("[Luis]", nombres(UTIL.selectWithNotIn(registros(), "ciudad", Arrays.asList("Quito"))));
		// The last flag controls case: true lets AN match Ana, false finds nothing.
		assertEquals("[Ana]", nombres(UTIL.selectWithEqual(registros(), "nombre", "AN", true)));
		assertTrue(UTIL.selectWithEqual(registros(), "nombre", "AN", false).isEmpty());

		// Records named in either list after the attribute are removed by nombre, leaving Beto.
		Collection<Registro> resto = UTIL.substract(registros(), "nombre", Arrays.asList(ana), Arrays.asList(luis));
		assertEquals("[Beto]", nombres(resto));
		// Null or empty source collections fail with FrameworkAplicacionException instead of
		// giving an empty result.
		assertThrows(FrameworkAplicacionException.class, () -> UTIL.substract(null, "nombre", registros()));
		assertThrows(FrameworkAplicacionException.class, () -> UTIL.substract(new ArrayList<Registro>(), "nombre", registros()));

		// search gives the position of the accepted element, Luis at 1, or -1 when none is
		// accepted.
		assertEquals(1, UTIL.search(registros(), PredicateUtils.equalPredicate(luis)));
		assertEquals(-1, UTIL.search(registros(), PredicateUtils.nullPredicate()));
	}

	@Test
	void recolectaDeSubcoleccionesYClona() {
		Registro pedido1 = new Registro("P1", null, 1, 0.0);
		pedido1.setLineas(Arrays.asList(lineaDe(ana), lineaDe(luis)));
		Registro pedido2 = new Registro("P2", null, 2, 0.0);
		pedido2.setLineas(Arrays.asList(lineaDe(beto)));
		// The dotted path walks each order's lineas and collects every line's detalle, flattened
		// across both orders in order.
		assertEquals(Arrays.asList(ana, luis, beto),
				new ArrayList<Object>(UTIL.collectFromSubcollections(Arrays.asList(pedido1, pedido2), "lineas.detalle")));

		ArrayList<Registro> originales = new ArrayList<Registro>(Arrays.asList(new Registro("Eva", "Loja", 40, 1.0)));
		// Renaming the clone must leave the original's nombre unchanged, so the copies are
		// separate records.
		Collection<Registro> clones = UTIL.clone(originales);
		Registro clon = clones.iterator().next();
		assertNotSame(originales.get(0), clon);
		clon.setNombre("Otra");
		assertEquals("Eva", originales.get(0).getNombre());
		assertNull(UTIL.clone(new ArrayList<Registro>()));
	}

	private static Registro lineaDe(Registro producto) {
		Registro linea = new Registro();
		linea.setDetalle(producto);
		return linea;
	}

	@Test
	void sumaAtributos() throws Exception {
		CollectionOperation<Registro> operacion = new CollectionOperation<Registro>();
		// edad sums 30 + 25 + 30 = 85 and saldo 10.5 + 20.0 + 5.25 = 35.75; an empty list sums to
		// 0.
		assertEquals(85, operacion.add(registros(), "edad"));
		assertEquals(35.75, operacion.add(registros(), "saldo"));
		assertEquals(0, operacion.add(new ArrayList<Registro>(), "edad"));
		// A record from the no-argument constructor makes the sum throw IllegalArgumentException;
		// a null list throws FrameworkAplicacionException.
		assertThrows(IllegalArgumentException.class,
				() -> operacion.add(Arrays.asList(ana, new Registro()), "edad"));
		assertThrows(FrameworkAplicacionException.class, () -> operacion.add(null, "edad"));
	}
}
