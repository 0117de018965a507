package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.hibernate.type.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* <ul>
* <li>ConverterUtil</li>
* <li>Conversor de objetos</li>
* <li>Framework de Core</li>
* </ul>*/
@SuppressWarnings("unchecked")
public class ConverterUtil {
	
	
	public static final String DATE_DIA = "d";
	public static final String DATE_MES = "m";
	public static final String DATE_ANIO = "y";
	public static final String VACIO = "";
	public static final String FORMATO_NUMERICO="#0.00";
	public static final String MASCARA_TARJETA = "XXXXXX-XX-XXXXXXX-X-XXXXXXXXXXXXXXXXXXXXXXXXXXX";
	public static final String PLANTILLA_FECHA_LETRAS1 = "#mes# del #anio#";
	public static final String PLANTILLA_FECHA_LETRAS2 = "#dia# de #mes# del #anio#";
	public static final String PLANTILLA_FECHA_LETRAS3 = "#dia# de #mes# del #anio# #hora#:#minute#";
	public static final int[] DIA_FIN_MES = new int[] { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	public static final int DIAS_POR_MES = 30; // Se usa para calcular la diferencia en meses con <->returnDateDiffFromDuration y <->returnDateAddFromDuration
	public static final int DIAS_POR_ANIO = 365; // Se usa para calcular la diferencia en anios con <->returnDateDiffFromDuration y <->returnDateAddFromDuration
	// Signo para indicar que es una suma de tiempo o resta de tiempo usado por el <returnDateDiffFromDuration
	private static final int VALOR_SIGNO_MAS = 1;
	private static final int VALOR_SIGNO_MENOS = -1;
	
	
	/**
     * Convierte una coleccion a un arreglo de objetos
     * 
     * @param col Collection
     * @return Object[]
     * @throws Exception
     */
    public static Object[] collectionToArrayObjets(Collection col)
        throws Exception {
        Object[] objetos = new Object[col.size()];
        Iterator resultIterator = col.iterator();
        int i = 0;
        while (resultIterator.hasNext()) {
            objetos[i] = resultIterator.next();
            i++;
        }
        return objetos;
    }	
	
    /**
     * Concatena los arreglos de objetos
     * 
     * @param par1 Object[]
     * @param par2 Object[]
     * @return result
     * @throws Exception
     */
    public static Object[] joinArray(Object[] par1, Object[] par2)
    throws Exception {
        int vtam = 0;
        int v1 = (par1 != null && par1.length > 0) ? par1.length : 0;
        int v2 = (par2 != null && par2.length > 0) ? par2.length : 0;
        vtam = v1 + v2;
        int vconta = 0;
        Object[] resulSet = new Object[vtam];
        if (v1 > 0) {
            for (int i = 0; i < par1.length; i++) {
                resulSet[vconta] = par1[i];
                vconta++;
            }
        }
        
        if (v2 > 0) {
            for (int j = 0; j < par2.length; j++) {
                resulSet[vconta] = par2[j];
                vconta++;
            }
        }
        return resulSet;
    }	
	
    /**
     * Convierte un arreglo tipo object en un arreglo tipo string
     * @param params
     * @return String[]
     * @throws Exception
     */
    public static String[] arrayObjectToArrayString(Object params[])
    throws Exception {
        String result[] = null;
        if (params == null || params.length < 1) {
            result = null;
            return null;
        }
        else {
            result = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                result[i] = (String)params[i];
            }
            return result;
        }
    }
	
    /**
     * Convierte un arreglo tipo object en un arreglo de tipos de hibernate
     * @param params
     * @return Type[]
     * @throws Exception
     */
    public static Type[] arrayObjectToArrayHibernateType(Object params[])
    throws Exception {
    	Type result[] = null;
        if (params == null || params.length < 1) {
            result = null;
            return null;
        }
        else {
            result = new Type[params.length];
            for (int i = 0; i < params.length; i++) {
            	result[i] = (Type)params[i];
            }
            return result;
        }
    }
    
    /**
     * Convierte un arreglo tipo object en un arreglo tipo long
     * @param params
     * @return Long[]
     * @throws Exception
     */
    public static Long[] arrayObjectToArrayLong(Object params[])
    throws Exception {
        Long result[] = null;
        if (params == null || params.length < 1) {
            result = null;
            return null;
        }
        else {
            result = new Long[params.length];
            for (int i = 0; i < params.length; i++) {
                result[i] = (Long)params[i];
            }
            return result;
        }
    } 	
    /**
     * Convierte un arreglo tipo object en un arreglo tipo integer
     * @param params
     * @return Integer[]
     * @throws Exception
     */
    public static Integer[] arrayObjectToArrayInteger(Object params[])
    throws Exception {
    	Integer result[] = null;
        if (params == null || params.length < 1) {
            result = null;
            return null;
        }
        else {
            result = new Integer[params.length];
            for (int i = 0; i < params.length; i++) {
                result[i] = (Integer)params[i];
            }
            return result;
        }
    }    	
    /**
	 * Convierte una cadena en mayuscula
	 * 
	 * @param sparam String
	 * @return String
	 */
	public static String toUpperCase(String sparam) {
		return (sparam != null) ? sparam.toUpperCase() : null;
	}
	
    /**
     * Retorna un array separando la cadena con el delimitador
	 * @param str
	 * @param token
	 * @return String[]
     */
    public static String[] splitString(String str, String token) {
		return (str != null) ? (token != null) ? str.split(token) : null : null;
	}
    
