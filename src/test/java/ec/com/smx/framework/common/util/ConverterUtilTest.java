/*
 * Checks ConverterUtil's date arithmetic and date wording, number and text formatting, array and
 * property helpers, and a Registro round trip through a DOM element, plus BDURIResolver serving an
 * included stylesheet to an XSLT transform. The default zone is pinned to UTC so results do not
 * depend on the machine.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ConverterUtilTest {

	@BeforeAll
	static void zonaFija() {
		// The JVM-wide default stays changed for any later test in the same run.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	private static Date fecha(int anio, int mes, int dia, int hora, int minuto) {
		// Takes a one-based month and subtracts one for GregorianCalendar's zero-based months.
		return new GregorianCalendar(anio, mes - 1, dia, hora, minuto).getTime();
	}

	@Test
	void calculaFechas() throws Exception {
		assertEquals(31, ConverterUtil.returnDateDiff("2024-01-15", "2024-02-15"));
		Calendar inicio = ConverterUtil.stringToGregorianCalendar("2020-05-20");
		// Only completed years count: one day short of the fourth anniversary gives 3.
		assertEquals(4, ConverterUtil.returnDateDiff(inicio, ConverterUtil.stringToGregorianCalendar("2024-05-20"), Calendar.YEAR));
		assertEquals(3, ConverterUtil.returnDateDiff(inicio, ConverterUtil.stringToGregorianCalendar("2024-05-19"), Calendar.YEAR));
		// One day short of 14 months gives 13.
		assertEquals(13, ConverterUtil.returnDateDiff("2020-05-20", "2021-07-19", Calendar.MONTH));
		assertEquals(1, ConverterUtil.returnDateDiff(ConverterUtil.stringToGregorianCalendar("2024-03-01"),
				ConverterUtil.stringToGregorianCalendar("2025-03-01"), Calendar.YEAR));
		// Clocks in this zone spring forward between these two days, leaving 23 hours between
		// midnights, yet the expected difference is still one day.
		Calendar antesDelCambio = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));
		antesDelCambio.clear();
		antesDelCambio.set(2025, Calendar.MARCH, 9);
		Calendar despuesDelCambio = (Calendar) antesDelCambio.clone();
		despuesDelCambio.set(Calendar.DATE, 10);
		assertEquals(1, ConverterUtil.returnDateDiff(antesDelCambio, despuesDelCambio));
		assertEquals("202403", ConverterUtil.tomaPeriodo(fecha(2024, 3, 5, 0, 0)));
		// Both additions return midnight, dropping the nine o'clock input time.
		assertEquals(fecha(2024, 3, 31, 0, 0), ConverterUtil.returnDateAdd(fecha(2024, 1, 31, 9, 0), "m", 2));
		assertEquals(fecha(2025, 1, 30, 0, 0), ConverterUtil.returnDateAdd(fecha(2025, 1, 25, 9, 0), "d", 5));
		assertThrows(Exception.class, () -> ConverterUtil.stringToGregorianCalendar("20240115"));

		Date fecha = fecha(2024, 3, 5, 14, 7);
		// Templates choose how much is spelled out; month names are Spanish here and English from
		// formatoFechaLetrasIngles.
		assertEquals("05 de Marzo del 2024 14:07", ConverterUtil.formatoFechaLetras(fecha, ConverterUtil.PLANTILLA_FECHA_LETRAS3));
		assertEquals("Marzo del 2024", ConverterUtil.formatoFechaLetras(fecha, ConverterUtil.PLANTILLA_FECHA_LETRAS1));
		assertEquals("05 de March del 2024", ConverterUtil.formatoFechaLetrasIngles(fecha, ConverterUtil.PLANTILLA_FECHA_LETRAS2));
		// Leap years decide the last day of February, 29 or 28, returned at midnight.
		assertEquals(fecha(2024, 2, 29, 0, 0), ConverterUtil.getLastDayOfDate(fecha(2024, 2, 10, 8, 0)));
		assertEquals(fecha(2023, 2, 28, 0, 0), ConverterUtil.getLastDayOfDate(fecha(2023, 2, 10, 8, 0)));
		assertEquals(fecha(2024, 3, 1, 0, 0), ConverterUtil.getFirstDayOfDate(fecha));
		// 14 is 12 for the one-year gap plus 2 between the month numbers; the days of month are
		// ignored.
		assertEquals(14, ConverterUtil.mesesDiferencia(fecha(2023, 1, 31, 0, 0), fecha));

		// The expected result is the base moved one year, one month and two days plus
		// 03:04:05.006, not 397 raw days, which from this leap-year base would land two days
		// earlier.
		long duracion = (365L + 30 + 2) * 86400000L + 3 * 3600000L + 4 * 60000L + 5006L;
		Calendar base = new GregorianCalendar(2024, 0, 1);
		Calendar despues = ConverterUtil.returnDateAddFromDuration(base, duracion);
		assertEquals(new GregorianCalendar(2025, 1, 3, 3, 4, 5).getTimeInMillis() + 6, despues.getTimeInMillis());
		assertEquals(base.getTimeInMillis(), ConverterUtil.returnDateDiffFromDuration(despues, duracion).getTimeInMillis());
	}

	@Test
	void convierteNumerosYTexto() throws Exception {
		// Two decimals always, null as zero, and text trimmed and rounded: 12.346 becomes 12.35.
		assertEquals("1234.50", ConverterUtil.formatoDecimal(1234.5));
		assertEquals("0.00", ConverterUtil.formatoDecimal((Double) null));
		assertEquals("12.35", ConverterUtil.formatoDecimal(" 12.346 "));
		assertEquals(Double.valueOf(2.35), ConverterUtil.roundNum(2.345));
		// The string sets the number of places; without it two are used.
		assertEquals(Double.valueOf(2.346), ConverterUtil.roundNum(2.3456, "3"));
		// The decimal point is dropped after fixing two decimals, so 12345678.9 becomes
		// 1234567890; stringToFormatDouble reads the last two digits back as cents.
		assertEquals("12305", ConverterUtil.doubleToFormatString(123.05));
		assertEquals("1234567890", ConverterUtil.doubleToFormatString(12345678.9));
		assertEquals(Double.valueOf(3451.26), ConverterUtil.stringToFormatDouble("0000000345126"));
		assertThrows(Exception.class, () -> ConverterUtil.stringToFormatDouble("12a4"));
		assertEquals("$1234.50", ConverterUtil.fromMoneytoString(1234.5));
		// The first six digits stay and the rest become X groups of 2, 7 and 1, cut off where the
		// input ends.
		assertEquals("123456-XX-XXXXXXX-X", ConverterUtil.enmascaraNumeroTarjeta("1234567890123456"));
		assertEquals("123456-XX", ConverterUtil.enmascaraNumeroTarjeta("12345678"));
		assertEquals("123456", ConverterUtil.enmascaraNumeroTarjeta("123456"));
		assertEquals("'ACT','REM'", ConverterUtil.returnAposString("ACT, REM"));
		// Pads on the side given by R or L up to the length, and cuts longer input down to its
		// first characters.
		assertEquals("ab**", ConverterUtil.fillString("ab", "*", "R", 4));
		assertEquals("00ab", ConverterUtil.fillString("ab", "0", "L", 4));
		assertEquals("ab", ConverterUtil.fillString("abcd", "0", "L", 2));
		// rellenarCadena adds the given count of the filler, false putting it in front, and treats
		// null as empty.
		assertEquals("xxab", ConverterUtil.rellenarCadena("ab", 2, "x", false));
		assertEquals("xxx", ConverterUtil.rellenarCadena(null, 3, "x", true));
		// The digits after the dash, without leading zeros; plain digits pass through, and text
		// with neither gives null.
		assertEquals("45", ConverterUtil.obtenerSecuenciaNumeroDoc("FAC-0045"));
		assertEquals("123", ConverterUtil.obtenerSecuenciaNumeroDoc("123"));
		assertNull(ConverterUtil.obtenerSecuenciaNumeroDoc("FAC"));
		assertArrayEquals(new Object[] { 1, 2, 3 }, ConverterUtil.joinArray(new Object[] { 1, 2 }, new Object[] { 3 }));
		assertArrayEquals(new Long[] { 1L, 2L }, ConverterUtil.arrayObjectToArrayLong(new Object[] { 1L, 2L }));
		assertNull(ConverterUtil.arrayObjectToArrayLong(new Object[0]));
		assertNull(ConverterUtil.arrayObjectToArrayHibernateType(new Object[0]));

		// The map holds the kept positions under indices and the non-null values under objetos.
		HashMap<?, ?> sinNulos = ConverterUtil.removeObjectNull(new Object[] { "a", null, "c" });
		assertEquals(Arrays.asList(0, 2), sinNulos.get("indices"));
		assertArrayEquals(new Object[] { "a", "c" }, (Object[]) sinNulos.get("objetos"));
		assertArrayEquals(new Object[] { "b", "d" }, ConverterUtil.removeObjectsByIndex(new Object[] { "a", "b", "c", "d" },
				Arrays.asList(1, 3)));

		Registro registro = new Registro("Ana", "Quito", 30, 1.0);
		assertEquals("Quito", ConverterUtil.tomaPropiedad(registro, "ciudad"));
		assertNull(ConverterUtil.tomaPropiedad(registro, "pais"));
		assertTrue(ConverterUtil.existePropiedad(registro, "edad"));
		assertFalse(ConverterUtil.existePropiedad(registro, "pais"));
	}

	@Test
	void convierteObjetosAXmlYDeVuelta() throws Exception {
		// The record covers strings, numbers, a Date, a Calendar, a nested record and a list of
		// records, each of which must survive the round trip.
		Registro registro = new Registro("Ana", "Quito", 30, 2.5);
		registro.setFecha(fecha(2024, 3, 5, 0, 0));
		registro.setAlta(new GregorianCalendar(2023, 6, 1));
		registro.setDetalle(new Registro("Det", "Loja", 1, 0.5));
		registro.setLineas(Arrays.asList(new Registro("L1", "A", 2, 1.0), new Registro("L2", "B", 3, 2.0)));
		Document documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element xml = ConverterUtil.objectToXml(registro, documento, "registro");

		// No target type is passed: the element itself names the class to build, so an unknown
		// _class makes reading fail.
		Registro copia = (Registro) ConverterUtil.xmlToEstructuraTransaccion(xml);
		assertEquals("Ana", copia.getNombre());
		assertEquals(Integer.valueOf(30), copia.getEdad());
		assertEquals(Double.valueOf(2.5), copia.getSaldo());
		assertEquals(registro.getFecha(), copia.getFecha());
		// Calendars are compared by time, since Calendar equality also weighs zone and other
		// settings.
		assertEquals(registro.getAlta().getTime(), copia.getAlta().getTime());
		assertEquals("Loja", copia.getDetalle().getCiudad());
		Collection<Registro> lineas = copia.getLineas();
		assertEquals("[L1, L2]", lineas.toString());

		xml.setAttribute("_class", "ec.com.smx.NoExiste");
		assertThrows(Exception.class, () -> ConverterUtil.xmlToEstructuraTransaccion(xml));
	}

	@Test
	void resuelveInclusionesXslt() throws Exception {
		String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">";
		String incluida = xsl + "<xsl:template name=\"saludo\">Hola <xsl:value-of select=\"/p/@n\"/></xsl:template></xsl:stylesheet>";
		String principal = xsl + "<xsl:output omit-xml-declaration=\"yes\"/><xsl:include href=\"comun.xsl\"/>"
				+ "<xsl:template match=\"/\"><r><xsl:call-template name=\"saludo\"/></r></xsl:template></xsl:stylesheet>";
		TransformerFactory fabrica = TransformerFactory.newInstance();
		// The resolver is built with the included stylesheet's text, which the include of
		// comun.xsl receives, making the saludo template callable.
		fabrica.setURIResolver(new BDURIResolver(incluida));
		StringWriter salida = new StringWriter();
		fabrica.newTransformer(new StreamSource(new StringReader(principal)))
				.transform(new StreamSource(new StringReader("<p n=\"Ana\"/>")), new StreamResult(salida));
		// omit-xml-declaration leaves only the result element, allowing an exact comparison.
		assertEquals("<r>Hola Ana</r>", salida.toString());
	}
}
