/*
 * Compares two objects by a named property: it reads each value with ClasesUtil.invocarMetodoGet
 * and ranks the pair with ClasesUtil.valorComparacion.
 */
package ec.com.smx.framework.common.util;

import java.util.Comparator;

/**
 * Comparador de propiedades de objetos.
 *
 */
public class PropertyComparator implements Comparator{

	private int tipoOrden;
	private String nombreAtributo;

	public PropertyComparator(int tipoOrden, String nombreAtributo) {
		this.tipoOrden = tipoOrden;
		this.nombreAtributo = nombreAtributo;
	}

	public int compare(Object o1, Object o2) {
		int valor = 0;
		Object objetoValor1 = null;
		Object objetoValor2 = null;

		if (tipoOrden == OrdenarColecciones.ORDEN_ASC
				|| tipoOrden == OrdenarColecciones.ORDEN_DESC) {

			// For descending order it swaps which object supplies each value, so the result flips
			// without being negated.
			switch (tipoOrden) {
			case OrdenarColecciones.ORDEN_ASC:
				objetoValor1 = ClasesUtil.invocarMetodoGet(o1, nombreAtributo);
				objetoValor2 = ClasesUtil.invocarMetodoGet(o2, nombreAtributo);
				break;
			case OrdenarColecciones.ORDEN_DESC:
				objetoValor1 = ClasesUtil.invocarMetodoGet(o2, nombreAtributo);
				objetoValor2 = ClasesUtil.invocarMetodoGet(o1, nombreAtributo);
				break;
			}

			valor = ClasesUtil.valorComparacion(objetoValor1, objetoValor2);
		}
		// A direction code other than ORDEN_ASC or ORDEN_DESC leaves valor at 0, so all pairs
		// compare equal.
		return valor;
	}

}