    /**
	 * Remueve un token de la cadena
	 * @param str
	 * @param token
	 * @return str
	 * @throws Exception
	 */
	public static String removeToken(String str, String token) throws Exception {
		String sstr[] = null;
		String rstr = "";
		try {
			sstr = ConverterUtil.splitString(str, token);
			for (int i = 0; i < sstr.length; i++) {
				rstr += sstr[i];
			}
			return rstr;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
    
	/**
	 * Verifica si el objeto POJO tiene un propiedad de acuerdo a su nombre
	 * 
	 * @param objeto Object Objeto que deseamos examinar.
	 * @param propiedad String Nombre de la propiedad a verificar.
	 * @return boolean True en caso de encontrar la propiedad, false si no fue
	 *         posible
	 */
	public static boolean existePropiedad(Object objeto, String propiedad) {
		Class clase = objeto.getClass();
		Method metodo;
		try {
			metodo = clase.getMethod("get" + propiedad.substring(0, 1).toUpperCase() + propiedad.substring(1));
			return metodo != null;
		} catch (NoSuchMethodException ex) {
			return false;
		}
	}

	/**
	 * Retorna el valor de una propiedad del objeto.
	 * 
	 * @param objeto Object Objeto que deseamos examinar.
	 * @param propiedad String Nombre de la propiedad a leer
	 * @return Object valor de la propiedad, null en caso de error
	 */
	public static Object tomaPropiedad(Object objeto, String propiedad) {
		Class clase = objeto.getClass();
		Method metodo;
		try {
			metodo = clase.getMethod("get" + propiedad.substring(0, 1).toUpperCase() + propiedad.substring(1));
			return metodo.invoke(objeto);
		} catch (NoSuchMethodException ex) {
			return null;
		} catch (InvocationTargetException ex) {
			return null;
		} catch (IllegalAccessException ex) {
			return null;
		}
	}
	
	/**
	 * Retorna todas las propiedades del objeto
	 * 
	 * @param objeto Object
	 * @return Collection
	 */
	public static Collection getPropertiesByObject(Object objeto) {
		Collection result = new ArrayList();
		Class clase = objeto.getClass();
		Method[] metodos = clase.getMethods();
		for (int index = 0; index < metodos.length; index++) {
			if (metodos[index].getName().startsWith("get")) {
				if (metodos[index].getParameterTypes().length == 0) {
					result.add(metodos[index].getName().substring(3, 4).toLowerCase() + metodos[index].getName().substring(4));
				}
			}
		}
		return result;
	}
		
	/**
	 * Convierte Double a String : redondeado a dos decimales
	 * 
	 * @param val Double Numero en formato double
	 * @return String 123.05 returna 12305
	 */
	public static String doubleToFormatString(Double val) throws Exception {
		String str = "000";
		String strEntero = "";
		String strDecimal = "";
		int si = 0;
		if (val == null) return str;
		val = ConverterUtil.roundNum(val);
		str = BigDecimal.valueOf(val).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
		si = str.indexOf(".");
		strEntero = str;
		if (si > 0) {
			strEntero = str.substring(0, si);
			strDecimal = str.substring(si + 1, str.length());
		}
		return strEntero + strDecimal;
	}
	
	/**
	 * Redondea un Double a dos decimales
	 * 
	 * @param val double Valor numero en formato double
	 * @return double despues de aplicar el redondeo
	 */
	public static Double roundNum(Double val) {
		double dval = val.doubleValue();
		dval = dval * 100;
		dval = (double) Math.round(dval);
		dval = dval / 100;
		val = new Double(dval);
		return val;
	}
    
    /**
     * Funcion que permite redondear un numero en 
     *  1 un decimal
     *  2 dos decimales
     *  3 tres decimales
     *  4 cuatro decimales
     *  5 cinco decimales
     *  6 seis decimales
     *  7 siete decimales 
     *  8 ocho decimales
     *  9 nueve decimales 
     *  
     * @param val
     * @param posDecimal
     * 
     * @return Double 
     */
    public static Double roundNum(Double val, String posDecimal) {        
        double dval = val.doubleValue();

        if (posDecimal.equals("1")) {
            dval = dval * 10;
            dval = (double) Math.round(dval);
            dval = dval / 10;
        }
        else if (posDecimal.equals("2")) {
            dval = dval * 100;
            dval = (double) Math.round(dval);
            dval = dval / 100;
        }
        else if (posDecimal.equals("3")) {
            dval = dval * 1000;
            dval = (double) Math.round(dval);
            dval = dval / 1000;
        }
        else if (posDecimal.equals("4")) {
            dval = dval * 10000;
            dval = (double) Math.round(dval);
            dval = dval / 10000;
        }
        else if (posDecimal.equals("5")) {
            dval = dval * 100000;
            dval = (double) Math.round(dval);
            dval = dval / 100000;
        }
        else if (posDecimal.equals("6")) {
            dval = dval * 1000000;
            dval = (double) Math.round(dval);
            dval = dval / 1000000;
        }
        else if (posDecimal.equals("7")) {
            dval = dval * 10000000;
            dval = (double) Math.round(dval);
            dval = dval / 10000000;
        }
        else if (posDecimal.equals("8")) {
            dval = dval * 100000000;
            dval = (double) Math.round(dval);
            dval = dval / 100000000;
        }
        else if (posDecimal.equals("9")) {
            dval = dval * 1000000000;
            dval = (double) Math.round(dval);
            dval = dval / 1000000000;
        }       
        
        val = new Double(dval);
        return val;
    }

	
	/**
	 * Permite completar un string con espacios blancos por la derecha o por la
	 * izquierda hasta completar el tamano indicado
	 * 
	 * @param str String Cadena a completar
	 * @param fill String Cadena con la cual se completara
	 * @param direction String Direccion en la cual se concatena el fill
	 * @param len int Tamano total del string resultado
	 * @return String Cadena con el tamano indicado
	 */
	public static String fillString(String str, String fill, String direction, int len) {
		if (str.length() > len) return str.substring(0, len);
		if (direction.equals("R")) {
			while (str.length() < len)
				str += fill;
		} else if (direction.equals("L")) {
			while (str.length() < len)
				str = fill + str;
		} else if (direction.equals("B")) {
			while (str.length() < len) {
				str = fill + str;
				if (str.length() < len) str += fill;
			}
		}
		return str;
	}	
	
	/**
	 * Devuelve una cadena ingresada de atras hacia adelante.
	 * 
	 * @param sdata
	 * @return String
	 * @throws Exception
	 */
	public static String reverseString(String sdata) throws Exception {
		String str = "";
		int id = sdata.length() - 1;
		for (int i = id; i > 0; i--) {
			str += sdata.charAt(i);
		}
		if (id >= 0) str += sdata.charAt(0);
		return str;
	}	
	
	
	/**
	 * Verifica si la cadena es solo numerica
	 * 
	 * @param str String
	 * @return boolean
	 */
	public static boolean isDigit(String str)
	{
		boolean bol = false;
		for (int i = 0; i < str.length(); i++) {
			switch (str.charAt(i))
			{
				case '0': bol = true;break;
				case '1': bol = true; break;
				case '2': bol = true; break;
				case '3': bol = true; break;
				case '4': bol = true; break;
				case '5': bol = true; break;
				case '6': bol = true;  break;
				case '7': bol = true; break;
				case '8': bol = true; break;
				case '9': bol = true; break;
				default : bol = false; break;
			}
			if (!bol) break;
		}
		return bol;
	}

	/**
	 * Convertir txn element en double
	 * 
	 * @param str String
	 * @return Double
	 * @throws Exception
	 */
	public static Double stringToFormatDouble(String str) throws Exception {
		Double result = new Double(0);
		String straux = str;
		String strdecimal = "0";
		if (!ConverterUtil.isDigit(str)) { throw new Exception("La cadena contiene caracteres no num\u00ef\u00bf\u00bdricos " + str); }
		Integer posDecimal = new Integer(MessagesUtil.getString("ec.com.smx.framework.commons.decimalposition"));
		if (posDecimal.intValue() > str.length()) { throw new Exception("Longitud de decimales excede el tama\u00ef\u00bf\u00bdo de la cadena a convertir "
						+ posDecimal.intValue() + " > " + str.length()); }
		if (posDecimal.intValue() > 0) {
			straux = str.substring(0, str.length() - posDecimal.intValue());
			strdecimal = str.substring(str.length() - posDecimal.intValue(), str.length());
		}
		straux += "." + strdecimal;
		result = new Double(straux);
		return result;
	}	
	
	/**
	 * formato Date
	 * 
	 * @return DateFormat
	 */
	public static DateFormat getYMDDateFormat() {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat;
	}

	/**
	 * Formatear la fecha pasada a yyyy-MM-dd
	 * 
	 * @param date Date
	 * @return DateFormat
	 */
	public static DateFormat getYMDDateFormat(Date date) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			dateFormat.format(date);
		return dateFormat;
	}
	
	/**
	 * Devuelve fecha actual.
     * 
	 * @return String[]
	 */
	public static String[] returnCurrentPartDate() {
		String fecha = returnCurrentDate();
		return ConverterUtil.splitString(fecha, "-");
	}
	
	/**
	 * Devuelve parte de una fecha String.
	 * 
	 * @param sdate
	 * @return String[]
	 * @throws Exception
	 */
	public static String[] returnPartDate(String sdate) throws Exception {
		return ConverterUtil.splitString(sdate, "-");
	}

	/**
	 * Devuelve parte de una fecha date.
	 * 
	 * @param fdate
	 * @return String[]
	 * @throws Exception
	 */
	public static String[] returnPartDate(Date fdate) throws Exception {
		fdate = ConverterUtil.trunc(fdate);
		String sdate = ConverterUtil.parseDateToString(fdate);
		return ConverterUtil.returnPartDate(sdate);
	}	
	
	/**
	 * Devuelve parte de una fecha 
	 * 
	 * @param gdate GregorianCalendar
	 * @return String[]
	 * @throws Exception
	 */
	public static String[] returnPartDate(GregorianCalendar gdate) throws Exception {
		return ConverterUtil.returnPartDate(gdate.getTime());
	}	
	
	/**
	 * Convertir a un GregorianCalendario desde un String
	 * 
	 * @param sdate
	 * @return GregorianCalendario
	 * @throws Exception
	 */
	public GregorianCalendar stringToGregorianCalendario(String sdate) throws Exception {
		GregorianCalendar cal = new GregorianCalendar();
		String[] vdate = ConverterUtil.returnPartDate(sdate);
		// El mes de Calendar empieza en 0
		cal.set(new Integer(vdate[0]).intValue(), new Integer(vdate[1]).intValue() - 1, new Integer(vdate[2]).intValue());
		return cal;
	}	
	
	/**
	 * Convertir a un GregorianCalendar desde un Date
	 * 
	 * @param date Date
	 * @return GregorianCalendar
	 */
	public GregorianCalendar dateToGregorianCalendar(Date date) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		return cal;
	}	
	
	/**
	 * Agrega una cantidad de meses a un objeto date
	 * @param date
	 * @param month
	 * @return
	 */
	public static Date addMonthToDate(Date date, int month){
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal = addDate(cal, DATE_MES, month);
		return cal.getTime();		
	}
	
	/**
	 * Agrega una cantidad de anios a un objeto date
	 * @param date
	 * @param year
	 * @return
	 */
	public static Date addYearToDate(Date date,int year){
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal = addDate(cal, DATE_ANIO, year);
		return cal.getTime();
	}	
	
	/**
	 * Agrega fechas.
	 *            
	 * @param aofec objeto fecha
	 * @param astip tipo de dato
	 * @param aevar valor a sumar
	 * @return Calendar
	 */
	public static Calendar addDate(Calendar aofec, String astip, int aevar) {
		int aetip = 0;
		if (astip.equals(DATE_DIA)) aetip = Calendar.DATE;
		else if (astip.equals(DATE_MES)) aetip = Calendar.MONTH;
		else if (astip.equals(DATE_ANIO)) aetip = Calendar.YEAR;
		aofec.add(aetip, aevar);
		return aofec;
	}	
	
	/**
	 * Agrega dias a una fecha
	 * @param fecha
	 * @param dias
	 * @return
	 */
	public static final Date addDate(Date fecha, int dias)
	{
		Calendar cal = Calendar.getInstance();			
		cal.setTime(fecha);
		cal = ConverterUtil.addDate(cal,ConverterUtil.DATE_DIA,dias);		
		return cal.getTime();			
	}	
	
