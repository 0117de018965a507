package ec.com.smx.framework.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fecha juliana (ordinal) del dia actual: el a&ntilde;o seguido del dia del a&ntilde;o en tres
 * d&iacute;gitos, por ejemplo 2026351, o 26351 con el a&ntilde;o abreviado.
 */
public class JulianDay {

	/**
	 * @return la fecha juliana de hoy con el a&ntilde;o en cuatro d&iacute;gitos
	 */
	public String getGregorianToJulian() {
		return getGregorianToJulian(Boolean.FALSE);
	}

	/**
	 * @param shortenYearFormat true para el a&ntilde;o en dos d&iacute;gitos; null o false para
	 *        cuatro
	 * @return la fecha juliana de hoy
	 */
	public String getGregorianToJulian(Boolean shortenYearFormat) {
		String patron = Boolean.TRUE.equals(shortenYearFormat) ? "yyDDD" : "yyyyDDD";
		return new SimpleDateFormat(patron).format(new Date());
	}
}
