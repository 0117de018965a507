package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.constantes.IApplicationUtilResourceConstant;
import ec.com.smx.framework.common.enumeration.ArithmeticOperationsEnum;
import ec.com.smx.framework.common.exception.ConversionFechaException;
import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.dto.DateRange;
import ec.com.smx.framework.common.util.dto.Duplex;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Static date helpers. The only state is the static llavesFormato, which the constructor sets and
 * only convertirADate reads.
 */
public class ManejoFechas {

	private static String[] llavesFormato;

	/**
	 * Constructor de la clase, asigna las llaves de formato de fechas.
	 * 
	 * @param llavesFormato
	 *            Llaves de formato de fechas, las cuales se buscaran en los
	 *            Properties.
	 */
	public ManejoFechas(String[] llavesFormato) {
		super();
		// Assigns a static field, so every new instance replaces the format keys for all
		// instances. The array reference is kept as passed.
		ManejoFechas.llavesFormato = llavesFormato;
	}

	/**
	 * Metodo que convierte una fecha de tipo <code>java.sql.Timestamp</code> a
	 * String con el formato definido en el archivo
	 * de propiedades
	 * <code>gestion.basededatos.fecha.formato</code>.
	 * 
	 * @param fecha
	 *            fecha a ser convertida del tipo <code>java.sql.Timestamp</code>
	 * @return String fecha convertida desde <code>java.sql.Timestamp</code>
	 */
	public static String convertirACadenaOracle(Timestamp fecha) {
		// The pattern is read from the bundle on every call, and a missing key throws
		// MissingResourceException. A new SimpleDateFormat is built per call because
		// SimpleDateFormat is not thread-safe.
		String patronFecha = MessagesUtil.getString("gestion.basededatos.fecha.formato");
		DateFormat fechaPorFormato = new SimpleDateFormat(patronFecha);
		String fechaTransformada = fechaPorFormato.format(fecha);
		return fechaTransformada;
	}

	/**
	 * Metodo que convierte una fecha desde <code>java.util.Date</code>,
	 * <code>java.sql.Date</code>, 
	 * <code>java.sql.Timestamp</code> a String segun el
	 * formato a ser definido desde las constantes.
	 * 
	 * @param clase
	 *            clase destino (no se utiliza).
	 * @param fecha
	 *            fecha a ser convertida desde objeto.
	 * @return Date String fecha convertida.
	 */
	public static Object convertirAString(Class clase, Object fecha) {
		// clase is ignored. Returns null when fecha is null.
		return convertDateAsString(IApplicationUtilResourceConstant.FORMAT_DATE, fecha);
	}

	/**
	 * Convierte una fecha de tipo 
	 * <code>java.util.Date</code>, 
	 * <code>java.sql.Date</code>, 
	 * <code>java.sql.Timestamp</code> a String dado el fomrato configurado.
	 * 
	 * @param formato
	 *            formato a ser definido.
	 * @param fecha
	 *            fecha a ser transformada.
	 * @return String devuelve la fecha en formato String.
	 * */
	public static String convertDateAsString(String formato, Object fecha) {

		// A null date or format is logged and yields null instead of an exception.
		if (fecha == null || formato == null) {
			LogFramework.getLogger().error(
					"Error valores nulos de formato y valor de la fecha");
			return null;
		}
		// java.sql.Date and Timestamp both extend java.util.Date, so the java.util.Date test alone
		// covers all three. Any other object comes back as its toString, unformatted.
		if (fecha instanceof java.sql.Date || fecha instanceof java.util.Date || fecha instanceof Timestamp) {

			DateFormat dateformat = new SimpleDateFormat(formato);

			return dateformat.format(fecha);
		}
		return fecha.toString();
	}

	/**
	 * Metodo que realiza la conversion de <code>java.lang.String</code> a tipo
	 * <code>java.sql.Date</code>.
	 * 
	 * Recibe un parametro de tipo <code>Object</code> y verifica validaciones.
	 * 
	 * @param clase
	 *            Obtiene la clase
	 * @param fecha
	 *            Object de tipo <code>java.lang.String</code>
	 * @throws ConversionFechaException
	 * @return Object fecha convertida.
	 */
	public Object convertirADate(Class clase, Object fecha)
			throws ConversionFechaException {

		LogFramework.getLogger().trace(
				"Convertiendo la fecha " + fecha
						+ " a un objecto del tipo java.sql.Date");

		// A java.sql.Date is returned as is. Any other non-null value must be a String, or the
		// cast below throws ClassCastException. An empty string yields null.
		if (fecha instanceof java.sql.Date) {
			return fecha;
		} else {
			if (fecha == null || ((String) fecha).length() == 0) {
				return null;
			} else {
				// Patterns are tried in the order of llavesFormato and the first that parses wins.
				// The key order therefore matters when one string fits several patterns.
				for (int i = 0; i < llavesFormato.length; i++) {
					try {
						String patronFecha = MessagesUtil.getString(llavesFormato[i]);
						LogFramework.getLogger().debug(
								"Patr\u00ef\u00bf\u00bdn por usar: " + patronFecha);

						SimpleDateFormat formatter = new SimpleDateFormat(
								patronFecha);
						// Non-lenient, so out-of-range fields such as month 13 or day 31 of a
						// 30-day month fail and the next pattern is tried instead of rolling over.
						// parse(String) may stop before the end of the text, so trailing
						// characters do not cause a failure.
						formatter.setLenient(false);
						java.sql.Date fechaGenerada = new java.sql.Date(
								formatter.parse(fecha.toString()).getTime());
						LogFramework.getLogger().debug(
								"Fecha generada: " + fechaGenerada.toString());
						return fechaGenerada;
					} catch (Exception exc) {
						// Any failure, including a missing bundle key, just moves on to the next
						// pattern.
						continue;
					}
				}

				// Last resort is the yyyy-[m]m-[d]d form of java.sql.Date.valueOf. Only this
				// failure reaches the caller, wrapped in ConversionFechaException.
				try {
					java.sql.Date fechaGenerada = java.sql.Date.valueOf((String) fecha);
					return fechaGenerada;
				} catch (Exception exc) {
					throw new ConversionFechaException(exc);
				}
			}
		}
	}