	/**
	 * Trunca el objecto Date
	 * 
	 * @param date Date
	 * @return Date
	 */
	public static Date trunc(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE)).getTime();
	}
	
	/**
	 * Devuelve la fecha del dia hoy.
	 * 
	 * @return Date
	 */
	public static Date getCurrentDate() {
		return new Date();
	}
	
	/**
	 * Devuelve la fecha del dia hoy, truncada a 00:00:
	 * 
	 * @return Date
	 */
	public static Date getCurrentTruncDate() {
		return ConverterUtil.trunc(new Date());
	}	
	
	/**
	 * Obtiene el ultimo campo separado por un patron
	 * 
	 * @param input
	 * @param pattern
	 * @return String
	 */
	public static String getLastSplit(String input, String pattern){

		if(input != null && pattern!= null){
			String partes[] = ConverterUtil.splitString(input, pattern);
			return partes[partes.length -1];
		}else if(input!= null){
			return new String(input);
		}
		return null;	
	}
		
	/**
	 * Elimina todos los espacios en blanco de la cadena
	 * 
	 * @param asdata
	 * @return String
	 */
	public static String removeBlankSpace(String asdata) {
		String vdata = asdata.trim();
		int index1 = vdata.indexOf(" ", 0);
		if (index1 >= 0) {			
			vdata = vdata.substring(0, index1) + vdata.substring(index1 + 1, vdata.length());
			vdata = ConverterUtil.removeBlankSpace(vdata);
		}
		return vdata;
	}
	
	/**
	 * Sustituye todos los espacios en blanco por un caracter
	 * 
	 * @param asdata
	 * @param ascaracter
	 * @return String
	 */
	public static String replaceBlankForCharacter(String asdata, String ascaracter) {
		String vdata = asdata.trim();
		int index1 = vdata.indexOf(" ", 0);
		if (index1 >= 0) {
			vdata = vdata.substring(0, index1) + ascaracter + vdata.substring(index1 + 1, vdata.length());
			vdata = ConverterUtil.replaceBlankForCharacter(vdata,ascaracter);
		}
		return vdata;
	}	

	/**
	 * Convertir una fecha especificada como string con el formato indicado 
	 * en un objeto GregorianCalendar el parametro vsfecha tiene una fecha en 
	 * formato aaaa-mm-dd
	 * 
	 * @param vsfecha String
	 * @param vsseparador String
	 * @return GregorianCalendar
	 * @throws Exception
	 */
	public static GregorianCalendar stringToGregorianCalendar(String vsfecha, String vsseparador) throws Exception {
		int longdata = 0;
		int index1 = 0;
		int index2 = 0;
		String vsanio = "";
		String vsmes = "";
		String vsdia = "";
		int veanio = -1;
		int vemes = -1;
		int vedia = -1;
		GregorianCalendar gcal = null;
		if (vsfecha == null) { throw new Exception("No se puede crear un dato Calendar a partir de un dato nulo"); }
		longdata = vsfecha.length();
		if (longdata == 0) { throw new Exception("No se puede crear un dato Calendar a partir de una cadena vac\u00ef\u00bf\u00bda"); }
		index1 = vsfecha.indexOf(vsseparador, 0);
		if (index1 < 0) { throw new Exception("No se puede crear un dato Calendar si la cadena de entrada no contiene el separador"); }
		index2 = vsfecha.indexOf(vsseparador, index1 + 1);
		if (index2 < 0) { throw new Exception("No se puede crear un dato Calendar si la cadena de entrada no tiene al menos dos ocurrencias del separador"); }
		vsanio = vsfecha.substring(0, index1);
		vsmes = vsfecha.substring(index1 + 1, index2);
		vsdia = vsfecha.substring(index2 + 1, longdata);
		try {
			veanio = Integer.parseInt(vsanio);
			vemes = Integer.parseInt(vsmes);
			vedia = Integer.parseInt(vsdia);
		} catch (Exception ex) {
			throw new Exception("La cadena (" + vsfecha + ") no puede ser transformada en un Calendar");
		}
		if (vemes > 0) vemes--;
		gcal = null;
		try {
			gcal = new GregorianCalendar(veanio, vemes, vedia);
		} catch (Exception ex) {
			throw new Exception("La cadena (" + vsfecha + ") no puede ser transformada en un Calendar");
		}
		return gcal;
	}
	
	
	/**
	 * Convertir una fecha especificada como string en un objeto
	 * GregorianCalendar el parametro vsfecha tiene una fecha en formato
	 * aaaa-mm-dd
	 * 
	 * @param sdate
	 * @return Gregorian Calendar
	 * @throws Exception
	 */
	public static GregorianCalendar stringToGregorianCalendar(String sdate) throws Exception {		
		return ConverterUtil.stringToGregorianCalendar(sdate, "-");
	}
	
	/**
	 * Devuelve la diferencia en dias entre dos fechas
	 * 
	 * @param vsfecini GregorianCalendar fecha inicial
	 * @param vsfecfin GregorianCalendar fecha final
	 * @return long
	 * @throws Exception
	 */
	public static long returnDateDiff(GregorianCalendar vsfecini, GregorianCalendar vsfecfin) throws Exception {
		long vldiferencia = vsfecfin.getTime().getTime() - vsfecini.getTime().getTime()
				+ desfaseHorario(vsfecfin) - desfaseHorario(vsfecini);
		// 86400000 milisegundos por dia
		double vddiasdiferencia = Math.floor(vldiferencia / 86400000L);
		Double vddiferencia = new Double(vddiasdiferencia);
		long vldiasdiferencia = vddiferencia.longValue();
		return vldiasdiferencia;
	}
	
	/**
	 * Devuelve la diferencia en dias entre dos fechas
	 * 
	 * @param vsfecini Calendar fecha inicial
	 * @param vsfecfin Calendar fecha final
	 * @return long
	 * @throws Exception
	 */
	public static long returnDateDiff(Calendar vsfecini, Calendar vsfecfin) throws Exception {
		long vldiferencia = vsfecfin.getTime().getTime() - vsfecini.getTime().getTime()
				+ desfaseHorario(vsfecfin) - desfaseHorario(vsfecini);
		double vddiasdiferencia = Math.floor(vldiferencia / 86400000L);
		Double vddiferencia = new Double(vddiasdiferencia);
		long vldiasdiferencia = vddiferencia.longValue();
		return vldiasdiferencia;
	}
	
	/**
	 * Desfase de la zona horaria de la fecha, incluido el horario de verano, para que un cambio de
	 * horario no acorte ni alargue un dia
	 */
	private static long desfaseHorario(Calendar fecha) {
		return fecha.get(Calendar.ZONE_OFFSET) + fecha.get(Calendar.DST_OFFSET);
	}

	/**
	 * Devuelve la diferencia entre dos fechas en la unidad indicada
	 * (Calendar.YEAR, Calendar.MONTH o una unidad de dias)
	 * 
	 * @param vsfecini Calendar fecha inicial
	 * @param vsfecfin Calendar fecha final
	 * @param unit int campo de Calendar
	 * @return long
	 * @throws Exception
	 */
	public static long returnDateDiff(Calendar vsfecini, Calendar vsfecfin, int unit) throws Exception {
		long inicio = 0L;
		long fin = 0L;
		switch (unit) {
		case Calendar.YEAR:
			inicio = vsfecini.get(Calendar.YEAR);
			fin = vsfecfin.get(Calendar.YEAR);
			// el anio no se completa si aun no se llega al mismo mes y dia
			if (vsfecfin.get(Calendar.MONTH) * 100 + vsfecfin.get(Calendar.DATE)
					< vsfecini.get(Calendar.MONTH) * 100 + vsfecini.get(Calendar.DATE)) {
				fin -= 1L;
			}
			break;
		case Calendar.MONTH:
			inicio = vsfecini.get(Calendar.YEAR) * 12 + vsfecini.get(Calendar.MONTH);
			fin = vsfecfin.get(Calendar.YEAR) * 12 + vsfecfin.get(Calendar.MONTH);
			// el mes no se completa si aun no se llega al mismo dia del mes
			if (vsfecfin.get(Calendar.DATE) < vsfecini.get(Calendar.DATE)) {
				fin -= 1L;
			}
			break;
		case Calendar.DATE:
		case Calendar.DAY_OF_YEAR:
		case Calendar.DAY_OF_WEEK:
		case Calendar.DAY_OF_WEEK_IN_MONTH:
			return ConverterUtil.returnDateDiff(vsfecini, vsfecfin);
		default:
			break;
		}
		return fin - inicio;
	}
	
	/**
	 * Devuelve la diferencia en dias entre dos fechas en formato aaaa-mm-dd
	 * 
	 * @param vsfecini String
	 * @param vsfecfin String
	 * @return long
	 * @throws Exception
	 */
	public static long returnDateDiff(String vsfecini, String vsfecfin) throws Exception {
		GregorianCalendar vgcfecini = ConverterUtil.stringToGregorianCalendar(vsfecini);
		GregorianCalendar vgcfecfin = ConverterUtil.stringToGregorianCalendar(vsfecfin);
		long vldiferencia = ConverterUtil.returnDateDiff(vgcfecini, vgcfecfin);
		return vldiferencia;
	}
	
	/**
	 * Devuelve la diferencia entre dos fechas en formato aaaa-mm-dd en la unidad indicada
	 * 
	 * @param vsfecini String
	 * @param vsfecfin String
	 * @param unit int campo de Calendar
	 * @return long
	 * @throws Exception
	 */
	public static long returnDateDiff(String vsfecini, String vsfecfin, int unit) throws Exception {
		GregorianCalendar vgcfecini = ConverterUtil.stringToGregorianCalendar(vsfecini);
		GregorianCalendar vgcfecfin = ConverterUtil.stringToGregorianCalendar(vsfecfin);
		long vldiferencia = ConverterUtil.returnDateDiff(vgcfecini, vgcfecfin, unit);
		return vldiferencia;
	}
	
	/**
	 * Agrega fechas.
	 * 
	 * @param aofec objeto fecha
	 * @param astip tipo de dato
	 * @param aevar valor a sumar
	 * @return GregorianCalendar
	 * @throws Exception
	 */
	public static GregorianCalendar returnDateAdd(GregorianCalendar aofec, String astip, int aevar) throws Exception {
		int aetip = 0;
		if (astip.equals(DATE_DIA)) aetip = Calendar.DATE;
		else if (astip.equals(DATE_MES)) aetip = Calendar.MONTH;
		else if (astip.equals(DATE_ANIO)) aetip = Calendar.YEAR;
		aofec.add(aetip, aevar);
		return aofec;
	}
	
	/**
	 * Agrega fechas, el resultado queda truncado al dia.
	 * 
	 * @param aofec objeto fecha
	 * @param astip tipo de dato
	 * @param aevar valor a sumar
	 * @return Date
	 * @throws Exception
	 */
	public static Date returnDateAdd(Date aofec, String astip, int aevar) throws Exception {
		String saofec = ConverterUtil.parseDateToString(aofec);
		GregorianCalendar cal = ConverterUtil.stringToGregorianCalendar(saofec);
		cal = ConverterUtil.returnDateAdd(cal, astip, aevar);
		String sfec = ConverterUtil.gregorianCalendarToString(cal);
		return ConverterUtil.parseStringToDate(sfec);
	}
	
	/**
	 * Devuelve una cadena de fecha de un objeto GregorianCalendar
	 * 
	 * @param gcalendar GregorianCalendar
	 * @return String
	 * @throws Exception
	 */
	public static String gregorianCalendarToString(GregorianCalendar gcalendar) throws Exception {
		String vsanoact = "" + gcalendar.get(Calendar.YEAR);
		String vsmesact = "" + ((gcalendar.get(Calendar.MONTH) + 1 < 10) ? "0" : "") + (gcalendar.get(Calendar.MONTH) + 1);
		String vsdiaact = "" + ((gcalendar.get(Calendar.DATE) < 10) ? "0" : "") + gcalendar.get(Calendar.DATE);
		return vsanoact + "-" + vsmesact + "-" + vsdiaact;
	}
	
	
	/**
	 * Devuelve la fecha actual de acuerdo a la hora del servidor y el formato
	 * aaaa-mm-dd
	 * 
	 * @return String
	 */
	public static String returnCurrentDate() {
		Date today = new Date();
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(today);
		String sToday = String.valueOf(cal.get(Calendar.DATE));
		String dayToday = sToday.toString();
		int dayTodayInt = Integer.parseInt(dayToday);
		if (dayTodayInt < 10)
			dayToday = "0" + dayToday;
		String sToday1 = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String monthToday = sToday1.toString();
		int monthTodayInt = Integer.parseInt(monthToday);
		if (monthTodayInt < 10)
			monthToday = "0" + monthToday;
		String sToday2 = String.valueOf(cal.get(Calendar.YEAR));
		String yearToday = sToday2.toString();
		String vsfecha = yearToday + "-" + monthToday + "-" + dayToday;		
		return vsfecha;
	}
	
	/**
	 * Devuelve un objeto dateparse en formato yyyy-MM-dd.
	 *            
	 * @param asfecha objeto dateparse
	 * @return date Objeto de tipo Date
	 */
	public static Date parseStringToDate(String asfecha) {
		return ConverterUtil.parseStringToDate(asfecha, "yyyy-MM-dd");
	}
	
	/**
	 * Devuelve un objeto dateparse en formato yyyy-MM-dd.
	 *            
	 * @param asfecha objeto dateparse
	 * @param asparametro String
	 * @return date Objeto de tipo Date
	 */
	public static Date parseStringToDate(String asfecha, String asparametro) {
		Date date = null;
		SimpleDateFormat sdfInput = null;
		ParsePosition par = null;
		if (asfecha == null) {
			asfecha = ConverterUtil.returnCurrentDate();
		}
		if (asparametro == null){
			asparametro = "yyyy-MM-dd";
		}		
		sdfInput = new SimpleDateFormat(asparametro);
		par = new ParsePosition(0);		
		date = sdfInput.parse(asfecha, par);
		return date;
	}

	/**
	 * Devuelve un string yyyy-MM-dd
	 *            
	 * @param mydate objeto fecha
	 * @return String fecha en formato yyyy-MM-dd, vacio si la fecha es null
	 */
	public static String parseDateToString(Date mydate) throws Exception {
		if (mydate != null) {
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(mydate);
			return gregorianCalendarToString(gcal);
		}
		return "";
	}
	
    /**
     * Devuelve un objeto integer de un big decimal
     *            
     * @param bigDecimal objeto BigDecimal
     * @return number objeto de tipo Integer
     */
    public static Integer fromBigDecimalToInteger (BigDecimal bigDecimal) {
		return ((bigDecimal != null) ? new Integer(bigDecimal.intValue()) : new Integer(0));
    		
    }
    
    /**
     * Devuelve un objeto long de un big decimal
     *            
     * @param bigDecimal objeto BigDecimal
     * @return number objeto de tipo Long
     */
    public static Long fromBigDecimalToLong (BigDecimal bigDecimal) {
    	return ((bigDecimal != null) ? new Long(bigDecimal.longValue()) : new Long(0));
    		
    }    

    /**
     * Devuelve un objeto float de un big decimal
     *            
     * @param bigDecimal objeto BigDecimal
     * @return number objeto de tipo float
     */
    public static Float fromBigDecimalToFloat (BigDecimal bigDecimal) {
    	return ((bigDecimal != null) ? new Float(bigDecimal.floatValue()) : new Float(0));
    }
    
    /**
     * Devuelve un objeto integer de un double
     *            
     * @param cambiar Double
     * @return Integer
     */
    public static Integer fromDoubleToInteger (Double cambiar) {
    	return ((cambiar != null) ? new Integer(cambiar.intValue()) : new Integer(0));    		
    }
    
    /**
     * Devuelve un objeto float de un double
     *            
     * @param cambiar Double
     * @return number objeto de tipo float
     */
    public static Float fromDoubleToFloat (Double cambiar) {
    	return ((cambiar != null) ? new Float(cambiar.floatValue()) : new Float(0));    		
    }    
    
    /**
     * Devuelve un objeto double de un big decimal
     *            
     * @param cambiar objeto BigDecimal
     * @return number objeto de tipo double
     */
	public static Double fromBigDecimalToDouble (BigDecimal cambiar) {
    	return ((cambiar != null) ? new Double(cambiar.doubleValue()) : new Double(0));
    		
    }
	    
	/**
	 * Devuelve un objeto string de un float
	 * 
	 * @param cambiar Float
	 * @return String
	 */
	public static String fromFloatToString (Float cambiar){
		return (cambiar != null) ? cambiar.toString() : new String("0");
	}
	
	/**
	 * Devuelve un objeto string de un long
	 * 
	 * @param cambiar Long
	 * @return String
	 */
	public static String fromLongToString (Long cambiar){
		return (cambiar != null) ? cambiar.toString() : new String("0");
	}	
	
	/**
	 * Devuelve un objeto string de un double
	 * 
	 * @param cambiar Double
	 * @return String
	 */
	public static String fromDoubleToString (Double cambiar){
		return (cambiar != null) ? cambiar.toString() : new String("0");
	}
	
	
    /**
     * Devuelve un objeto string de un big decimal
     *            
     * @param cambiar BigDecimal
     * @return String
     */
	public static String fromBigDecimalToString (BigDecimal cambiar){
		return (cambiar != null) ? cambiar.toString() : new String("0");
	}
	
    
	/**
	 * Encierra la cadena, sin espacios a los extremos, entre apostrofes
	 * 
	 * @param campo String
	 * @return String
	 */
	public static String apos(String campo) {
		return (campo != null) ? "'" + campo.trim() + "'" : campo;
	}
	
	/**
	 * Devuelve la cadena con cada elemento separado encerrado entre apostrofes
	 * 
	 * @param cadena String
	 * @return String
	 */
	public static String returnAposString(String cadena) {		
		String result = "";
		String[] vcadena = ConverterUtil.splitString(cadena, MessagesUtil.getString("ec.com.smx.framework.commons.defaultseparador"));
		for (int i = 0; i < vcadena.length; i++) {
			if (i == vcadena.length - 1)
				result += apos(vcadena[i]);
			else	
				result += apos(vcadena[i]) + MessagesUtil.getString("ec.com.smx.framework.commons.defaultseparador");			
		}
		return result;
	}


	
	/**
	 * @param args
	 */
	public static void main(String[] args) throws Exception {
		
		Double d = new Double(34.9);
		LogFramework.getLogger().info("---> " + d);
		String s = ConverterUtil.doubleToFormatString(d);
		LogFramework.getLogger().info("---> " + s);
		
		
		
		String sbin = "2015";
		if(sbin.length() < 7){
			sbin = ConverterUtil.fillString(sbin, "0","L", 6);
		}
		LogFramework.getLogger().info("Bin es " + sbin + " de " + sbin.length());
		String s2 = "";
		for (int i = 0; i < sbin.length(); i++) {
			s2 = sbin.substring(i, i+1);
			LogFramework.getLogger().info("? " + s2 + " " + i);
		}
		
		String ibin = ConverterUtil.reverseString(sbin);
		LogFramework.getLogger().info("Bin reversa " + ibin);
		
		String valor = "0000000345126";
		
		String str = valor;
		String strad = "0";
		str = valor.substring(0, str.length() -2);
		strad = valor.substring(valor.length() -2, valor.length());
		LogFramework.getLogger().info("v " + valor + " s " + str + " d " + strad);
		str += "." + strad;
		Double da = ConverterUtil.stringToFormatDouble(valor);
		LogFramework.getLogger().info("D " + da.toString());
		
		String[] dataf = ConverterUtil.returnCurrentPartDate();
		for (int l = 0; l < dataf.length; l++) {
			LogFramework.getLogger().info("---> " +dataf[l]);
		}
		
		String estados = "ACT,REM,CDE";
		estados = ConverterUtil.returnAposString(estados);
		LogFramework.getLogger().info("ojito " + estados);

	}
	
	/**
	 * Recibe un arreglo de objetos y retorna los objetos no nulos y sus indices
	 * @param arrayObj
	 * @return
	 */
	public static HashMap removeObjectNull(Object[] arrayObj)throws Exception{
		
		Collection col = null;
		Collection colindex = null;
		HashMap map = new HashMap();
		col = new ArrayList();
		colindex = new ArrayList();
		for (int i = 0; i < arrayObj.length; i++) {
			if(arrayObj[i] != null){
				col.add(arrayObj[i]);
				colindex.add(new Integer(i));
			}
		}
		map.put("indices", colindex);
		map.put("coleccion", col);
		map.put("objetos", col.toArray());
		return map;
	}	

	/**
	 * Retorna los objetos de vobj cuyas posiciones estan en colIndex
	 * @param vobj
	 * @param colIndex
	 * @return
	 */
	public static Object[] removeObjectsByIndex(Object[] vobj,Collection colIndex)throws Exception{
		Collection result = null;
		Object[] vObjIndex = colIndex.toArray();
		Integer[] vIndex = arrayObjectToArrayInteger(vObjIndex);
		result = new ArrayList();
		for (int i = 0; i < vobj.length; i++) {
			for (int j = 0; j < vIndex.length; j++) {
				if(i == vIndex[j].intValue()){
					result.add(vobj[i]);				
				}
			}	
		}
		return result.toArray();
		
	}

	/**
	 * Visualiza los atributos de un objeto con nombre name
	 * 
	 * @param objeto
	 * @param name
	 */
	public static void debugObjet(Object objeto, String name) {
		Class clase = null;
		Method[] metodos = null;
		String debugLine = null;
		Object[] parametros = null;

		try {
			debugLine = "Debug de objeto:" + name;
			LogFramework.getLogger().info(debugLine);

			if (objeto == null) {
				debugLine = name + "=null";
				LogFramework.getLogger().info(debugLine);
				return;
			}

			clase = objeto.getClass();
			debugLine = "Clase: " + clase.getName();
			LogFramework.getLogger().info(debugLine);
			metodos = clase.getMethods();
			parametros = new Object[0];

			for (int index = 0; index < metodos.length; index++) {

				Method metodo = metodos[index];
				if (metodo.getName().equals("getId") && metodo.getParameterTypes().length == 0) {
					Object objetoId = metodo.invoke(objeto, parametros);
					if (objetoId != null) {
						LogFramework.getLogger().info("...Explorando ID");
						ConverterUtil.debugObjet(objetoId, "ID");
						LogFramework.getLogger().info("...Fin Exploracion ID");
					} else {
						LogFramework.getLogger().info("...ID es nulo");
					}
				} else if (metodo.getName().startsWith("get") && !metodo.getName().equals("getClass")
						&& metodo.getParameterTypes().length == 0) {
					Object valor = metodo.invoke(objeto, parametros);
					if (valor != null) {
						LogFramework.getLogger().info("\tPropiedad " + metodo.getName() + " = " + valor.toString());
					} else {
						LogFramework.getLogger().info("\tPropiedad " + metodo.getName() + " = null");
					}
				}

			}

			LogFramework.getLogger().info("Fin Debug de objeto:" + name);
		} catch (Exception ex) {
			LogFramework.getLogger().error("\tExcepcion Debug:" + ex.getMessage());
			LogFramework.getLogger().error("Fin Debug de objeto:" + name);
		}

	}
	
	/**
	 * Visualiza el valor de los atributos de un objeto
	 * 
	 * @param anyObject
	 */
	public static void printFieldValuesByObject(Object anyObject) {		
		printFieldValuesByObject("", anyObject);
	}
	
	/**
	 * Visualiza el valor de los atributos de un objeto con su
	 * respectivo prefijo
	 * 
	 * @param prefijo
	 * @param anyObject
	 */
	public static void printFieldValuesByObject(String prefijo, Object anyObject) {
		Class anyClass = null;
		Object[] args = null;
		Object idObject = null;
		Method[] listOfMethods = null;
		Method anyMethod = null;
		String fieldName = "";
		boolean esId;

		if (anyObject == null) {
			LogFramework.getLogger().info(prefijo + "********** <OBJECT> ************");
			LogFramework.getLogger().info(prefijo + "Object : null");
			LogFramework.getLogger().info(prefijo + "********** </OBJECT> ************");
			return;
		}

		prefijo += ": ";

		anyClass = anyObject.getClass();
		args = null;
		esId = anyClass.getName().endsWith("ID");

		if (!esId) {
			LogFramework.getLogger().info(prefijo + "********** <OBJECT> ************");
			LogFramework.getLogger().info(prefijo + "Object : " + anyObject.toString());
			LogFramework.getLogger().info(prefijo + "Class : " + anyClass.getName());
		}

		idObject = null;
		// Print out the name and value of each field

		listOfMethods = anyClass.getMethods();
		for (int i = 0; i < listOfMethods.length; i++) {

			anyMethod = listOfMethods[i];

			if (anyMethod.getName().indexOf("get") >= 0) {

				fieldName = anyMethod.getName().substring(anyMethod.getName().indexOf("get") + 3,
						anyMethod.getName().length());

				try {

					if (fieldName.equalsIgnoreCase("ID")) {
						idObject = anyMethod.invoke(anyObject, args);
					} else if (!anyMethod.getName().equals("getArrayObject")
							&& !anyMethod.getName().equals("getHashcodeValue")
							&& !anyMethod.getName().equals("getArrayId")
							&& !anyMethod.getName().equals("getColId")
							&& !anyMethod.getName().equals("getClass")
							&& !anyMethod.getName().equals("getSclassName")
							&& !anyMethod.getName().equals("getDebug")
							&& !anyMethod.getName().equals("getObjectInstance")) {
						LogFramework.getLogger().info(fieldName + " : " + anyMethod.invoke(anyObject, args));
					}

				} catch (Exception idException) {
					LogFramework.getLogger().error(prefijo + "Exception while getting the value of : " + fieldName);
				}
			}

		}

		if (idObject != null) {
			LogFramework.getLogger().info(prefijo + "********** <ID> ************");
			printFieldValuesByObject(idObject);
			LogFramework.getLogger().info(prefijo + "********** </ID> ************");
		}

		if (!esId) {
			LogFramework.getLogger().info(prefijo + "********** </OBJECT> ************");
		}

	}
	
	/**
	 * Construye un objeto a partir de un elemento XML con el formato generado por objectToXml
	 * 
	 * @param elemento
	 * @return Object
	 * @throws Exception
	 */
	public static Object xmlToEstructuraTransaccion(Element elemento) throws Exception {
		
		if (elemento == null) {
			return null;
		}
		
		Object result = null;
		NodeList hijos = elemento.getChildNodes();
		
		if (elemento.getAttribute("_collection").toLowerCase().equals("true")) {
			Collection coleccion = new ArrayList();
			for (int i = 0; i < hijos.getLength(); i++) {
				Node hijo = hijos.item(i);
				if (hijo.getNodeType() == Node.ELEMENT_NODE) {
					Object elementoLista = ConverterUtil.xmlToEstructuraTransaccion((Element) hijo);
					if (elementoLista != null) {
						coleccion.add(elementoLista);
					}
				}
			}
			
			result = coleccion;
			
		} else {
			Class clase = null;
			Constructor constructor = null;
			Method[] metodos = null;
			Class[] noParamTypes = new Class[0];
			
			try {
				clase = Class.forName(elemento.getAttribute("_class"));
				constructor = clase.getConstructor(noParamTypes);
				metodos = clase.getMethods();
			} catch (Exception ex) {
				throw new Exception("Clase no v\u00ef\u00bf\u00bdlida: " + elemento.getAttribute("_class"), ex);
			}
			
			if (clase == null) {
				throw new Exception("Clase no v\u00ef\u00bf\u00bdlida: " + elemento.getAttribute("_class"));
			}
			
			result = constructor.newInstance();
			
			NamedNodeMap atributos = elemento.getAttributes();
			Class[] constructorStringParams = new Class[] {String.class};
			DateFormat dateFormat = ConverterUtil.getYMDDateFormat();
			
			for (int i = 0; i < atributos.getLength(); i++) {
				Node atributo = atributos.item(i);
				if (atributo.getNodeName().startsWith("_")) {
					continue;
				}
				
				String nombreAtributo = atributo.getNodeName();
				String valorAtributoString = atributo.getNodeValue();
				
				Method getter = null;
				Method setter = null;
				for (int j = 0; (getter == null || setter == null) && j < metodos.length; j++) {
					if (metodos[j].getName().equals("get" + nombreAtributo.substring(0, 1).toUpperCase() + nombreAtributo.substring(1))) {
						getter = metodos[j];
					}
					if (metodos[j].getName().equals("set" + nombreAtributo.substring(0, 1).toUpperCase() + nombreAtributo.substring(1))) {
						setter = metodos[j];
					}
				}
				if (getter == null || setter == null) {
					throw new Exception("no existe la propiedad " + clase.getName() + "." + nombreAtributo);
				}
				
				try {
					
					Class tipoAtributo = getter.getReturnType();
					Object valorAtributo = null;
					
					if (tipoAtributo.equals(Date.class)) {
						valorAtributo = dateFormat.parse(valorAtributoString);
								
					} else if (tipoAtributo.equals(Calendar.class)) {
						valorAtributo = Calendar.getInstance();
						((Calendar)valorAtributo).setTime(dateFormat.parse(valorAtributoString));
								
					} else if (tipoAtributo.equals(boolean.class)) {
						valorAtributo = new Boolean(valorAtributoString); 
					
					} else if (tipoAtributo.equals(String.class) || !valorAtributoString.equals("")) {
						Constructor constructorValorAtributo = 
							tipoAtributo.getConstructor(constructorStringParams);
						Object[] paramsConstructor = new Object[] {valorAtributoString};
						valorAtributo = constructorValorAtributo.newInstance(paramsConstructor);
						
					}
					
					
					Object[] paramsSetter = new Object[] {valorAtributo};
					setter.invoke(result, paramsSetter);
					
				} catch (Exception ex) {
					throw new Exception("Error al asignar propiedad: " + elemento.getAttribute("_class") + "." + nombreAtributo, ex);
				}
			}
			
			for (int i = 0; i < hijos.getLength(); i++) {
				Node hijo = hijos.item(i);
				if (hijo.getNodeType() == Node.ELEMENT_NODE) {
					Element elementoAtributo = (Element) hijo;
					
					Object valorAtributo = ConverterUtil.xmlToEstructuraTransaccion(elementoAtributo);
					if (valorAtributo == null) {
						continue;
					}
					
					String nombreAtributo = elementoAtributo.getNodeName();
					Method setter = null;
					for (int j = 0; setter == null && j < metodos.length; j++) {
						if (metodos[j].getName().equals("set" + nombreAtributo.substring(0, 1).toUpperCase() + nombreAtributo.substring(1))) {
							setter = metodos[j];
						}
					}
					
					try {
						Object[] paramsSetter = new Object[] {valorAtributo};
						setter.invoke(result, paramsSetter);
					} catch (Exception ex) {
						throw new Exception("Error al asignar propiedad: " + elemento.getAttribute("_class") + "." + nombreAtributo, ex);
					}
				}
			}
		}
		
		return result;
	}
	
	private static Collection tiposPrimitivos = null;
	private static Collection noMostrarGetters = null;
	private static String paqueteClaseTesting = null;
	
	public static synchronized void initTiposPrimitivos() {
		if (ConverterUtil.tiposPrimitivos == null) {
			ConverterUtil.tiposPrimitivos = new ArrayList();
			ConverterUtil.tiposPrimitivos.add("java.lang.Integer");
			ConverterUtil.tiposPrimitivos.add("java.lang.String");
			ConverterUtil.tiposPrimitivos.add("java.lang.Long");
			ConverterUtil.tiposPrimitivos.add("java.lang.Double");
			ConverterUtil.tiposPrimitivos.add("java.lang.Float");
			ConverterUtil.tiposPrimitivos.add("java.lang.Boolean");
			ConverterUtil.tiposPrimitivos.add("java.util.Date");
			ConverterUtil.tiposPrimitivos.add("java.util.Calendar");
			ConverterUtil.tiposPrimitivos.add("java.math.BigDecimal");
			ConverterUtil.tiposPrimitivos.add("boolean");
		}
		if (ConverterUtil.noMostrarGetters == null) {
			ConverterUtil.noMostrarGetters = new ArrayList();
			ConverterUtil.noMostrarGetters.add("getHashcodeValue");
			ConverterUtil.noMostrarGetters.add("getClass");
			ConverterUtil.noMostrarGetters.add("getColId");
			ConverterUtil.noMostrarGetters.add("getDebug");
		}
		if (ConverterUtil.paqueteClaseTesting == null) {
			ConverterUtil.paqueteClaseTesting = "ec.com.smx";
		}
	}
	@SuppressWarnings("unchecked")
	public static Element objectToXml(Object object, Document document, String nodeName) {
		
		if (object == null) {
			return null;
		}
		
		ConverterUtil.initTiposPrimitivos();
		
		Element result = document.createElement(nodeName);
		
		if (object instanceof Collection) {
			Iterator iterator = ((Collection)object).iterator();
			result.setAttribute("_collection", "true");
			
			while (iterator.hasNext()) {
				
				Object hijo = iterator.next();
				if (hijo != null) {
					Element hijoX = ConverterUtil.objectToXml(hijo, document, "item");
						result.appendChild(hijoX);
				}
			}
			
		} else {
			Class clase = object.getClass();
			Method[] metodos = clase.getMethods();
			Object[] params = new Object[0];
			DateFormat dateFormat = ConverterUtil.getYMDDateFormat();
			
			result.setAttribute("_class", clase.getName());
			
			for (int i = 0; i < metodos.length; i++) {
				
				Method metodo = metodos[i];
				Class type = metodo.getReturnType();
				if (!ConverterUtil.noMostrarGetters.contains(metodo.getName()) &&
						metodo.getName().startsWith("get") && 
						metodo.getParameterTypes().length == 0  &&
						(ConverterUtil.tiposPrimitivos.contains(type.getName()) ||
								type.getName().startsWith(ConverterUtil.paqueteClaseTesting) ||
								Collection.class.isAssignableFrom(type)
						)
				) {
					
					String nombrePropiedad = metodo.getName();
					nombrePropiedad = nombrePropiedad.substring(3, 4).toLowerCase() + nombrePropiedad.substring(4);
					
					Object valorObjeto = null;
					try {
						valorObjeto = metodo.invoke(object, params);
					} catch (Throwable ex) {
						LogFramework.getLogger().error("Propiedad " + nombrePropiedad + " no valida");
					}
					
					if (valorObjeto != null) {
						
						String valorString = null;
						if (valorObjeto instanceof Calendar) {
							valorObjeto = ((Calendar)valorObjeto).getTime();
						}
						if (valorObjeto instanceof Date) {
							valorString = dateFormat.format((Date)valorObjeto);
							result.setAttribute(nombrePropiedad, valorString);

						} else if (ConverterUtil.tiposPrimitivos.contains(type.getName())) {
							valorString = valorObjeto.toString();
							result.setAttribute(nombrePropiedad, valorString);

						} else if (type.getName().startsWith(ConverterUtil.paqueteClaseTesting) ||
								Collection.class.isAssignableFrom(type)) {
							Element hijoX = ConverterUtil.objectToXml(valorObjeto, document, nombrePropiedad);
								result.appendChild(hijoX);
							
						}
					}
				}
			}
		}
		
		return result;
	}

	public static Date getCurrentDateLastDay(){
		return getLastDayOfDate(new Date());
	}
	
	
	public static Date getCurrentDateFirstDay(){
		return getFirstDayOfDate(new Date());
	}
	
	/**
	 * Retorna el ultimo dia del mes de <Date> recibido
	 * @param date
	 * @return
	 */
	public static Date getLastDayOfDate(Date date){
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		int mes = cal.get(Calendar.MONTH) + 1;
		int dia = DIA_FIN_MES[mes];
		// Si es anio bisiesto
		if (mes == 2 && ConverterUtil.esBisiesto(cal.get(Calendar.YEAR))) {
			dia++;
		}
		cal.set(Calendar.DATE, dia);
		return ConverterUtil.getTruncDate(cal.getTime());
	}
	
	/**
	 * Retorna la fecha recibida con el primer dia del mes
	 * @param date
	 * @return
	 */
	public static final Date getFirstDayOfDate(Date date)
	{
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.DATE, 1);
		return ConverterUtil.getTruncDate(cal.getTime());
	}
	
	private static final boolean esBisiesto(int anio) {
		if ((anio % 4) == 0) {
			if ((anio % 100) == 0 && (anio % 400) != 0) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	public static Date getTruncDate(Date date)
	{
		return trunc(date);
	}
	
	public static void debugSISCOObjet(Object objeto, String name) {
		Class clase = null;
		Method[] metodos = null;
		String debugLine = null;
		Object[] parametros = null;

		try {
			debugLine = "Debug de objeto:" + name;
			LogFramework.getLogger().debug(debugLine);

			if (objeto == null) {
				debugLine = name + "=null";
				LogFramework.getLogger().debug(debugLine);
				return;
			}

			clase = objeto.getClass();
			debugLine = "Clase: " + clase.getName();
			LogFramework.getLogger().info(debugLine);
			metodos = clase.getMethods();
			parametros = new Object[0];

			for (int index = 0; index < metodos.length; index++) {

				Method metodo = metodos[index];
				if (metodo.getName().equals("getId") && metodo.getParameterTypes().length == 0) {
					Object objetoId = metodo.invoke(objeto, parametros);
					if (objetoId != null) {
						LogFramework.getLogger().info("...Explorando ID");
						ConverterUtil.debugSISCOObjet(objetoId, "ID");
						LogFramework.getLogger().info("...Fin Exploracion ID");
					} else {
						LogFramework.getLogger().info("...ID es nulo");
					}
				} else if (metodo.getName().startsWith("get") && !metodo.getName().equals("getClass")
						&& metodo.getParameterTypes().length == 0) 
				{
					try{
						Object valor = metodo.invoke(objeto, parametros);
						if (valor != null) {
							LogFramework.getLogger().info("\tPropiedad " + metodo.getName() + " = " + valor.toString());
						} else {
							LogFramework.getLogger().info("\tPropiedad " + metodo.getName() + " = null");
						}
					}catch (Exception ex) {
						LogFramework.getLogger().error("\tPropiedad " + metodo.getName() + " = <" + ex.getClass().getSimpleName() + ">");
					}
				}
			}
			LogFramework.getLogger().info("Fin Debug de objeto:" + name);
		} catch (Exception ex) {
			LogFramework.getLogger().error("\tExcepcion Debug:" + ex.getMessage());
			LogFramework.getLogger().error("Fin Debug de objeto:" + name);
		}
	}
	/**
	 * Retorna una cadena rellena con un caracter dado
	 * @param cadena : <String> cadena que se va a rellenar
	 * @param numero : <int> numero de caracteres para rellenar
	 * @param caracter : <String> caracter de relleno
	 * @param addfinal : <boolean> indica si se rellena al final o al inicio de la cadena
	 * @return
	 */
	public static String rellenarCadena(String cadena, int numero, String caracter, boolean addfinal)
	{
		String cadenaRellena = null;
		if (cadena != null) {
			cadenaRellena = cadena;
		}else{
			cadenaRellena = caracter;
			numero--;
		}
		for (int i = 0; i < numero ; i++) {
			if (addfinal) {
				cadenaRellena += caracter;
			}else{
				cadenaRellena = caracter + cadenaRellena;
			}	
		}
		return cadenaRellena;
	}
	
	/**
	 * Retorna una cadena en formato de letras segun plantilla, ejemplo: #mes# del #anio#
	 * @param fecha
	 * @param plantilla
	 * @return String
	 */
	public static String formatoFechaLetras(Date fecha, String plantilla)
	{
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			String vsfechadate = dateFormat.format(fecha);
			String mesLet;
			switch (Integer.valueOf(vsfechadate.substring(5, 7))) {
			case 1:
				mesLet = "Enero";
				break;
			case 2:
				mesLet = "Febrero";
				break;
			case 3:
				mesLet = "Marzo";
				break;
			case 4:
				mesLet = "Abril";
				break;
			case 5:
				mesLet = "Mayo";
				break;
			case 6:
				mesLet = "Junio";
				break;
			case 7:
				mesLet = "Julio";
				break;
			case 8:
				mesLet = "Agosto";
				break;
			case 9:
				mesLet = "Septiembre";
				break;
			case 10:
				mesLet = "Octubre";
				break;
			case 11:
				mesLet = "Noviembre";
				break;
			case 12:
				mesLet = "Diciembre";
				break;
			default:
				mesLet = null;
				break;
			}
			
			if (mesLet == null) {
				return null;
			}
			plantilla = plantilla.replaceAll("#dia#", vsfechadate.substring(8, 10));
			plantilla = plantilla.replaceAll("#mes#", mesLet);
			plantilla = plantilla.replaceAll("#anio#", vsfechadate.substring(0,4));
			plantilla = plantilla.replaceAll("#hora#", vsfechadate.substring(11,13));
			plantilla = plantilla.replaceAll("#minute#", vsfechadate.substring(14));
			
			return plantilla; 
		}catch (Exception e) {
			LogFramework.getLogger().error("Exception : " + e.getMessage());
			return null;
		}
	}
	
	public static String formatoFechaLetrasIngles(Date fecha, String plantilla)
	{
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			String vsfechadate = dateFormat.format(fecha);
			String mesLet;
			switch (Integer.valueOf(vsfechadate.substring(5, 7))) {
			case 1:
				mesLet = "January";
				break;
			case 2:
				mesLet = "February";
				break;
			case 3:
				mesLet = "March";
				break;
			case 4:
				mesLet = "April";
				break;
			case 5:
				mesLet = "May";
				break;
			case 6:
				mesLet = "June";
				break;
			case 7:
				mesLet = "July";
				break;
			case 8:
				mesLet = "August";
				break;
			case 9:
				mesLet = "September";
				break;
			case 10:
				mesLet = "October";
				break;
			case 11:
				mesLet = "November";
				break;
			case 12:
				mesLet = "December";
				break;
			default:
				mesLet = null;
				break;
			}
			
			if (mesLet == null) {
				return null;
			}
			plantilla = plantilla.replaceAll("#dia#", vsfechadate.substring(8, 10));
			plantilla = plantilla.replaceAll("#mes#", mesLet);
			plantilla = plantilla.replaceAll("#anio#", vsfechadate.substring(0,4));
			
			return plantilla; 
		}catch (Exception e) {
			LogFramework.getLogger().error("Exception : " + e.getMessage());
			return null;
		}
	}
	
	/**
	 * Retorna la cantidad de meses echa la diferencia de dos fechas
	 * @param fechaInicial : <Date> Fecha inicial
	 * @param fechaFinal : <Date> Fecha final
	 * @return mesFinal - mesInicial
	 */
	public static final int mesesDiferencia(java.util.Date fechaInicial, java.util.Date fechaFinal) {
		GregorianCalendar calInicial = new GregorianCalendar();
	    calInicial.setTime(fechaInicial);
	    GregorianCalendar calFinal = new GregorianCalendar();
	    calFinal.setTime(fechaFinal);
	    int mesInicial = (calInicial.get(Calendar.YEAR) * 12) + calInicial.get(Calendar.MONTH);
		int mesFinal = (calFinal.get(Calendar.YEAR) * 12) + calFinal.get(Calendar.MONTH);
		return mesFinal - mesInicial;
	}
	
	
	/**
	 * Retornar un numero double como string
	 * 
	 * @param cantidad Double
	 * @return String
	 */
	public static final String formatoDecimal (Double cantidad) {		
		if (cantidad == null) {
			return "0.00";			
		} else {
			return ConverterUtil.formatoDecimal(cantidad.doubleValue());
		}			
	}
	
	public static final String formatoDecimal (Double cantidad, String cadenaFormato) {		
		if (cantidad == null) {
			return "0.00";			
		} else {
			return ConverterUtil.formatoDecimal(cantidad.doubleValue(), cadenaFormato);
		}			
	}
	
	public static final String formatoDecimal (Double cantidad, DecimalFormat numberFormat) {		
		if (cantidad == null) {
			return "0.00";			
		} else {
			if (numberFormat == null) numberFormat = ConverterUtil.getDecimalFormatEstandar();
			return ConverterUtil.formatoDecimal(cantidad.doubleValue(), numberFormat);
		}			
	}

	public static final String formatoDecimal (double cantidad) {
		return ConverterUtil.formatoDecimal(cantidad, "########0.00");
	}
	
	public static final String formatoDecimal (double cantidad, String cadenaFormato){
		if (cadenaFormato == null) cadenaFormato = "########0.00";
		DecimalFormatSymbols symbols = ConverterUtil.getDecimalFormatSymbolsEstandar();
		DecimalFormat numberFormat = new DecimalFormat(cadenaFormato, symbols); 
		return ConverterUtil.formatoDecimal(cantidad, numberFormat);
	}
	
	public static final String formatoDecimal (double cantidad, DecimalFormat numberFormat){
		if (numberFormat == null) numberFormat = ConverterUtil.getDecimalFormatEstandar();
		return numberFormat.format(cantidad);
	}
	
	public static final String formatoDecimal (String cantidad) {
		return ConverterUtil.formatoDecimal(cantidad, "########0.00");
	}
	
	public static final String formatoDecimal (String cantidad, String cadenaFormato){
		String valor = "0.0";
		try {
			DecimalFormatSymbols symbols = ConverterUtil.getDecimalFormatSymbolsEstandar();
			DecimalFormat numberFormat = new DecimalFormat(cadenaFormato, symbols);
			valor = ConverterUtil.formatoDecimal(cantidad, numberFormat);
		}catch (Exception ex){
			LogFramework.getLogger().error("Error", ex);
		}	
		return valor;
	}
	
	public static final String formatoDecimal (String cantidad, DecimalFormat numberFormat){
		if (cantidad == null) { 
			return cantidad; 
		} else {
			if (cantidad.trim().length() == 0) return "";
			if (numberFormat == null) numberFormat = ConverterUtil.getDecimalFormatEstandar();
			// DecimalFormat solo formatea numeros, no cadenas
			return numberFormat.format(new BigDecimal(cantidad.trim()));
		}
	}
	
	public static final String enmascaraNumeroTarjeta(String numeroTarjeta){
		
		if (numeroTarjeta == null) {
			return null;
		}
		int longitudTarjeta = numeroTarjeta.length();
		if (longitudTarjeta > 16) {
			longitudTarjeta = longitudTarjeta + 4;
		} else if (longitudTarjeta > 15) {
			longitudTarjeta = longitudTarjeta + 3;
		} else if (longitudTarjeta > 8) {
			longitudTarjeta = longitudTarjeta + 2;
		} else if (longitudTarjeta > 6) {
			longitudTarjeta = longitudTarjeta + 1;
		}
		
		if (longitudTarjeta <= 6) { 
			return numeroTarjeta;
		}
		
		if (longitudTarjeta > MASCARA_TARJETA.length()) {
			return numeroTarjeta.substring(0,6) + MASCARA_TARJETA.substring(6);
		} else {
			return numeroTarjeta.substring(0,6) + MASCARA_TARJETA.substring(6, longitudTarjeta);
		}
	}
	
	public static final String tomaPeriodo (String fecha){
		if (fecha == null || fecha.length() < 6){
			return null;
		} else{
			return fecha.substring(0,6);
		}
	}
	
	/**
	 * Devuelve el periodo yyyyMM de la fecha
	 * @param fecha
	 * @return
	 */
	public static final String tomaPeriodo (Date fecha){
		String sfecha = null;		
		try{
			sfecha = ConverterUtil.parseDateToString(fecha).replace("-", "");			
		}catch(Exception e){
			return null;
		}			
		return ConverterUtil.tomaPeriodo(sfecha);
	}
	
	/**
	 * Retornar un string con el formato 0.00
	 * @param valor
	 * @return
	 */
	public static final String numberToString (double valor){
		return ConverterUtil.formatoDecimal(valor, FORMATO_NUMERICO);
	}
	
	/**
	 * Devuelve la fecha recibida en formato yyyy-MM-dd como un string con el formato
	 * esperado de la trama YYYYMMDD
	 * 	 
	 * @param fechaVencimientoS
	 * @return
	 */
	public static String formatoFechaTramaPOS(String fechaVencimientoS){
	
		return fechaVencimientoS.substring(0,4) + fechaVencimientoS.substring(5,7)+ fechaVencimientoS.substring(8,10);
	}

	/**
	 * Busca en una coleccion de objetos y determina si existe al menos un objeto
	 * cuyas propiedades coinciden con todos los valores del map.
	 * 
	 * <br>EJEMPLO PARA INVOCAR EL METODO
	 * 
	 * Map propiedades = new HashMap();
	 * propiedades.put("cedula", "0999999999");
	 * propiedades.put("nombre", "NOMBRE1");
	 * propiedades.put("apellidos", "APELLIDO1");
	 * propiedades.put("pasaporte", "PAS1");
	 * <br>
	 * ConverterUtil.buscarValorPropiedad(coleccion ejemplo, propiedades);
	
	 * <br> <B><I>IMPORTANTE</I></B><br>
	 * NOTA : <br> 
	 *  - SE DEBE ASEGURAR QUE EL MAP PROPIEDADES POSEA COMO KEY LAS PROPIEDADES
	 *    AL CUAL SE DESEA VERIFICAR LA IGUALDAD
	 * <br>
	 *  - LOS VALORES DEL MAP PROPIEDADES DEBE SER VALIDADO EN CASO QUE TENGA VALORES TIPO DATE Y SOLO QUEREMOS LA PORCION DATE SIN TIEMPO
	 * 
	 * @param elementos Collection
	 * @param propiedades Map
	 * @return boolean
	 * */
	public static boolean buscarValorPropiedad(Collection elementos, Map propiedades)throws Exception{
		
		boolean existeRegistro = false;
		
		Iterator it = elementos.iterator();
		Iterator it1 = null; 
		String propiedad = null; 
		Collection lista =null;
		Object obj = null; 
		Object valorAtributo = null;
		
		while( it.hasNext()  )
		{  
			obj = it.next(); 
			
			obj.getClass(); 
			
			lista = propiedades.keySet();
			 it1 = lista.iterator();
			 
			 while(it1.hasNext()){
				 
				 propiedad = it1.next().toString();
				 
				 LogFramework.getLogger().info(propiedad);
				 
				 valorAtributo = ClasesUtil.invocarMetodoGet(obj, propiedad);
				
				 if(propiedades.get(propiedad) == null)
				 {
					 if(propiedades.get(propiedad) == valorAtributo)
						 existeRegistro = true;					
					 else	
					{
						existeRegistro = false;
						break;
					}
				 }
				 else if( propiedades.get(propiedad).equals(valorAtributo)){
					 existeRegistro = true;					
				 }
				 else	{
					
					existeRegistro = false;
					 break;
				 }
		 	}
			
			 if(existeRegistro )
				 return existeRegistro;
		}
		 
		
		return existeRegistro;
	}	
	
	/**
	 * buscarObjetosEnColeccion(coleccion, propiedades)
	 * Retorna el objeto de una coleccion si este coincide en ciertos atributos 
	 * con un objeto.
	 * <p> Ejemplo de la propiedad atributos: "banco" -> "BOLIVARIANO"
	 * <p> Aviso Importante: Solo se evaluan los atributos ("propiedad")!!!.
	 * Los metodos no son tomados en cuenta. 
	 * 
	 * @param elementos : <Collection> Coleccion de objetos
	 * @param propiedades : <Map> Identificadores de valores a buscar
	 * @return 
	 */
	public static Collection buscarObjetosEnColeccion(Collection elementos, Map propiedades){
	
		
		Collection resultado = new ArrayList();
		Set listaAtributos = propiedades.keySet();
		Iterator j;
		String nombreAtributo = null;
		
		if (elementos != null)
		{
		  Iterator i = elementos.iterator();
		  while( i.hasNext() ){  
			  Object objColeccion = i.next(); 
			  j = listaAtributos.iterator();
			  while(j.hasNext()){			
				 nombreAtributo = j.next().toString();
				 Object valorAtributo = ClasesUtil.invocarMetodoGet(objColeccion, nombreAtributo);
				 if(propiedades.get(nombreAtributo).equals(valorAtributo)){
					 resultado.add(objColeccion);
					 break;
				 }//en_if
		 	  }//en_while
		  }//en_while
		}//en_if
		
		return resultado;
	}//FIN_buscarObjetosEnColeccion

	/**
	 * buscarObjetosEnColeccion(Collection , Map<String, Object>, boolean)
	 * Retorna el objeto de una coleccion si este coincide en ciertos atributos 
	 * con un objeto.
	 * <p> Ejemplo de la propiedad atributos: "banco" -> "BOLIVARIANO"
	 * <p> Aviso Importante: Solo se evaluan los atributos ("propiedad")!!!.
	 * Los metodos no son tomados en cuenta. 
	 * <p> Ejemplo secuencia de caracteres: coleccion: EQUILEBANCO , secuencia: EQUI --> SI
	 * @param elementos : <Collection> Coleccion de objetos
	 * @param propiedades : <Map<String, Object>> Identificadores de valores a buscar
	 * @param habilitarCoincidenciaSecuenciaCaracteres : <boolean>, permite saber si hay o no coincidencias
	 * @return 
	 */	
	@SuppressWarnings("unchecked")
	public static Collection buscarObjetosEnColeccion(Collection elementos, Map<String, Object> propiedades, boolean habilitarCoincidenciaSecuenciaCaracteres){
		
		Collection resultado = null;
		Set<String> listaAtributos = null;
		Object valorAtributo = null;
		
		if (elementos != null)
		{
			resultado = new ArrayList();
			listaAtributos = propiedades.keySet();
			for (Object objColeccion : elementos) {
				for (String nombreAtributo : listaAtributos) {
					valorAtributo = ClasesUtil.invocarMetodoGet(objColeccion, nombreAtributo);
					if (valorAtributo != null){
						if(valorAtributo instanceof String && habilitarCoincidenciaSecuenciaCaracteres){
							if (((String)valorAtributo).toUpperCase()
									.contains(((String)propiedades.get(nombreAtributo)).toUpperCase())){
								resultado.add(objColeccion);
								break;
							}
						}else if(propiedades.get(nombreAtributo).equals(valorAtributo)){
							resultado.add(objColeccion);
							break;
						}//en_if
					}//en_if
				}//en_for
			}//en_for		  
		}//en_if
		return resultado;
	}//FIN_buscarObjetosEnColeccion

	@SuppressWarnings("unchecked")
	public static Collection buscarObjetosEnColeccionConCondicion(Collection elementos, Map<String, Object> propiedades, 
																  boolean habilitarCoincidenciaSecuenciaCaracteres, String condicion)
	{ 
		Collection resultado = null;
		Set<String> listaAtributos = null;
		Object valorAtributo = null;
		 
		if( condicion.equals("=") ) {
			resultado = ConverterUtil.buscarObjetosEnColeccion(elementos, propiedades, habilitarCoincidenciaSecuenciaCaracteres);
		} else if (elementos != null ) {
			resultado = new ArrayList();
			listaAtributos = propiedades.keySet();
			for (Object objColeccion : elementos) {
				for (String nombreAtributo : listaAtributos) {
					valorAtributo = ClasesUtil.invocarMetodoGet(objColeccion, nombreAtributo);

					if ( valorAtributo != null ) {

						int respuesta = ClasesUtil.valorComparacion(valorAtributo, propiedades.get(nombreAtributo));
						
						if ( condicion.equals(">") ) {

							if ( respuesta > 0){
								resultado.add(objColeccion);
								break;
							}

						} else if ( condicion.equals("<")) {

							if ( respuesta < 0){
								resultado.add(objColeccion);
								break;
							}
						}//en_if
					}//en_if
				}//en_for
			}//en_for		  
		}//en_if
		return resultado;
	}//FIN_buscarObjetosEnColeccionConCondicion

	
	/**
	 * buscarObjetosConPosicionEnColeccion(coleccion, propiedades)
	 * Retorna los objetos de una coleccion, con su posicion, cuyos atributos coinciden
	 * con todos los valores no nulos del map de propiedades.
	 * <P>Cada resultado es un arreglo [posicion, objeto]. Posicion=0,1,2,3...
	 * <p>
	 * Los atributos cuyo valor en el map es null no se consideran en la busqueda.
	 * 
	 * @param elementos : - Coleccion donde se encuentran todos los objetos (no pueden ser de clases diferentes)
	 * @param propiedades : - Atributos que deben coincidir
	 * @return
	 */
	
	
