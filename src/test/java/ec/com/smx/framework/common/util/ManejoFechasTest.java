/*
 * Tests ManejoFechas parsing, formatting, arithmetic, range building, validation and working-day
 * counting, plus JulianDaySingleton. Expected values are written as text and parsed through the ts
 * helper, so every comparison happens in the default time zone, which is pinned to UTC once before
 * all tests. Results are compared as Timestamp objects or as epoch milliseconds, depending on what
 * each method returns.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.constantes.IApplicationUtilResourceConstant;
import ec.com.smx.framework.common.enumeration.ArithmeticOperationsEnum;
import ec.com.smx.framework.common.exception.ConversionFechaException;
import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.util.dto.DateRange;
import ec.com.smx.framework.common.util.dto.Duplex;
import ec.com.smx.framework.common.util.dto.RangeValue;

class ManejoFechasTest {

	@BeforeAll
	static void zonaFija() {
		// Changes the JVM-wide default zone so expected instants do not depend on the machine;
		// nothing here restores it.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Parses yyyy-MM-dd HH:mm:ss through the class under test itself.
	 */
	static Timestamp ts(String fecha) throws Exception {
		return ManejoFechas.convertirATimestamp(fecha, "yyyy-MM-dd HH:mm:ss");
	}

	@Test
	void formateaYConvierte() throws Exception {
		Timestamp fecha = ts("2024-02-29 13:45:10");
		// A null format falls back to dd/MM/yyyy.
		assertEquals("29/02/2024", ManejoFechas.convertirAString(null, fecha));
		assertNull(ManejoFechas.convertDateAsString("dd/MM/yyyy", null));
		// The parsed date is midnight of the same day, so it sits 13 h 45 min 10 s = 49,510,000 ms
		// before the timestamp.
		assertEquals(fecha.getTime() - 49510000L, ManejoFechas.convertStringDate("29/02/2024").getTime());
		assertNull(ManejoFechas.convertStringDate(""));
		// The Oracle style uses dashes and a 24-hour clock.
		assertEquals("29-02-2024 13:45:10", ManejoFechas.convertirACadenaOracle(fecha));

		// The constructor takes resource-bundle keys of formats; convertirADate accepts text in
		// either of them, and the results lose the time of day.
		ManejoFechas manejo = new ManejoFechas(new String[] { "formatos.fecha", "formatos.fechahora" });
		assertEquals(java.sql.Date.valueOf("2024-02-29"), manejo.convertirADate(null, "29/02/2024 10:00"));
		assertEquals(java.sql.Date.valueOf("2024-03-01"), manejo.convertirADate(null, "2024-03-01"));
		assertNull(manejo.convertirADate(null, ""));
		assertNull(manejo.convertirADate(null, null));
		// Parsing is strict: February 31 throws instead of rolling into March.
		assertThrows(ConversionFechaException.class, () -> manejo.convertirADate(null, "31/02/2024"));

		// The Spanish month abbreviation is read through the given locale.
		assertEquals(ts("2024-01-05 00:00:00"), ManejoFechas.convertirATimestamp("05 ene 2024", "dd MMM yyyy", new Locale("es")));
		assertThrows(ConversionFechaException.class, () -> ManejoFechas.convertirATimestamp("2024-13-01 00:00:00", "yyyy-MM-dd HH:mm:ss"));
		// Seconds are dropped: 13:45:10 becomes 13:45:00.
		assertEquals(ts("2024-02-29 13:45:00").getTime(), ManejoFechas.getDateFormated(fecha).getTime());
	}

	@Test
	void sumaYRestaTiempo() throws Exception {
		Timestamp fecha = ts("2024-01-31 08:00:00");
		assertEquals(ts("2024-02-02 08:00:00"), ManejoFechas.sumarDiasTimestamp(fecha, 2));
		// Adding months from January 31 clamps to the month end, so 3MES lands on April 30.
		assertEquals(ts("2024-04-30 08:00:00").getTime(), ManejoFechas.sumarUnidadAfecha(fecha, "3MES"));
		assertEquals(ts("2023-01-31 08:00:00").getTime(), ManejoFechas.sumarUnidadAfecha(fecha, "-1ANIO"));
		// An unknown unit leaves the time unchanged.
		assertEquals(fecha.getTime(), ManejoFechas.sumarUnidadAfecha(fecha, "2SIGLO"));
		// 2024 is a leap year, so one month after January 31 is February 29.
		assertEquals(ts("2024-02-29 08:00:00").getTime(), ManejoFechas.sumarTiempoAfecha(fecha.getTime(), 1, Calendar.MONTH));
		// From January 10 plus one month the result is the last day of February, keeping 08:00.
		assertEquals(ts("2024-02-29 08:00:00").getTime(),
				ManejoFechas.calcularFechaFinDeMes(ts("2024-01-10 08:00:00").getTime(), 1, Calendar.MONTH));

		// Single-letter units: d days, H hours, S weeks (2S is 14 days), M months, A years; an
		// unknown letter gives null.
		assertEquals(ts("2024-02-02 08:00:00"), ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "2d"));
		assertEquals(ts("2024-01-31 11:00:00"), ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "3H"));
		assertEquals(ts("2024-02-14 08:00:00"), ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "2S"));
		assertEquals(ts("2024-02-29 08:00:00"), ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "1M"));
		assertEquals(ts("2025-01-31 08:00:00"), ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "1A"));
		assertNull(ManejoFechas.agregarPeriodoFechaEspecifica(fecha, "1X"));
		// The result depends on the current time, so it is bracketed between clock readings taken
		// before and after the call.
		long antes = System.currentTimeMillis();
		long unDia = ManejoFechas.agregarPeriodoFechaActual("1D").getTime() - 86400000L;
		assertTrue(unDia >= antes && unDia <= System.currentTimeMillis());
		assertNull(ManejoFechas.agregarPeriodoFechaActual("1X"));

		// The result is the second argument minus the first: two days back is -2 × 86,400,000 =
		// -172,800,000 ms.
		assertEquals(Long.valueOf(-172800000L), ManejoFechas.restarFechas(ManejoFechas.sumarDiasTimestamp(fecha, 2), fecha));
		assertNull(ManejoFechas.restarFechas(null, fecha));
		assertTrue(ManejoFechas.after(ManejoFechas.sumarDiasTimestamp(fecha, 1), fecha));
		// after is strict, so equal times give false.
		assertFalse(ManejoFechas.after(fecha, fecha));
		// GregorianCalendar months are zero-based, so 0 is January.
		Calendar manana = new GregorianCalendar(2024, 0, 31, 8, 0);
		// Only the calendar date is compared; 08:00 and 23:00 on the same day match.
		assertTrue(ManejoFechas.compararCalendariosPorFecha(manana, new GregorianCalendar(2024, 0, 31, 23, 0)));
		assertFalse(ManejoFechas.compararCalendariosPorFecha(manana, new GregorianCalendar(2024, 1, 1)));
	}

	@Test
	void periodosYRangos() throws Exception {
		// Three consecutive three-month periods: the first runs from November 15 to the end of
		// February 14, the day before the reference date, and the third starts May 15; each label
		// joins start and end in the given pattern.
		ArrayList<DateRange> periodos = ManejoFechas.obtenerPeriodos(ts("2024-02-15 10:00:00"), 6, 3, "MMM yyyy",
				new Locale("en"), true, false);
		assertEquals(3, periodos.size());
		assertEquals(ts("2023-11-15 00:00:00"), periodos.get(0).getBottomValue());
		assertEquals(ts("2024-02-14 23:59:59"), periodos.get(0).getTopValue());
		assertEquals("Nov 2023 - Feb 2024", periodos.get(0).getReturnFormat());
		assertEquals(ts("2024-05-15 00:00:00"), periodos.get(2).getBottomValue());

		Date ahora = ts("2024-03-10 10:30:00");
		RangeValue<Timestamp> suma = ManejoFechas.rangeDateSearchDays(ahora, 3, ArithmeticOperationsEnum.SUMA);
		// SUMA starts at midnight of the day and ends three days later at the same time of day.
		assertEquals(ts("2024-03-10 00:00:00"), suma.getBottomValue());
		assertEquals(ts("2024-03-13 10:30:00"), suma.getTopValue());
		RangeValue<Timestamp> resta = ManejoFechas.rangeDateSearchDays(ahora, 3, ArithmeticOperationsEnum.RESTA);
		// RESTA starts three days earlier at the same time of day and ends at 23:59:59 of the day.
		assertEquals(ts("2024-03-07 10:30:00"), resta.getBottomValue());
		assertEquals(ts("2024-03-10 23:59:59"), resta.getTopValue());
		// A negative or null day count throws.
		assertThrows(Exception.class, () -> ManejoFechas.rangeDateSearchDays(ahora, -1, ArithmeticOperationsEnum.SUMA));
		assertThrows(Exception.class, () -> ManejoFechas.rangeDateSearchDays(ahora, null, ArithmeticOperationsEnum.SUMA));
		// Both ends widen to whole days.
		RangeValue<Timestamp> rango = ManejoFechas.rangeDateSearch(ahora, ts("2024-03-12 08:00:00"));
		assertEquals(ts("2024-03-10 00:00:00"), rango.getBottomValue());
		assertEquals(ts("2024-03-12 23:59:59"), rango.getTopValue());
		assertNull(ManejoFechas.rangeDateSearch(null, ahora));

		assertTrue(ManejoFechas.validateDateSelect(ahora, ahora));
		// A first date later than the second fails.
		assertFalse(ManejoFechas.validateDateSelect(ts("2024-03-11 00:00:00"), ahora));
		// With limit 7, a span just under six days passes while exactly seven days fails.
		assertTrue(ManejoFechas.validateRangeDate(ahora, ts("2024-03-16 10:29:00"), 7));
		assertFalse(ManejoFechas.validateRangeDate(ahora, ts("2024-03-17 10:30:00"), 7));

		// Two past dates pass without throwing.
		ManejoFechas.validateDateNow(ahora, ahora);
		Date futuro = new Date(System.currentTimeMillis() + 86400000L);
		// A future second date fails with MESSAGE_ERROR_DATE_START; with both dates in the future
		// the message is MESSAGE_ERROR_DATE_END_START.
		Exception error = assertThrows(Exception.class, () -> ManejoFechas.validateDateNow(ahora, futuro));
		assertEquals(IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_START, error.getMessage());
		error = assertThrows(Exception.class, () -> ManejoFechas.validateDateNow(futuro, futuro));
		assertEquals(IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_END_START, error.getMessage());

		HashMap<Integer, Date> feriados = new HashMap<Integer, Date>();
		// In 2024 March 13 is a Wednesday and March 16 a Saturday.
		feriados.put(1, ts("2024-03-13 00:00:00"));
		feriados.put(2, ts("2024-03-16 00:00:00"));
		// March 4 and March 18 are Mondays; the span counts 10 weekdays, the Wednesday holiday
		// removes one, and the Saturday holiday is not subtracted again.
		assertEquals(Integer.valueOf(10), ManejoFechas.countingDays(ts("2024-03-04 09:00:00"), ts("2024-03-18 09:00:00"), null));
		assertEquals(Integer.valueOf(9), ManejoFechas.countingDays(ts("2024-03-04 09:00:00"), ts("2024-03-18 09:00:00"), feriados));
		// A null date throws the framework exception.
		assertThrows(FrameworkAplicacionException.class, () -> ManejoFechas.countingDays(null, ahora, feriados));
		// An end before the start, or a single Saturday, counts 0.
		assertEquals(Integer.valueOf(0), ManejoFechas.countingDays(ts("2024-03-08 09:00:00"), ts("2024-03-07 09:00:00"), null));
		assertEquals(Integer.valueOf(0), ManejoFechas.countingDays(ts("2024-03-09 09:00:00"), ts("2024-03-09 09:00:00"), null));

		// Each timestamp is formatted with both formats into parallel arrays; a null entry stays
		// null in both.
		Duplex<String[], String[]> validez = ManejoFechas.cargarFechasValidezActuales(Arrays.asList(
				new Timestamp(ahora.getTime()), null), new SimpleDateFormat("yyyy"), new SimpleDateFormat("MM-dd"));
		assertArrayEquals(new String[] { "2024", null }, validez.getFirst());
		assertArrayEquals(new String[] { "03-10", null }, validez.getSecond());
		// All-null input gives null rather than an empty pair.
		assertNull(ManejoFechas.cargarFechasValidezActuales(null, null, null));
	}

	@Test
	void fechaJuliana() {
		JulianDaySingleton juliana = JulianDaySingleton.getInstance();
		Calendar hoy = Calendar.getInstance();
		// Year times 1000 plus day of year, e.g. day 60 of 2024 gives 2024060; it reads the
		// current date, so it relies on the UTC default set above.
		long esperado = hoy.get(Calendar.YEAR) * 1000L + hoy.get(Calendar.DAY_OF_YEAR);
		assertEquals(Long.valueOf(esperado), juliana.getGregorianToJulianLong());
		assertEquals(String.valueOf(esperado), juliana.getGregorianToJulianString(null));
		// With true only the last five digits remain, 2024060 % 100000 = 24060, and the string
		// form is zero-padded to five characters.
		assertEquals(Long.valueOf(esperado % 100000), juliana.getGregorianToJulianLong(true));
		assertEquals(String.format("%05d", esperado % 100000), juliana.getGregorianToJulianString(true));
	}
}