	/**
	 * Metodo que retorna un objecto tipo <code>java.sql.Timestamp</code> a
	 * partir de una cadena con el formato
	 * establecido.
	 * 
	 * @param fecha
	 *            fecha que va a ser transformado.
	 * @param formato
	 *            formato en el cual debe estar la cadena de la fecha.
	 * @throws ConversionFechaException.
	 * @return Timestamp fecha como Timestamp.
	 */
	public static Timestamp convertirATimestamp(String fecha, String formato)
			throws ConversionFechaException {
		// A null locale means the JVM default locale.
		return convertirATimestamp(fecha, formato, null);
	}

	/**
	 * Metodo que retorna un objecto tipo <code>java.sql.Timestamp</code> a
	 * partir de una cadena con el formato
	 * establecido.
	 * 
	 * @param fecha
	 *            fecha que va a ser transformado.
	 * @param formato
	 *            formato en el cual debe estar la cadena de la fecha.
	 * @param locale
	 *            contiene informacion de la region como el idioma, pais, etc
	 *            del objeto SimpleDateFormat. ejemplo new Locale("en", "US") ->
	 *            Ingles New Locale("es", "Es") -> Espa?ol
	 * @throws ConversionFechaException.
	 * @return Timestamp fecha.
	 */
	public static Timestamp convertirATimestamp(String fecha, String formato,
			Locale locale) throws ConversionFechaException {

		LogFramework.getLogger().trace(
				"Convertiendo la fecha " + fecha
						+ " a un objecto del tipo java.sql.Timestamp");
		Timestamp fechaTimestamp = null;
		SimpleDateFormat sdfFecha = null;
		try {
			if (fecha == null) {
				fechaTimestamp = null;
			}
			LogFramework.getLogger().debug("Formato por usar: " + formato);
			if (locale != null) {
				sdfFecha = new SimpleDateFormat(formato, locale);
			} else {
				sdfFecha = new SimpleDateFormat(formato);
			}
			// Non-lenient, so impossible dates are rejected rather than rolled over. A null fecha
			// or formato also ends as ConversionFechaException, like any parse error.
			sdfFecha.setLenient(false);
			fechaTimestamp = new java.sql.Timestamp(sdfFecha.parse(fecha)
					.getTime());
			LogFramework.getLogger().debug("Fecha generada: " + fecha);
			return fechaTimestamp;
		} catch (Exception exc) {
			throw new ConversionFechaException(exc);
		}
	}

	/**
	 * Agrega la cantidad de d?as dados por el par?metro numeroDias a la fecha
	 * recibida como par?metro, en tipo
	 * <code>long</code> milisegundos.
	 * 
	 * @param fecha
	 *            fecha la cua se va agregar dias.
	 * @param numeroDias
	 *            cantidad de dias.
	 * @return Timestamp fecha con los dias agregados.
	 */
	public static Timestamp sumarDiasTimestamp(java.sql.Timestamp fecha,
			long numeroDias) {

		// A day is a fixed 86,400,000 ms, so 2 days adds 172,800,000 ms. Unlike Calendar.add, this
		// ignores daylight-saving shifts, so the wall-clock hour can move by one across a
		// transition. A null fecha throws NullPointerException.
		long dias = numeroDias * 1000L * 60L * 60L * 24L;
		long total = fecha.getTime() + dias;
		return new java.sql.Timestamp(total);
	}

