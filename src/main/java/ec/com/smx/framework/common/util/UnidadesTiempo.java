/*
 * Pairs three time units with their java.util.Calendar field constants, which getUnidadCalendario
 * returns for use with Calendar field methods.
 */
package ec.com.smx.framework.common.util;

import java.util.Calendar;

public enum UnidadesTiempo {
	DIAMES(Calendar.DAY_OF_MONTH), MES(Calendar.MONTH), ANIO(Calendar.YEAR);
	final private int unidadCalendario;

	private UnidadesTiempo(int unidadCalendario) {
		this.unidadCalendario = unidadCalendario;
	}

	public int getUnidadCalendario() {
		return unidadCalendario;
	}
}