public static Collection buscarObjetosConPosicionEnColeccion(Collection elementos, Map propiedades){
		
		Collection resultado = new ArrayList();
		Set listaAtributos = propiedades.keySet();
		
		Object valorAtributo = null;
		int posicionObjetoColeccion = 0; 
		
		if (elementos != null)
		{
		  Iterator i = elementos.iterator();
		  while( i.hasNext() ) { 
			 
			 Object objetoColeccion = i.next();			
			 boolean objetoEncontrado = true;
			 //RECORRER LA LISTA DE ATRIBUTOS PARA EVALUAR SUS VALORES
			 Iterator j = listaAtributos.iterator();			 
			 while(j.hasNext()){			
				Object nombreAtributo = j.next();
				valorAtributo = propiedades.get(nombreAtributo);
				
				if(valorAtributo == null){//Si el atributo tiene valor nulo, este se debe anular su evaluacion
					continue;					
				}else{
					
					Object valorAtributoObjetoColeccion  = ClasesUtil.invocarMetodoGet(objetoColeccion, nombreAtributo.toString());
					if(!valorAtributo.equals(valorAtributoObjetoColeccion)){
						objetoEncontrado = false;
						break;
					}
				}//en_if
	
			 }//en_while
			 
			 if(objetoEncontrado){
				// el indice 0 indica la posicion en la coleccion y el indice 1 el objeto encontrado
				Object[] posicionYobjeto = new Object[2];
				posicionYobjeto[0] = new Integer(posicionObjetoColeccion);
				posicionYobjeto[1] = objetoColeccion;
				
				resultado.add(posicionYobjeto);
			}//en_if objetoEncontrado 	
	
			posicionObjetoColeccion ++;
		  }//en_while
		}//en_if
		
		return resultado;
	}//FIN_buscarObjetosConPosicionEnColeccion
	