	/**
	 * Agrega una unidad de tiempo a una fecha dada.
	 * 
	 * @param fecha
	 *            Fecha a la que deseamos asumar la cantidad.
	 * @param cantidadUnidad
	 *            unidad a ser sumada a la fecha.
	 * @return <code>long</code> fecha en milisegundos.
	 */
	public static long sumarUnidadAfecha(java.sql.Timestamp fecha,
			String cantidadUnidad) {

		int longitudCantidadUnidad = 0;
		long milisegundosFechaOrigen = 0;

		StringBuffer cantidadAsumar = null;
		String unidad = null;
		UnidadesTiempo unidadesTiempo = null;
		Calendar fechaOrigen = null;

		// Null arguments are rejected before the try, so these two are the only errors not
		// swallowed.
		if (fecha == null) {
			throw new IllegalArgumentException("fecha es nulo");
		}
		if (cantidadUnidad == null) {
			throw new IllegalArgumentException("cantidadUnidad es nulo");
		}
		try {
			longitudCantidadUnidad = cantidadUnidad.length();
			milisegundosFechaOrigen = fecha.getTime();

			if (longitudCantidadUnidad > 0) {

				cantidadAsumar = new StringBuffer();
				// Collects the leading run of digits and '-' characters. A '-' inside that run, as
				// in "1-2", makes parseInt fail below.
				for (int i = 0; i < longitudCantidadUnidad; i++) {
					char caracter = cantidadUnidad.charAt(i);
					if (Character.isDigit(caracter) || caracter == '-') {
						cantidadAsumar.append(caracter);
					} else {
						// Everything from the first other character must equal a UnidadesTiempo
						// constant name exactly. The match is case-sensitive and allows no spaces.
						unidad = cantidadUnidad.substring(i, longitudCantidadUnidad);
						break;
					}
				}

				// With no leading amount, the date is returned unchanged. An all-digit string
				// leaves unidad null, so valueOf throws and the catch returns the original time.
				if (cantidadAsumar.length() > 0) {
					unidadesTiempo = Enum.valueOf(UnidadesTiempo.class, unidad);
					fechaOrigen = new GregorianCalendar();
					fechaOrigen.setTimeInMillis(milisegundosFechaOrigen);
					fechaOrigen.add(unidadesTiempo.getUnidadCalendario(),
							Integer.parseInt(cantidadAsumar.toString()));
					return fechaOrigen.getTimeInMillis();
				} else {
					return milisegundosFechaOrigen;
				}

			} else {
				return milisegundosFechaOrigen;
			}
		} catch (Exception exception) {
			// Any parse or lookup failure is logged and returns the original milliseconds. Callers
			// cannot tell a failed input from an amount of zero.
			LogFramework.getLogger().error("Error", exception);
			return milisegundosFechaOrigen;
		}
	}

	/**
	 * Obtiene los milisegundos para una fecha en dos formatos, siendo obtenida
	 * por un objeto de tipo Date o String
	 * 
	 * @param fechaActual
	 *            objeto de tipo Date o String que contienen la fecha para
	 *            obtener los milisegundos.
	 * @param hora
	 *            hora que se desea establecer.
	 * @param minuto
	 *            minuto que se desea esyablecer.
	 * @param segundo
	 *            segundo que se desea establecer.
	 * @param milisegundo
	 *            milisegundo que se desea establecer.
	 */
	public static long obtenerMilisegundosPorFecha(Object fechaActual,
			int hora, int minuto, int segundo, int milisegundo)
			throws Exception {

		// A null fechaActual means the current date. Other types than String and Date are
		// rejected.
		GregorianCalendar hoy = new GregorianCalendar();

		if (fechaActual != null) {
			if (fechaActual instanceof String) {
				hoy.setTime(ConverterUtil.parseStringToDate((String) fechaActual));
			} else if (fechaActual instanceof java.util.Date) {
				hoy.setTime((java.util.Date) fechaActual);
			} else {
				throw new Exception(
						"fechaActual debe ser instancia de String o Date");
			}
		}

		// GregorianCalendar is lenient by default, so out-of-range values roll over. For example,
		// hora 24 gives 00:00 of the next day.
		hoy.set(Calendar.HOUR_OF_DAY, hora);
		hoy.set(Calendar.MINUTE, minuto);
		hoy.set(Calendar.SECOND, segundo);
		hoy.set(Calendar.MILLISECOND, milisegundo);

		return hoy.getTimeInMillis();
	}

