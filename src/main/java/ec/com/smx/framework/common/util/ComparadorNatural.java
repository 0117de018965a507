package ec.com.smx.framework.common.util;

import java.util.Comparator;

/**
 * Comparador natural. Permite comparar 2 objetos, usando su m&eacute;todo
 * nativo de comparaci&oacute;n: {@link Comparable#compareTo(Object)}
 *
 */
@SuppressWarnings({"rawtypes"})
public class ComparadorNatural implements Comparator {

	private int tipoOrden = 0;

	public ComparadorNatural(int tipoOrden) {
		super();
		this.tipoOrden = tipoOrden;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object object1, Object object2) {

		Object oa = null;
		Object ob = null;

		if (tipoOrden == ComparadorBeanFramework.ORDEN_ASC) {
			oa = object1;
			ob = object2;
		} else {
			oa = object2;
			ob = object1;
		}

		return ClasesUtil.valorComparacion(oa, ob);
	}
}
