/*
 * Static helpers for splitting a file name, turning collections into two-dimensional object arrays
 * (directly, by index or through reflective getter calls), slicing a list, rounding doubles,
 * drawing numeric random keys, computing an EAN check digit and scaling an integer below one. The
 * methods share no state and can be called in any order. Most log at trace level through
 * LogFramework, while calcularDenominador prints to standard output.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

public class Util {
	/**
	 * Splits at the first dot, so "a.tar.gz" gives ["a", "tar.gz"]. A name with no dot makes
	 * indexOf return -1, and substring then throws.
	 */
	public static String[] retornaNombreExtensionArchivo(String sfile) throws Exception {
		String[] varchivo = new String[2];
		int pindex = sfile.indexOf(".", 0);
		String snombre = sfile.substring(0, pindex);
		String sextension = sfile.substring(pindex + 1, sfile.length());
		varchivo[0] = snombre;
		varchivo[1] = sextension;
		return varchivo;
	}

	/**
	 * Each element must be an Object[] with a non-null first entry, because the trace call reads
	 * vector[0]. The whole array is stored in column 0 of its row.
	 */
	public static Object[][] collectionToObjectMatriz(Collection datacollect) throws Exception {
		LogFramework.getLogger().trace("La coleccion tiene -->" + datacollect.size());
		Object[] vobj = datacollect.toArray();
		LogFramework.getLogger().trace("Tomo la coleccion y convierto a arreglo " + vobj.length);
		Object[][] mobj = new Object[datacollect.size()][1];
		LogFramework.getLogger().trace("Tomo la coleccion y convierto a matriz" + mobj.length);
		for (int i = 0; i < vobj.length; i++) {
			mobj[i][0] = (Object[]) vobj[i];
			Object[] vector = (Object[]) vobj[i];
			LogFramework.getLogger().trace("El dato es " + vector[0].toString());
		}
		return mobj;
	}

	/**
	 * Only String[] elements fill a row, and they copy entries 0 to 3, so they need at least four
	 * entries and campos must be at least 4. Other elements are passed over without advancing i,
	 * which leaves their rows null at the end of the matrix.
	 */
	public static Object[][] collectionToMatriz(Collection datacollect, int campos) throws Exception {
		LogFramework.getLogger().trace("La coleccion tiene -->" + datacollect.size());
		Object[][] mobj = new Object[datacollect.size()][campos];
		int i = 0;
		Iterator iter = datacollect.iterator();
		while (iter.hasNext()) {
			Object value = iter.next();
			LogFramework.getLogger().trace("value: " + value);
			
			if(value instanceof String[]){
				String[] d = (String[]) value;
				mobj[i][0] = d[0];
				mobj[i][1] = d[1];
				mobj[i][2] = d[2];
				mobj[i][3] = d[3];
				i++;
			}
			
		}

		return mobj;
	}

	/**
	 * Copies positions from inicio up to but not including fin, so inicio 2 and fin 5 give
	 * elements 2, 3 and 4. It returns null for a null or empty collection, for inicio past the
	 * size, or for inicio greater than fin. The cast needs an ArrayList, and a fin beyond the size
	 * makes get throw.
	 */
	public static Collection obtenerSubCollection(Collection collection,int inicio, int fin){
		
		ArrayList result = new ArrayList();
		
		ArrayList datos = (ArrayList) collection;
		
		LogFramework.getLogger().trace("tamaño de datos: "+(collection != null ? collection.size() : null));
		LogFramework.getLogger().trace("fin: "+fin);
		LogFramework.getLogger().trace("Inicio: "+inicio);
		if(collection == null || collection.size() == 0 || inicio > collection.size() || inicio > fin){
			LogFramework.getLogger().trace("Errros los datos de la coleccion son erroneos");
			return null;
		}
		
		
		for (int cont = inicio; cont < fin; cont++) {			
			result.add(datos.get(cont));			
		}
		
		return result;
		
	}
	
	/**
	 * Realiza un redondeo matematico sobre el numero que se envia
	 * Ej:roundDoubleMath(0.1525, 2) = 0.15
	 * roundDoubleMath(0.1625, 2) = 0.16
	 * @param Numero a modificar
	 * @param Numero Decimales
	 * @return Double numeroModificado
	 */
	public static Double roundDoubleMath(Double numero, int numeroDecimales) {
		Double numeroModificado = new Double(0);
		try {
			LogFramework.getLogger().trace("Numero Original: "+numero.doubleValue());
			double tempNumber = numero;
			// Scales by 10 to the power numeroDecimales, rounds half up with Math.round and scales
			// back. For example, 0.1625 with 2 decimals becomes 16.25, then 16, then 0.16.
			numeroModificado = new Double((Math.round(tempNumber * Math.pow(10, numeroDecimales)) / Math.pow(10, numeroDecimales)));
			
			LogFramework.getLogger().trace("Numero Modificado: "+numeroModificado.doubleValue());
		} catch (Exception ex) {
			LogFramework.getLogger().trace("Error al redondear el numero "+numero+": "+ex.getMessage());
		}

		return numeroModificado;
	}
	
	/**
	 * Metodo para formatear a un numero de decimales
	 * @param doubleNumber
	 * @param mask
	 * @return
	 */
	public static String doubleFormat(double doubleNumber, String mask){
		return ConverterUtil.formatoDecimal(doubleNumber,mask);
	}

	/**
	 * Convierte una coleccion de datos a directamente en una Matriz de Objetos
	 * @param datos
	 * @return
	 * @throws Exception
	 */
	public static Object[][] collectionToMatrizObject(Collection datos) throws Exception {

		Object[][] res = new Object[datos.size()][];
		
		int m = 0;
    	Iterator i = datos.iterator();
    	while(i.hasNext()){
    		Object objeto = i.next();
    		// getDeclaredFields covers only the element's own class and not its superclasses. Each
    		// field needs a public no-argument getter named "get" plus the capitalised field name,
    		// or getMethod throws. Rows differ in width when elements have different classes.
    		Field[] campos = objeto.getClass().getDeclaredFields();
    		res[m++] = new Object[campos.length];
    		for (int j = 0; j < campos.length; j++) {
    			String primeraLetra = campos[j].getName().substring(0, 1);
    			String metodo = "get"+primeraLetra.toUpperCase()+campos[j].getName().substring(1);
    			Object dato = objeto.getClass().getMethod(metodo, null).invoke(objeto, null);
    			if (dato != null)
    			{
    				// A Collection value becomes the marker text "collection", null becomes an
    				// empty string, and anything else becomes its toString.
    				if(dato instanceof Collection)
    				{
    					res[m-1][j]= "collection";
    				}
    				else
    				{
    					res[m-1][j] = dato.toString();
    				}
    			}
    			else
    			{
    				res[m-1][j] = "";
    			}
			}
    	}
    	
    	return res;
	}

	/**
	 * Devuelve un Matriz de Objetos con los Campos desedeos a sacar en forma de reporte
	 * @param camposR
	 * @param datos
	 * @return
	 * @throws Exception
	 */
	public static Object[][] collectionToObjectReport(String[] camposR, Collection datos) throws Exception 
	{
		Object[][] res = new Object[datos.size()][];
		
		int m = 0;
    	Iterator i = datos.iterator();
    	while(i.hasNext())
    	{
    		Object objeto = i.next();
    		Field[] campos = objeto.getClass().getDeclaredFields();
    		// Columns follow the order of camposR, not the order of the declared fields. A name
    		// that matches no field leaves its cell null.
    		res[m++] = new Object[camposR.length];
    		for(int j = 0; j<camposR.length; j++)
    		{
    			for(int h = 0; h < campos.length; h++)
        		{
    				// Names are compared ignoring case, and the first matching field ends the
    				// inner search. Date values are written with the pattern yyyy-MM-dd.
    				if(camposR[j].toUpperCase().equals(campos[h].getName().toUpperCase()))
    				{
    					String primeraLetra = campos[h].getName().substring(0, 1);
    	    			String metodo = "get"+primeraLetra.toUpperCase()+campos[h].getName().substring(1);
    	    			Object dato = objeto.getClass().getMethod(metodo, null).invoke(objeto, null);
    	    			if(dato instanceof java.util.Date)
    	    			{
    	   					res[m-1][j] = new SimpleDateFormat("yyyy-MM-dd").format((java.util.Date)dato);
    	    			}
    	    			else
    	    			{
    	    				if(dato != null)
    	        			{
    	        				res[m-1][j] = dato.toString();
    	        			}
    	        			else
    	        			{
    	        				res[m-1][j] = "";
    	        			}
    	    			}
    					break;
    				}
    				
        		}
    		}
    	}
    	return res;
	}

	/**
	 * generarClaveTemporal
	 * @param Tamaño longitud
	 * @return claveTemporal
	 * @throws FrameworkAplicacionException
	 * metodo para generar la clave temporal cuando se crea Datos Personales del usuario
	 */
	 public static StringBuffer generarClaveTemporal(int longitud) throws FrameworkAplicacionException
	    {

	        if (longitud <= 0)
	            throw new FrameworkAplicacionException(":.Error: No se puede generar la clave, verifique que la longitud especificada sea correcta.");

	        StringBuffer clave = new StringBuffer();
	        // Each digit comes from SecureRandom.nextInt(10), so the key holds only the digits 0
	        // to 9 and its length equals longitud.
	        SecureRandom generador = new SecureRandom();

	        for (int i = 0; i < longitud; i++)
	        {
	            //Digito aleatorio del 0 al 9
	            String valor = new Integer(generador.nextInt(10)).toString();
	            clave.append(valor);
	        }
	        return clave;
	    }
	 
    /**
     * calcularDigitoVerificadorEAN
     * @param String codigoBarras
     * @return Entero Digito Verificador EAN
     */
    public static Integer calcularDigitoVerificadorEAN(String ean)
    {

        // limite is 13 minus the input length. Shorter codes get leading zeros up to 13 digits,
        // and codes of 13 or more digits are left as they are.
        int limite = 14 - (ean.length() + 1);

        //Rellenar con ceros el codigo EAN13
        for (int i = 0; i < limite; i++)
        {
            ean = "0".concat(ean);
        }

        /*
         *Suma ponderada: los digitos en posicion par (desde 0) se multiplican por 3,
         *el digito de control completa la suma hasta el siguiente multiplo de 10
         */
        int pares = 0;
        int impares = 0;
        // Counting from index 0, even positions carry weight 3 and odd positions weight 1. For
        // "12", padded with eleven zeros, the 1 at index 11 adds 1 and the 2 at index 12 adds 6,
        // which gives 7 and a check digit of 3.
        for (int i = 0; i < ean.length(); i++)
        {
            if (i % 2 == 0)
            {
                impares = impares + Integer.parseInt(ean.substring(i, i + 1));
            }
            else
            {
                pares = pares + Integer.parseInt(ean.substring(i, i + 1));
            }
        }
        int checksum = pares + (impares * 3);
        int digitoControl = 10 - (checksum % 10);
        // A checksum that is already a multiple of 10 would give 10, so it is mapped to 0.
        if (digitoControl == 10)
        {
            digitoControl = 0;
        }
        return digitoControl;

    }
    
    /**
     * Calcula el denominador
     * 
     * @param numerador
     * @return
     */
    public static Float calcularDenominador(Integer numerador) {
		// The denominator is 1 followed by one zero for each character of numerador, so 25 gives
		// 100 and a result of 0.25. For a negative number the minus sign also counts, so -5 gives
		// -0.05.
		if (numerador != null) {
			System.out.println("Numerado: " + numerador);
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("1");

			for (int i = 0; i < StringUtils.length(numerador.toString()); i++) {
				stringBuilder.append("0");
			}

			Float denominador = new Float(stringBuilder.toString());

			System.out.println("Denomiandor: " + denominador);
			System.out
					.println("Division: " + numerador / denominador.floatValue());

			return (numerador/denominador);

		}

		// A null numerador returns null instead of throwing.
		return null;

	}
}
