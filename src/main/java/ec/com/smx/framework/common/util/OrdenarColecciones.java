/*
 * Sorts collections either by a getter-named property of each element, through PropertyComparator,
 * or by the elements themselves, through COMPARADOR_BASICO; both paths end in
 * ClasesUtil.valorComparacion. The Collection overloads copy the input into a new ArrayList and
 * return that copy, leaving the input unchanged, while the List overload sorts the given list in
 * place.
 */
package ec.com.smx.framework.common.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Clase que contiene el algoritmo para ordenar colecciones de valores.
 *
 */
public class OrdenarColecciones {

	/**
	 * PropertyComparator reads these direction codes; any other value makes it treat every pair of
	 * elements as equal.
	 */
	public final static int ORDEN_ASC = 1;
	public final static int ORDEN_DESC = 2;

	/**
	 * The input is copied here, and sort copies it again, so the caller's collection is never
	 * reordered.
	 */
	public Collection ordenarAscendente (Collection colMapeos, String propiedad) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Collection colMapeosOrdenado = new ArrayList();
		colMapeosOrdenado.addAll(colMapeos);
		colMapeosOrdenado = sort(colMapeosOrdenado, propiedad, ORDEN_ASC);

		return colMapeosOrdenado;
	}

	public static void sort(List lista, String nombreAtributo, int tipoOrden) {
		Collections.sort(lista, new PropertyComparator(tipoOrden, nombreAtributo));
	}

	public static Collection sort(Collection coleccion,
			String nombreAtributo, int tipoOrden) {
		List lista = new ArrayList(coleccion);
		sort(lista, nombreAtributo, tipoOrden);
		return lista;
	}

	public static Collection sort(Collection coleccion,
			int tipoOrden) {
		List lista = new ArrayList(coleccion);
		// Compares the elements themselves; ORDEN_DESC reverses the order.
		Collections.sort(lista, tipoOrden == ORDEN_DESC ? Collections.reverseOrder(COMPARADOR_BASICO) : COMPARADOR_BASICO);
		return lista;
	}

	private static final Comparator COMPARADOR_BASICO = new Comparator() {
		public int compare(Object o1, Object o2) {
			return ClasesUtil.valorComparacion(o1, o2);
		}

	};

	}