	/**
	 * Obtiene los periodos de una duracion en meses a partir de una fecha.
	 * 
	 * @param fechaInicioPeriodo
	 *            fecha de inicio del primer periodo.
	 * @param numeroMeses
	 *            n?mero de meses de duraci?n.
	 * @param frecuencia
	 *            meses entre periodos.
	 * @param formato
	 *            formato en el que se desea presentar los nombres de los
	 *            periodos.
	 * @param locale
	 *            contiene informacion de la region como el idioma, pais, etc
	 *            del objeto SimpleDateFormat. ejemplo new Locale("en", "US") ->
	 *            Ingles New Locale("es", "Es") -> Espa?ol
	 * @param adicionalInicio
	 *            indica si se agrega un periodo adicional antes de la fecha de
	 *            inicio.
	 * @param adicionalFin
	 *            indica si se agrega un periodo adicional al final.
	 * @throws Exception.
	 */
	public static ArrayList<DateRange> obtenerPeriodos(
			Timestamp fechaInicioPeriodo, int numeroMeses, int frecuencia,
			String formato, Locale locale, Boolean adicionalInicio,
			Boolean adicionalFin) throws Exception {

		ArrayList<DateRange> periodos = null;
		int mesesAdicionalInicio = 0;
		int mesesAdicionalFin = 0;
		if (locale == null) {
			locale = new Locale("es", "Es");
		}
		// Unboxing: a null adicionalInicio or adicionalFin throws NullPointerException.
		if (adicionalInicio) {
			mesesAdicionalInicio = frecuencia;
		}
		if (adicionalFin) {
			mesesAdicionalFin = frecuencia;
		}
		if (frecuencia < 1
				|| (numeroMeses + mesesAdicionalInicio + mesesAdicionalFin)
				% frecuencia != 0) {
			throw new Exception("la frecuencia no es valida");
		}

		// The months divide evenly into periods. For example, 12 months, frecuencia 3 and both
		// extras give (12+3+3)/3 = 6 periods.
		int numeroPeriodos = (numeroMeses + mesesAdicionalInicio + mesesAdicionalFin)
				/ frecuencia;
		periodos = new ArrayList<DateRange>(numeroPeriodos);
		Calendar cal = null;

		// primerMes is the zero-based Calendar month shifted back by the extra leading period. It
		// can go negative, and the lenient calendar moves it into the prior year. A February start
		// with frecuencia 3 and the extra gives 2-3-1 = -2, which is November of the previous
		// year.
		int primerMes = Integer
				.parseInt(new SimpleDateFormat("MM")
						.format(fechaInicioPeriodo))
				- mesesAdicionalInicio - 1;
		int anio = Integer.parseInt(new SimpleDateFormat("yyyy")
				.format(fechaInicioPeriodo));
		int dia = Integer.parseInt(new SimpleDateFormat("dd")
				.format(fechaInicioPeriodo));

		for (int i = 0; i < numeroPeriodos; i++) {
			DateRange rangoFechas = new DateRange();
			StringBuffer periodo = new StringBuffer();

			StringBuffer mesInicio = new StringBuffer();
			// Months above 11 roll into later years. A start day larger than the target month's
			// length rolls into the next month.
			cal = new GregorianCalendar(anio, primerMes, dia);
			mesInicio.append(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())).append(" 00:00:00");
			// Round-tripping through a string pins the period start to 00:00:00.
			rangoFechas.setBottomValue(convertirATimestamp(mesInicio.toString(), "yyyy-MM-dd HH:mm:ss"));
			
			periodo.append(
					new SimpleDateFormat(formato, locale).format(rangoFechas
							.getBottomValue())).append(" - ");

			StringBuffer mesFin = new StringBuffer();
			// The period ends the day before the same day frecuencia months later, at 23:59:59.
			// For example, day 15 with frecuencia 1 ends on day 14 of the next month. With dia 1,
			// day 0 rolls back to the last day of the preceding month.
			cal = new GregorianCalendar(anio, primerMes + frecuencia, dia - 1);
			mesFin.append(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())).append(" 23:59:59");
			rangoFechas.setTopValue(convertirATimestamp(mesFin.toString(), "yyyy-MM-dd HH:mm:ss"));
			
			periodo.append(new SimpleDateFormat(formato, locale)
					.format(rangoFechas.getTopValue()));

			rangoFechas.setReturnFormat(periodo.toString());
			periodos.add(rangoFechas);

