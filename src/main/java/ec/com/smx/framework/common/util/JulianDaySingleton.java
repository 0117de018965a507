package ec.com.smx.framework.common.util;

/**
 * Singleton para obtener la fecha juliana.
 *
 */
public final class JulianDaySingleton {
	
	/**
	 * A single JulianDay serves every call made through this singleton.
	 */
	private static final JulianDay JULIAN_DAY_INSTANCE = new JulianDay(); 
	
	/**
	 * Apoyo para el singleton.
	 */
	private static final JulianDaySingleton INSTANCE = new JulianDaySingleton();
	
	/**
	 * Singleton. 
	 */
	private JulianDaySingleton(){
		super();
	}
	
	/**
	 * Instancia del recurso.
	 * 
	 * @return INSTANCE
	 */
	public static JulianDaySingleton getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Fecha juliana en formato por defecto.
	 * @return fecha juliana como cadena
	 */
	public String getGregorianToJulianString(){
		return JULIAN_DAY_INSTANCE.getGregorianToJulian();
	}
	
	/**
	 * Fecha juliana en formato de año parametrizable.
	 * @return fecha juliana como cadena
	 */
	public String getGregorianToJulianString(final Boolean shortenYearFormat){
		// shortenYearFormat is passed on exactly as given, including null.
		return JULIAN_DAY_INSTANCE.getGregorianToJulian(shortenYearFormat);
	}
	
	/**
	 * Fecha juliana en formato por defecto.
	 * @return objeto tipo <code>Long</code>
	 */
	public Long getGregorianToJulianLong(){
		// Long.valueOf throws NumberFormatException when the string is not a plain decimal number.
		return Long.valueOf(this.getGregorianToJulianString());
	}
	
	/**
	 * Fecha juliana en formato de año parametrizable.
	 * @return objeto tipo <code>Long</code>
	 */
	public Long getGregorianToJulianLong(final Boolean shortenYearFormat){
		return Long.valueOf(this.getGregorianToJulianString(shortenYearFormat));
	}
}