/**
 * Metodo que valida si un dato se encuentra en una coleccion
 * o no siempre y cuando sea una coleccion con datos.
 * 
 * @param colDatosValidos coleccion con los datos validos.
 * @param dato se valida si existe en la coleccion de datos validos.
 * @return boolean true si existe el dato enviado o false no existe
 */	
public static final boolean validaSiColeccionContieneDato(Collection colDatosValidos, String dato) {
	
	if (colDatosValidos == null || colDatosValidos.size() == 0) {
		return true;
	}
	
	if (dato == null || "".equals(dato)) {
		return true;
	}
	
	Iterator iter = colDatosValidos.iterator();
	while (iter.hasNext()) {
		Object datoValido = iter.next();
		if (datoValido != null) {
			if (dato.equals(datoValido.toString())) {
				return true;
			}
		}
	}
	
	return false;
}
/**
 * Obtiene el numero de documento y obtiene la secuencia
 * @param numeroDoc
 * @return
 */
public static String obtenerSecuenciaNumeroDoc(String numeroDoc){
	try{
		String numero = null;
		int longEnd = numeroDoc.length();
		Character caracter = null;
		// obtencion de la secuencia
		while (longEnd > 0) {
			longEnd = longEnd-1;
			caracter = new Character(numeroDoc.charAt(longEnd));
			// verificacion si el caracter es diferente
			if(!Character.isDigit(caracter.charValue())){
				break;
			}
		}
		// si el primer caracter tambien es digito forma parte de la secuencia
		int inicio = Character.isDigit(numeroDoc.charAt(longEnd)) ? longEnd : longEnd + 1;
		numero = numeroDoc.substring(inicio, numeroDoc.length());
		return Long.valueOf(numero).toString();
	}catch (Exception ex) {
		return null;
	}
}