			primerMes = primerMes + frecuencia;

		}
		return periodos;
	}

	/**
	 * Permite sumar una cantidad de tiempo a partir de una fecha dada.
	 * 
	 * @param fecha
	 *            fecha dada.
	 * @param cantidadTiempo
	 *            cantidad de tiempos que se les desea asumar a la fecha.
	 * @param unidadTiempo
	 *            da el valor de si se desea asumar dias, meses, a?os etc.
	 */
	public static long sumarTiempoAfecha(long fecha, int cantidadTiempo,
			int unidadTiempo) throws Exception {

		Calendar calendario = null;
		calendario = new GregorianCalendar();
		calendario.setTimeInMillis(fecha);
		// unidadTiempo is a Calendar field constant. add clamps to the month length, so January 31
		// plus one MONTH lands on the last day of February.
		calendario.add(unidadTiempo, cantidadTiempo);
		return calendario.getTimeInMillis();

	}

	/**
	 * Compara dos calendarios por fecha.
	 * 
	 * @param calendarioA
	 *            Objeto Calendar que contiene una fecha.
	 * @param calendarioB
	 *            Objeto Calendar que contiene una fecha.
	 * @return true si el a?o, mes, d?a del objeto 'calendarioA' son iguales a
	 *         los datos del objeto 'calendarioB'.
	 */
	public static boolean compararCalendariosPorFecha(Calendar calendarioA,
			Calendar calendarioB) {

		// Only year, month and day are compared, each in its own calendar's time zone, and time of
		// day is ignored. Null arguments throw NullPointerException.
		return (calendarioA.get(Calendar.YEAR) == calendarioB.get(Calendar.YEAR)
				&& calendarioA.get(Calendar.MONTH) == calendarioB
						.get(Calendar.MONTH) && calendarioA
				.get(Calendar.DAY_OF_MONTH) == calendarioB
				.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Asigna los a?os, meses y d?as a partir de las fechas de validez.
	 * 
	 * @param fechasValidez
	 *            el objeto es una colecci?n de objetos
	 *            <Code>java.sql.Timestamp</Code>
	 * @param simpleDateFormatAnios
	 *            formato con el que se obtienen los a?os.
	 * @param simpleDateFormatMesDia
	 *            formato con el que se obtienen los meses y d?as.
	 * @return Duplex con los a?os y los meses-d?as de cada fecha, o null si la
	 *         colecci?n es nula.
	 */
	public static Duplex<String[], String[]> cargarFechasValidezActuales(
			Collection<Timestamp> fechasValidez,
			SimpleDateFormat simpleDateFormatAnios,
			SimpleDateFormat simpleDateFormatMesDia) {
		Duplex<String[], String[]> fechasValidezAct = null;
		int i = 0;

		if (fechasValidez != null) {
			String[] anios = new String[fechasValidez.size()];
			String[] mesesDias = new String[fechasValidez.size()];

			for (Timestamp fechaValidezAct : fechasValidez) {
				// Null entries keep their slot as nulls, so both arrays stay aligned by position
				// with the collection's iteration order.
				if (fechaValidezAct != null) {
					anios[i] = simpleDateFormatAnios.format(fechaValidezAct);
					mesesDias[i] = simpleDateFormatMesDia
							.format(fechaValidezAct);
				} else {
					anios[i] = null;
					mesesDias[i] = null;
				}

				i++;
			}
			fechasValidezAct = new Duplex<String[], String[]>(anios, mesesDias);
		}
		return fechasValidezAct;
	}

	/**
	 * Suma una cantidad de tiempo a una fecha dada y la lleva al ultimo dia
	 * del mes resultante.
	 * 
	 * @param fecha
	 *            fecha dada.
	 * @param cantidadTiempo
	 *            cantidad de tiempos que se les desea asumar a la fecha.
	 * @param unidadTiempo
	 *            da el valor de si se desea asumar dias, meses, a?os etc.
	 * @return long calendario.
	 */
	public static long calcularFechaFinDeMes(long fecha, int cantidadTiempo,
			int unidadTiempo) throws Exception {

		Calendar calendario = null;
		calendario = new GregorianCalendar();
		calendario.setTimeInMillis(fecha);
		calendario.add(unidadTiempo, cantidadTiempo);
		// After the add, the date moves to the last day of the resulting month and time of day is
		// kept. For example, day 10 of a January plus one MONTH gives the last day of February, 28
		// or 29.
		calendario.set(Calendar.DAY_OF_MONTH, calendario
				.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendario.getTimeInMillis();
	}

	/**
	 * Permite verificar si una fecha es posterior a otra dada.
	 * 
	 * @param fecha1
	 *            Fecha 1 a ser comparada.
	 * @param fecha2
	 *            Fecha 2 a ser comparada.
	 * @return boolean indica si la fecha 1 es mayor a la fecha 2, o es nulo el
	 *         valor en alguna de las fecha retorna false.
	 */
	public static boolean after(Timestamp fecha1, Timestamp fecha2) {

		// Strict comparison, so equal instants give false, as does any null.
		if (fecha1 != null && fecha2 != null) {
			return fecha1.after(fecha2);
		} else {
			return false;
		}
	}

	/**
	 * M?todo para obtener una fecha a partir de la fecha actual, sum?ndole una
	 * unidad de tiempo.
	 * 
	 * @param periodoUnidadTiempo
	 *            <code>String</code>, en este par?metro se coloca el n?mero
	 *            del tiempo a sumar seguido de un caracter con la unidad de
	 *            tiempo configurada en los recursos.
	 * @throws Exception
	 */
	public static Timestamp agregarPeriodoFechaActual(
			String periodoUnidadTiempo) throws Exception {

		Timestamp fechaActual = null;
		java.util.Date date = null;
		String periodo = null;
		String unidadTiempo = null;
		int valor;

		fechaActual = new Timestamp(System.currentTimeMillis());

		// The input is a number followed by exactly one unit character, matched ignoring case
		// against the unidad.tiempo.* bundle values. A one-character input leaves an empty number
		// and throws NumberFormatException. An empty input throws StringIndexOutOfBoundsException.
		// Negative amounts subtract.
		periodo = periodoUnidadTiempo.substring(0,
				periodoUnidadTiempo.length() - 1);
		unidadTiempo = periodoUnidadTiempo.substring(periodoUnidadTiempo
				.length() - 1);
		valor = Integer.valueOf(periodo);

		// Each comparison reads the bundle, so a missing key throws MissingResourceException
		// before later units are tried.
		if (unidadTiempo.equalsIgnoreCase(MessagesUtil
				.getString("unidad.tiempo.hora"))) {
			date = DateUtils.addHours(fechaActual, valor);
		} else {
			if (unidadTiempo.equalsIgnoreCase(MessagesUtil
					.getString("unidad.tiempo.dia"))) {
				date = DateUtils.addDays(fechaActual, valor);
			} else {
				if (unidadTiempo.equalsIgnoreCase(MessagesUtil
						.getString("unidad.tiempo.semana"))) {
					date = DateUtils.addWeeks(fechaActual, valor);
				} else {
					if (unidadTiempo.equalsIgnoreCase(MessagesUtil
							.getString("unidad.tiempo.mes"))) {
						date = DateUtils.addMonths(fechaActual, valor);
					} else {
						if (unidadTiempo.equalsIgnoreCase(MessagesUtil
								.getString("unidad.tiempo.anio"))) {
							date = DateUtils.addYears(fechaActual, valor);
						} else {
							// An unrecognised unit yields null, not an exception.
							return null;
						}
					}
				}
			}
		}

		fechaActual = new Timestamp(date.getTime());

		return fechaActual;
	}

	/**
	 * Metodo para obtener una fecha a partir de una fecha dada sumandole una
	 * unidad de tiempo.
	 * 
	 * @param fechaInicial
	 *            fecha a la que se suma el periodo.
	 * @param periodoUnidadTiempo
	 *            <code>String</code>, en este par?metro se coloca el n?mero
	 *            del tiempo a sumar seguido de un caracter con la unidad de
	 *            tiempo configurada en los recursos.
	 * @throws Exception
	 */
	public static Timestamp agregarPeriodoFechaEspecifica(
			Timestamp fechaInicial, String periodoUnidadTiempo)
			throws Exception {

		java.util.Date date = null;
		Timestamp fechaNueva;
		String periodo = null;
		String unidadTiempo = null;
		int valor;

		// Same format and rules as agregarPeriodoFechaActual, applied to fechaInicial instead of
		// now.
		periodo = periodoUnidadTiempo.substring(0,
				periodoUnidadTiempo.length() - 1);
		unidadTiempo = periodoUnidadTiempo.substring(periodoUnidadTiempo
				.length() - 1);
		valor = Integer.valueOf(periodo);

		if (unidadTiempo.equalsIgnoreCase(MessagesUtil
				.getString("unidad.tiempo.hora"))) {
			date = DateUtils.addHours(fechaInicial, valor);
				} else {
			if (unidadTiempo.equalsIgnoreCase(MessagesUtil
					.getString("unidad.tiempo.dia"))) {
				date = DateUtils.addDays(fechaInicial, valor);
			} else {
				if (unidadTiempo.equalsIgnoreCase(MessagesUtil
						.getString("unidad.tiempo.semana"))) {
					date = DateUtils.addWeeks(fechaInicial, valor);
				} else {
					if (unidadTiempo.equalsIgnoreCase(MessagesUtil
							.getString("unidad.tiempo.mes"))) {
						date = DateUtils.addMonths(fechaInicial, valor);
					} else {
						if (unidadTiempo.equalsIgnoreCase(MessagesUtil
								.getString("unidad.tiempo.anio"))) {
							date = DateUtils.addYears(fechaInicial, valor);
						} else {
							return null;
						}
					}
				}
			}
		}

		fechaNueva = new Timestamp(date.getTime());

		return fechaNueva;

	}

	/**
	 * M?todo para obtener la diferencia en milisegundos de una fecha de
	 * inicio-menor y otra fecha mayor.
	 * 
	 * @param fechaInicio
	 *            <code>Timestamp</code>, fecha de inicio.
	 * @param fechaFin
	 *            <code>Timestamp</code>, fecha final.
	 * @return <code>Long</code> representa los milisegundos
	 */
	public static Long restarFechas(Timestamp fechaInicio, Timestamp fechaFin) {

		// Result is fin minus inicio, negative when the order is reversed. It is null if either
		// date is null.
		if (fechaInicio != null && fechaFin != null) {
			return (fechaFin.getTime() - fechaInicio.getTime());
		} else {
			return null;
		}
	}
	
	/**
	 * Metodo para validar la fecha de inicio y fecha fin de la operacion
	 * generica.
	 * 
	 * @param dateStart
	 *            Fecha que corresponde al inicio de la operacion.
	 * @param dateEnd
	 *            Fecha que corresponde al fin de la operacion.
	 * @return true si la fecha de inicio es menor o igual a la fecha fin.
	 */
	public static boolean validateDateSelect(java.util.Date dateStart, java.util.Date dateEnd) {
		// Equal dates count as valid. A null date gives false.
		boolean fechasSeleccionas = Boolean.FALSE;
		if ((dateStart != null) && (dateEnd != null)) {
			if (dateStart.compareTo(dateEnd) < 0) {
				fechasSeleccionas = Boolean.TRUE;
				LogFramework.getLogger().info(
						"Fecha inicial menor que fecha final");
			} else if (dateStart.compareTo(dateEnd) > 0) {
				fechasSeleccionas = Boolean.FALSE;
				LogFramework.getLogger().info(
						"Fecha inicial mayor que fecha final");
			} else {
				fechasSeleccionas = Boolean.TRUE;
				LogFramework.getLogger().info("Fecha inicial igual que fecha final");
			}
		}
		return fechasSeleccionas;
	}

	/**
	 * Valida el rango maximo que existe entre una fecha y la otra.
	 * 
	 * @param dateStart
	 *            fecha de inicio
	 * @param dateEnd
	 *            fecha fin
	 * @param days
	 *            cantidad de d?as
	 * @return validateRangeDate
	 */
	public static boolean validateRangeDate(java.util.Date dateStart, java.util.Date dateEnd,
			Integer days) {
		// A negative days value is only logged. A null days throws NullPointerException on
		// unboxing.
		if (days < 0) {
			LogFramework.getLogger().error("Error en el dato Days no puede ser un numero negativo");
		}
		boolean validateRangeDate = Boolean.FALSE;
		if ((dateStart != null) && (dateEnd != null)) {
			java.util.Date fechaAux = DateUtils.addDays(dateStart, days);
			// Strict comparison: with days 7, an end exactly seven days after the start, at the
			// same time, is rejected.
			if (dateEnd.before(fechaAux)) {
				validateRangeDate = Boolean.TRUE;
			}
		}
		return validateRangeDate;
	}

	/**
	 * Metodo para devolver el rango generico, para buscar periodos de tiempo de
	 * dias a partir de la fecha actual.
	 * 
	 * @param dateActual
	 *            fecha desde el cual se va buscar.
	 * @param tiempoDias
	 *            tiempo en d?as que se requiere buscar las consultas.
	 * @param arithmeticOperationsEnum
	 *            el tipo de operacion aritmetica que se desea realizar.
	 * @return rangeValue.
	 * @throws Exception
	 */
	public static RangeValue<Timestamp> rangeDateSearchDays(java.util.Date dateActual,
			Integer tiempoDias, ArithmeticOperationsEnum arithmeticOperationsEnum)
			throws Exception {
		if (dateActual == null || tiempoDias == null
				|| arithmeticOperationsEnum == null) {
			throw new Exception(
					"Error lo datos dateActual, tiempoDias, arithmeticOperationsEnum no pueden ser nulos");
		}
		if (tiempoDias < 0) {
			throw new Exception(
					"Error el dato tiempoDias no puede ser un numero negativo");
		}
		RangeValue<Timestamp> rangeValue = null;
		if (arithmeticOperationsEnum == ArithmeticOperationsEnum.SUMA) {
			// dateAux is computed before truncation, so it keeps the original time of day. At
			// 10:30 with 3 days, the range runs from 00:00:00 today to 10:30 three days later.
			// Milliseconds are not reset.
			java.util.Date dateAux = DateUtils.addDays(dateActual, tiempoDias);
			dateActual = DateUtils.setSeconds(dateActual, 0);
			dateActual = DateUtils.setMinutes(dateActual, 0);
			dateActual = DateUtils.setHours(dateActual, 0);
			Timestamp bottomDate = new Timestamp(dateActual.getTime());
			Timestamp topDate = new Timestamp(dateAux.getTime());
			rangeValue = new RangeValue<Timestamp>(bottomDate, topDate);
		} else {
			// Mirror of the SUMA case. The lower bound keeps the original time, and the upper
			// bound is 23:59:59 of dateActual.
			java.util.Date dateAux = DateUtils.addDays(dateActual, -tiempoDias);
			dateActual = DateUtils.setSeconds(dateActual, 59);
			dateActual = DateUtils.setMinutes(dateActual, 59);
			dateActual = DateUtils.setHours(dateActual, 23);
			Timestamp bottonDate = new Timestamp(dateAux.getTime());
			Timestamp topDate = new Timestamp(dateActual.getTime());
			rangeValue = new RangeValue<Timestamp>(bottonDate, topDate);
		}
		return rangeValue;
	}

	/**
	 * Metodo para devolver el rango generico de b?squeda de dos fechas.
	 * 
	 * @param dateStart
	 *            fecha de inicio.
	 * @param dateEnd
	 *            fecha fin.
	 * @return rangeValue.
	 */
	public static RangeValue<Timestamp> rangeDateSearch(java.util.Date dateStart,
			java.util.Date dateEnd) {
		RangeValue<Timestamp> rangeValue = null;
		// Null if either date is null. Milliseconds are not reset, so the upper bound is 23:59:59
		// plus whatever milliseconds dateEnd had.
		if ((dateStart != null) && (dateEnd != null)) {
			dateStart = DateUtils.setSeconds(dateStart, 0);
			dateStart = DateUtils.setMinutes(dateStart, 0);
			dateStart = DateUtils.setHours(dateStart, 0);
			dateEnd = DateUtils.setSeconds(dateEnd, 59);
			dateEnd = DateUtils.setMinutes(dateEnd, 59);
			dateEnd = DateUtils.setHours(dateEnd, 23);
			Timestamp bottonDate = new Timestamp(dateStart.getTime());
			Timestamp topDate = new Timestamp(dateEnd.getTime());
			rangeValue = new RangeValue<Timestamp>(bottonDate, topDate);
		}
		return rangeValue;
	}

	/**
	 * Obtiene la fecha, con el formato definido en la constante:
	 * FORMAT_DATE_HOUR
	 * 
	 * @param date
	 *            objeto tipo Date.
	 * @return Date fecha formateada.
	 */
	public static java.util.Date getDateFormated(java.util.Date date) {
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				IApplicationUtilResourceConstant.FORMAT_DATE_HOUR);
		java.util.Date dateFormat = null;
		try {
			// Formatting and then parsing drops every field FORMAT_DATE_HOUR lacks. Any failure,
			// including a null date, is logged and yields null.
			String lsDate = parseFormat.format(date);
			dateFormat = parseFormat.parse(lsDate);
		} catch (Exception e) {
			LogFramework.getLogger().error(
					"Error al obtener el formato de fecha. Mensaje de error: "
							+ e);
		}
		return dateFormat;
	}

	/**
	 * Metodo para validas la fecha de inicio y fin vs la fecha actual
	 * 
	 * @param dateStart
	 *            Fecha de inicio.
	 * @param dateEnd
	 *            Fecha de fin.
	 * @throws Exception
	 */
	public static void validateDateNow(java.util.Date dateStart, java.util.Date dateEnd)
			throws Exception {
		try {
			java.util.Date now = new java.util.Date();
			// Obtenemos las fechas con el formato FORMAT_DATE_HOUR
			now = getDateFormated(now);
			java.util.Date initDate = getDateFormated(dateStart);
			java.util.Date endDate = getDateFormated(dateEnd);
			// Both dates are compared at FORMAT_DATE_HOUR precision. Validation passes only when
			// now is at or after both the start and the end.
			if (now.compareTo(initDate) < 0 || now.compareTo(endDate) < 0) {
				if (now.compareTo(initDate) < 0 && now.compareTo(endDate) < 0) {
					throw new Exception(
							IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_END_START);
				} else if (now.compareTo(initDate) < 0) {
					throw new Exception(
							IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_END);
				} else if (now.compareTo(endDate) < 0) {
					throw new Exception(
							IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_START);
				}
			}
		} catch (Exception e) {
			LogFramework
					.getLogger()
					.error(
							"Error al validar los campos Fecha inicio o Fecha fin con la fecha actual. Mensaje de error: "
									+ e);
			// Every failure, including the validation messages above, is rethrown as a plain
			// Exception with the same message.
			throw new Exception (e.getMessage(),e );
		}
	}

	/**
	 * Metodo para convertir una cadena a fecha
	 * 
	 * @param fecha
	 *            La fecha requerida para convertirla a java.util.Date
	 * @return java.util.Date
	 * @throws Exception
	 *             Si la fecha no se puede convertir
	 */
	public static java.util.Date convertStringDate(String fecha) throws Exception {
		java.util.Date fechaDate = null;
		DateFormat df = new SimpleDateFormat(IApplicationUtilResourceConstant.FORMAT_DATE);
		try {
			// A null or empty input yields null. On a parse error, only the message is kept in the
			// new Exception and the cause is dropped.
			if (StringUtils.isNotEmpty(fecha))
				fechaDate = df.parse(fecha);
			return fechaDate;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Metodo para devolver los dias entre dos fechas.
	 * 
	 * @param startDate
	 *            Fecha inicio para calcular los d?as.
	 * @param endDate
	 *            Fecha fin para calcular los d?as.
	 * @param holidays
	 *            hash map con feriados y key un valor
	 *            numerico, ejemplo: 1 o 2 o 3, etc valor valor date de los
	 *            feriados.
	 * @return days, retorna los dias.
	 * @throws FrameworkAplicacionException
	 */
	public static Integer countingDays(java.util.Date startDate, java.util.Date endDate,
			HashMap<Integer, java.util.Date> holidays) throws FrameworkAplicacionException {
		Integer daysCount = 0;
		Integer daysFeriados = 0;
		Integer daysFinesSemana = 0;
		Integer days = 0;
		if (endDate == null) {
			LogFramework
					.getLogger()
					.info(
							"La fecha: endDate, es nula, se va a tomar la fecha actual");
		}
		// A null endDate leaves endCalendar at the current time.
		if (startDate != null) {
			Calendar startCalendar = new GregorianCalendar();
			Calendar endCalendar = new GregorianCalendar();
			startCalendar.setTime(startDate);
			if (endDate != null) {
				endCalendar.setTime(endDate);
			}
			RangeValue<Timestamp> rangeTime = new RangeValue<Timestamp>(
					new Timestamp(startDate.getTime()), new Timestamp(endCalendar.getTimeInMillis()));
			if (holidays != null && !holidays.isEmpty()) {
				for (Map.Entry entry : holidays.entrySet()) {
					Calendar dateHoliday = null;
					dateHoliday = new GregorianCalendar();
					dateHoliday.setTime((java.util.Date) entry.getValue());
					// Weekend holidays are skipped because the loop already counts them as weekend
					// days.
					if (dateHoliday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
							&& dateHoliday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
						// Strict bounds, so a holiday at exactly the start or end instant is not
						// counted.
						if ((rangeTime.getBottomValue().before((new Timestamp(dateHoliday.getTimeInMillis()))))
								&& rangeTime.getTopValue().after((new Timestamp(dateHoliday.getTimeInMillis())))) {
							daysFeriados++;
						}
					}
				}
			}

			// The loop steps one day at a time from the start and includes the end when the times
			// of day align. For example, Monday 09:00 to Friday 09:00 with no holidays gives 5
			// passes, 0 weekends and 5-0-0-1 = 4.
			while ((startCalendar.before(endCalendar))
					|| startCalendar.equals(endCalendar)) {
				if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
						|| startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
					daysFinesSemana++;
				}
				daysCount++;
				startCalendar.add(Calendar.DATE, 1);
			}
			// restando los d?as feriados y fines de semanas
			days = daysCount - daysFeriados - daysFinesSemana - 1;
			LogFramework.getLogger().info("Dias {}", days);
		} else {
			LogFramework.getLogger().error(
					"No puede estar la fecha de unicio nula");
			throw new FrameworkAplicacionException(
					"La fecha de inicio no puede ser nula. Por favor ingrese una fecha inicial");
		}
		// An end before the start, or a range with no working day after the start, gives 0.
		return Math.max(days, 0);
	}

}
