/*
 * Spot checks for the general helpers: EAN check digits, collection-to-matrix conversions over
 * Registro beans, sublists, rounding, temporary keys, random passwords, colors, array casting,
 * non-working time and the size unit conversions of SizeUnitUtil.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.exception.SizeUnitConvertionExeption;

class UtilTest {

	@Test
	void utilitariosGenerales() throws Exception {
		// EAN weighting from the right, 3 then 1: for "123", 3×3 + 2×1 + 1×3 = 14, and 20 - 14 =
		// 6.
		assertEquals(Integer.valueOf(1), Util.calcularDigitoVerificadorEAN("400638133393"));
		assertEquals(Integer.valueOf(6), Util.calcularDigitoVerificadorEAN("123"));
		// The Integer is not an array, so the second array lands in row 1 and row 2 stays null.
		Object[][] matriz = Util.collectionToMatriz(Arrays.asList(new String[] { "a", "b", "c", "d" }, 5,
				new String[] { "e", "f", "g", "h" }), 4);
		assertArrayEquals(new Object[] { "e", "f", "g", "h" }, matriz[1]);
		assertNull(matriz[2][0]);

		Registro registro = new Registro("Ana", null, 30, 1.5);
		registro.setFecha(new GregorianCalendar(2024, 2, 5).getTime());
		registro.setLineas(new ArrayList<Registro>());
		// Values are turned into text: null becomes "", 30 becomes "30", and the collection
		// property appears as the word collection at column 6.
		Object[][] objetos = Util.collectionToMatrizObject(Arrays.asList(registro));
		assertEquals(Arrays.asList("Ana", "", "30", "1.5"), Arrays.asList(objetos[0]).subList(0, 4));
		assertEquals("collection", objetos[0][6]);
		// Column names match properties regardless of case, dates come out as yyyy-MM-dd and an
		// unknown name gives null.
		Object[][] reporte = Util.collectionToObjectReport(new String[] { "FECHA", "nombre", "pais" }, Arrays.asList(registro));
		assertArrayEquals(new Object[] { "2024-03-05", "Ana", null }, reporte[0]);

		// From index 2 inclusive to 4 exclusive; an empty or null list gives null.
		assertEquals(Arrays.asList(3, 4), Util.obtenerSubCollection(new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)), 2, 4));
		assertNull(Util.obtenerSubCollection(new ArrayList<Integer>(), 0, 1));
		assertNull(Util.obtenerSubCollection(null, 0, 1));
		// 0.126 rounds up to 0.13 at two places; null gives 0.0.
		assertEquals(Double.valueOf(0.13), Util.roundDoubleMath(0.126, 2));
		assertEquals(Double.valueOf(0.0), Util.roundDoubleMath(null, 2));
		// Six random digits; a length of 0 throws.
		assertTrue(Util.generarClaveTemporal(6).toString().matches("\\d{6}"));
		assertThrows(FrameworkAplicacionException.class, () -> Util.generarClaveTemporal(0));
		// Splits at the first dot, so the double extension stays together.
		assertArrayEquals(new String[] { "informe", "tar.gz" }, Util.retornaNombreExtensionArchivo("informe.tar.gz"));

		// A length of 3 is refused with null; 8 yields at least a digit, an uppercase and a
		// lowercase letter.
		assertNull(RandomPassword.getInstance().getRandomPassword(3));
		String clave = RandomPassword.getInstance().getRandomPassword(8);
		assertTrue(clave.length() == 8 && clave.matches(".*\\d.*") && clave.matches(".*[A-Z].*") && clave.matches(".*[a-z].*"));

		// Six lowercase hex digits; the sign of the input does not change the color.
		assertTrue(ColorUtil.obtenerColor(-123456).matches("[0-9a-f]{6}"));
		assertEquals(ColorUtil.obtenerColor(42), ColorUtil.obtenerColor(-42));
		// Arguments are hue, saturation and brightness: hue 0 is red, 1/3 green and 2/3 blue.
		assertEquals("ff0000", ColorUtil.generateColor(0f, 1f, 1f));
		// A large input must finish within five seconds.
		assertEquals("ff0000", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ColorUtil.obtenerColor(255000000)));
		assertEquals("7bc918", ColorUtil.obtenerColor(123456789));
		assertEquals("00ff00", ColorUtil.generateColor(1f / 3, 1f, 1f));
		assertEquals("0000ff", ColorUtil.generateColor(2f / 3, 1f, 1f));
		// Fixed arguments give the same list on every call, with one color per requested count.
		assertEquals(Arrays.asList("80407c", "404480", "805840"), ColorUtil.generateRandomColors(0.5f, 0.5f, 300, 3));
		// An int argument of 5 gives the same color as hue 0.5f.
		assertEquals(ColorUtil.generateColor(0.5f, 1f, 1f), ColorUtil.generateColor(5, 1f, 1f));
		assertEquals(ColorUtil.generateRandomColors(0.5f, 1f, 7, 3), ColorUtil.generateRandomColors(0.5f, 1f, 7, 3));
		assertEquals(3, ColorUtil.generateRandomColors(0.5f, 1f, 7, 3).size());

		// Numbers and numeric strings become Long and null stays null; a non-numeric string cast
		// to Integer throws ClassCastException.
		assertArrayEquals(new Long[] { 5L, 6L }, CastingUtil.castingWrapperArrayObjectToLong(new Object[] { 5, "6" }));
		assertArrayEquals(new String[] { "a", null }, CastingUtil.castingWrapperArrayObjectToString(new Object[] { "a", null }));
		assertThrows(ClassCastException.class, () -> CastingUtil.castingWrapperArrayObjectToInteger(new Object[] { "a" }));

		// Each result equals the overlap of the two spans: 8–17 with 12–13 is one hour, 3,600,000
		// ms; 12–17 with 11–13 overlaps at 12–13; 14–17 misses 12–13 and gives 0.
		assertEquals(3600000L, WorkCalendarUtil.getAdditionalTimeForNotWorkablePeriod(hora(8), hora(17), hora(12), hora(13)));
		assertEquals(3600000L, WorkCalendarUtil.getAdditionalTimeForNotWorkablePeriod(hora(12), hora(17), hora(11), hora(13)));
		assertEquals(0L, WorkCalendarUtil.getAdditionalTimeForNotWorkablePeriod(hora(14), hora(17), hora(12), hora(13)));
	}

	/**
	 * Whole hours on January 1, 2024 in the default time zone.
	 */
	private static java.util.Date hora(int hora) {
		return new GregorianCalendar(2024, 0, 1, hora, 0).getTime();
	}

	@Test
	void convierteUnidades() throws Exception {
		SizeUnitUtil unidades = SizeUnitUtil.getInstance();
		// BigDecimal equality includes scale, so the expected values fix it: ten places for
		// inches, three for points, two for area.
		assertEquals(new BigDecimal("1.0000000000"), unidades.pointToInch(new BigDecimal(72)));
		assertEquals(Float.valueOf(0.5f), unidades.pointToInch(36f));
		assertEquals(new BigDecimal("72.000"), unidades.milimeterToPoint(new BigDecimal("25.4")));
		assertEquals(72f, unidades.milimeterToPoint(25.4f), 0.001f);
		assertEquals(25.4, unidades.pointToMilimeter(new BigDecimal(72)).doubleValue(), 0.0001);
		assertEquals(25.4f, unidades.pointToMilimeter(72f), 0.001f);
		// 96 pixels give 72 points.
		assertEquals(72, unidades.pixelToPoint(new BigDecimal(96)).doubleValue(), 0.0001);
		assertEquals(new BigDecimal("25"), unidades.centimeterToMilimeter(new BigDecimal("2.5")).stripTrailingZeros());
		assertEquals(new BigDecimal("7.50"), unidades.getaArea(new BigDecimal("2.5"), new BigDecimal("3.0")));
		// A null argument throws SizeUnitConvertionExeption for the BigDecimal and Float overloads
		// alike.
		assertThrows(SizeUnitConvertionExeption.class, () -> unidades.pointToInch((BigDecimal) null));
		assertThrows(SizeUnitConvertionExeption.class, () -> unidades.milimeterToPoint((Float) null));
		assertThrows(SizeUnitConvertionExeption.class, () -> unidades.getaArea(BigDecimal.ONE, null));
	}
}