/**
 * Convierte el valor a String respectivo de acuerdo a su moneda.
 * @param valor <Object>
 * @return valorMoneda <String> 
 */
public static String fromMoneytoString (Object valor){
	
	String valorMoneda="$#0.00";
	final DecimalFormatSymbols decimalFormatSymbols = ConverterUtil.getDecimalFormatSymbolsEstandar();
	decimalFormatSymbols.setCurrencySymbol("$");
	DecimalFormat numberFormat = new DecimalFormat(valorMoneda, decimalFormatSymbols);
	valorMoneda = numberFormat.format(valor);	
	
	return valorMoneda;		
}
/**
 * obtenemos instancia de un DecimalFormat de acuerdo a un patron definido
 * @return
 */
	public static DecimalFormat getDecimalFormatEstandar(){
		String formatoCadena = "0.00";
		final DecimalFormatSymbols decimalFormatSymbols = ConverterUtil.getDecimalFormatSymbolsEstandar();
		DecimalFormat numberFormat = new DecimalFormat(formatoCadena, decimalFormatSymbols);
		return numberFormat;
	}

/**
 * obtenemos una instancia del DecimalFormatSymbols
 * @return decimalFormatSymbols 
 */
public static DecimalFormatSymbols getDecimalFormatSymbolsEstandar(){
	DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
	decimalFormatSymbols.setDecimalSeparator('.');
	decimalFormatSymbols.setGroupingSeparator('\u0000');
	return decimalFormatSymbols;
}


/**
 * Resta a un Calendar una duracion de tiempo en milisegundos
 * @param dateToDiff
 * @param duration
 * @return
 */
public static Calendar returnDateDiffFromDuration(Calendar dateToDiff, long duration) {
	return returnDateFromDuration(dateToDiff, duration, VALOR_SIGNO_MENOS);
}

/**
 * Suma a un Calendar una duracion de tiempo en milisegundos
 * @param dateToAdd
 * @param duration
 * @return
 */
public static Calendar returnDateAddFromDuration(Calendar dateToAdd, long duration) {
	return returnDateFromDuration(dateToAdd, duration, VALOR_SIGNO_MAS);
}

/**
 * Retorna a un Calendar modificando su fecha con el valor obtenido de su duracion de tiempo
 * Si signo es negativo se genera una resta de duracion de la fecha, sino una suma
 * @param date
 * @param duration
 * @param signo
 * @return
 */
private static Calendar returnDateFromDuration(Calendar date, long duration, int signo) {

	Calendar calendarDiff = Calendar.getInstance();
	calendarDiff.setTime(date.getTime());

	if (duration > 0) {
		Long aniosDiferencia = duration / (ConverterUtil.DIAS_POR_ANIO * 24L * 60 * 60 * 1000);
		Long mesesDiferencia = 0L;
		Long diasDiferencia = 0L;
		Long horasDiferencia = 0L;
		Long minutosDiferencia = 0L;
		Long segundosDiferencia = 0L;
		Long milisegundosDiferencia = 0L;

		// Se obtiene la diferencia de anios existente
		Long aniosDiferenciaMilis = duration - aniosDiferencia * ConverterUtil.DIAS_POR_ANIO * 24 * 60 * 60 * 1000;

		// Se obtiene la diferencia de meses existente
		Long mesesDiferenciaMilis = 0L;
		if (aniosDiferencia > 0) {
			mesesDiferencia = aniosDiferenciaMilis / (ConverterUtil.DIAS_POR_MES * 24L * 60 * 60 * 1000);
			mesesDiferenciaMilis = aniosDiferenciaMilis - mesesDiferencia * ConverterUtil.DIAS_POR_MES * 24 * 60 * 60 * 1000;
		} else {
			mesesDiferencia = duration / (ConverterUtil.DIAS_POR_MES * 24L * 60 * 60 * 1000);
			mesesDiferenciaMilis = duration - mesesDiferencia * ConverterUtil.DIAS_POR_MES * 24 * 60 * 60 * 1000;
		}

		// Se obtiene la diferencia de dias
		diasDiferencia = mesesDiferenciaMilis / (24 * 60 * 60 * 1000);
		Long diasDiferenciaMilis = mesesDiferenciaMilis - diasDiferencia * 24 * 60 * 60 * 1000;

		// Se obtiene la diferencia de horas
		horasDiferencia = diasDiferenciaMilis / (60 * 60 * 1000);

		Long horasDiferenciaMilis = diasDiferenciaMilis - horasDiferencia * 60 * 60 * 1000;

		// Se obtiene la diferencia de minutos
		minutosDiferencia = horasDiferenciaMilis / (60 * 1000);

		Long minutosDiferenciaMilis = horasDiferenciaMilis - minutosDiferencia * 60 * 1000;

		// Se obtiene la diferencia de segundos
		segundosDiferencia = minutosDiferenciaMilis / 1000;

		// Se obtiene la diferencia de milisegundos
		milisegundosDiferencia = minutosDiferenciaMilis - segundosDiferencia * 1000;

		calendarDiff.add(Calendar.YEAR, aniosDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.MONTH, mesesDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.DAY_OF_MONTH, diasDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.HOUR_OF_DAY, horasDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.MINUTE, minutosDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.SECOND, segundosDiferencia.intValue() * signo);
		calendarDiff.add(Calendar.MILLISECOND, milisegundosDiferencia.intValue() * signo);

	}

	return calendarDiff;
}



}
