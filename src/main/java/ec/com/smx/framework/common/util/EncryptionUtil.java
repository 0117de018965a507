package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.io.UnsupportedEncodingException;
import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Clase utilitatia para la encriptacion de string y de datos grandes,
 * emitiendo una excepcion Exception y RunTime.
 */
public class EncryptionUtil {
	/**
	 * Clave de seguridad utilizada para el cifrado de la cadena. Esta texto debe
	 * estar encoded en Base64.
	 */
	private static String claveEncriptacion = MessagesUtil.getString("ec.com.smx.framework.utilitario.encriptacion.encryptionkey");
	/**
	 * Vector de inicializacion a ser utilizado por la clave de seguridad
	 * para encriptar los valores
	 */
	private static String vectorInicializacion = 
				MessagesUtil.getString("ec.com.smx.framework.utilitario.encriptacion.vectorInicializacion");
	
	/**
	 * Algoritmo utilizado para la encryptacion
	 */
	private static final String ALGORITMO_ENCRIPTACION = 
				MessagesUtil.getString("ec.com.smx.framework.utilitario.encriptacion.algoritmoEncriptacion");
	/**
	 * Proveedor para el algoritmo utilizado
	 */
	private static final String PROVEEDOR_ALGORITMO_ENCRIPTACION = 
				MessagesUtil.getString("ec.com.smx.framework.utilitario.encriptacion.proveedorAlgoritmoEncriptacion");
	/**
	 * Modo cifrado: CBC
	 */
	public static final int MODO_ENCRIPTACION_CBC = 0;
	/**
	 * Modo cifrado: ECB_1
	 */
	public static final int MODO_ENCRIPTACION_ECB_1 = 1;
	/**
	 * Modo cifrado: ECB_2
	 */
	public static final int MODO_ENCRIPTACION_ECB_2 = 2;
	
	/**
	 * El conjunto de caracteres ISO-8859-1 tambien es llamado Latin-1 y soporta
	 * todos los caracteres em el subconjunto US7ASCII y los caracteres
	 * Latin-1, soporta todos los idiomas basados en el alfabeto latino,
	 * incluyendo frances, aleman, islandes, finlandes, español, etc. Si
	 * las cadenas se encuentran en UNICODE, todos los caracteres fuera del
	 * Latin-1 se pierden.
	 */
	private static final String CONJUNTO_CARACTERES_ISO_8859_1 = "ISO-8859-1";

	/**
	 * Prueba el cifrado y descifrado de cadenas aleatorias.
	 * 
	 * @param args
	 *            no utilizados
	 */
	public static void main(String[] args) {
		try{
			SecretKeySpec keySpec = new SecretKeySpec(decodificarBase64(claveEncriptacion), ALGORITMO_ENCRIPTACION);
			Cipher c = Cipher.getInstance(PROVEEDOR_ALGORITMO_ENCRIPTACION);
			c.init(Cipher.ENCRYPT_MODE,keySpec);
			LogFramework.getLogger().info("clave = [****]");
			LogFramework.getLogger().info("vectorValidacion = [****]");
		}catch (Exception ex) {
			LogFramework.getLogger().error("Error",ex);
		}
		
		
		LogFramework.getLogger().info("CARS_CRIPT\tEFECTIVO\tCADENAMUESTRA");
		for(int i=0;i<=56;i++){
			String original = EncryptionUtil.getAleatoryString(i);
			try{
				String encriptado = EncryptionUtil.cifrar(original);
				String desEncriptado = EncryptionUtil.decifrar(encriptado);
				LogFramework.getLogger().info(""+ encriptado.length() +"\t"+ (original.equals(desEncriptado)) +"\t"+ original);
			}catch (Exception ex) {
				if(i==0){
					LogFramework.getLogger().error("Error",ex);	
				}
				LogFramework.getLogger().error("ERROR\t\t"+ original);
			}
		}
		try{
			LogFramework.getLogger().info(EncryptionUtil.decifrar("m9lk3AL8oq4="));	
		}catch (Exception ex) {
			LogFramework.getLogger().error("Error",ex);
		}
	}

	private static byte[] decodificarBase64(String cadena) {
		try {
			return Base64.decodeBase64(
					cadena.getBytes(CONJUNTO_CARACTERES_ISO_8859_1));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new byte[0];
		}
	}
	
	private static String codificarBase64(byte[] data) {
		try {
			return new String(Base64.encodeBase64(data), 
					CONJUNTO_CARACTERES_ISO_8859_1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Cifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoNoCifrado String combinacion de caracteres no cifrada
	 * @return String la combinacion cifrada
	 * @throws Exception Error cifrando el string
	 */
	public static String cifrar(String textoNoCifrado) throws Exception {
		return cifrar(textoNoCifrado, claveEncriptacion, vectorInicializacion); //clave y vector por default encriptador
	}
	
	/**
	 * Cifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoNoCifrado String combinacion de caracteres no cifrada
	 * @param clave1 String clave privada de la encriptacion
	 * @param clave2 String vector de inicializacion de la encriptacion
	 * @return String la combinacion cifrada
	 * @throws Exception Error cifrando el string
	 */
	public static String cifrar(String textoNoCifrado, String clave1, String clave2) throws Exception {
		SecretKeySpec keySpec = new SecretKeySpec(decodificarBase64(clave1), ALGORITMO_ENCRIPTACION);
		IvParameterSpec iv = new IvParameterSpec(decodificarBase64(clave2));
		AlgorithmParameters ap = AlgorithmParameters.getInstance(ALGORITMO_ENCRIPTACION); 
		ap.init(iv);

		Cipher c = Cipher.getInstance(PROVEEDOR_ALGORITMO_ENCRIPTACION);
		c.init(Cipher.ENCRYPT_MODE, keySpec, ap);
		
		byte[] bytesNoCifrado = textoNoCifrado.getBytes();
		byte[] bytesCifrado = c.doFinal(bytesNoCifrado);

		return codificarBase64(bytesCifrado);
	}

	/**
	 * Descifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoCifrado String combinacion de caracteres cifrada
	 * @return String la combinacion no cifrada
	 * @throws Exception Error descifrando el string
	 */
	public static String decifrar(String textoCifrado) throws Exception {
		return decifrar(textoCifrado, claveEncriptacion, vectorInicializacion); //por default encriptador
	}
	
	/**
	 * Descifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoCifrado String combinacion de caracteres cifrada
	 * @param clave1 String clave privada de la encriptacion
	 * @param clave2 String vector de inicializacion de la encriptacion
	 * @return String la combinacion no cifrada
	 * @throws Exception Error descifrando el string
	 */
	public static String decifrar(String textoCifrado, String clave1, String clave2) throws Exception {
		SecretKeySpec keySpec = new SecretKeySpec(decodificarBase64(clave1), ALGORITMO_ENCRIPTACION);
		IvParameterSpec iv = new IvParameterSpec(decodificarBase64(clave2));
		AlgorithmParameters ap = AlgorithmParameters.getInstance(ALGORITMO_ENCRIPTACION); 
		ap.init(iv);

		Cipher c = Cipher.getInstance(PROVEEDOR_ALGORITMO_ENCRIPTACION);
		c.init(Cipher.DECRYPT_MODE, keySpec, ap);
		
		byte[] bytesCifrado = decodificarBase64(textoCifrado);
		byte[] bytesNoCifrado = c.doFinal(bytesCifrado);

		return new String(bytesNoCifrado);
	}
	
	/**
	 * Cifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoNoCifrado String combinacion de caracteres no cifrada
	 * @return String la combinacion cifrada
	 * @throws Exception Error cifrando el string
	 */
	public static String cifrar1(String textoNoCifrado) throws Exception {
		return cifrar(textoNoCifrado, claveEncriptacion, vectorInicializacion);
	}
	
	/**
	 * Descifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoCifrado String combinacion de caracteres cifrada
	 * @return String la combinacion no cifrada
	 * @throws Exception Error descifrando el string
	 */
	public static String decifrar1(String textoCifrado) throws Exception {
		return decifrar(textoCifrado, claveEncriptacion, vectorInicializacion);
	}
	
	/**
	 * Cifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoCifrado String combinacion de caracteres no cifrada
	 * @return String la combinacion cifrada
	 * @throws Exception Error cifrando el string
	 */
	public static String cifrar(String textoCifrado, String clave1, String clave2,
			int modoEncriptacion) throws Exception {		
        if(modoEncriptacion==MODO_ENCRIPTACION_CBC) {
        	return cifrar(textoCifrado, clave1, vectorInicializacion);
        } else if(modoEncriptacion==MODO_ENCRIPTACION_ECB_2) {
        	return cifrar(textoCifrado, clave1, clave2);
        } else {
        	return cifrar(textoCifrado, clave1, clave2);
        }
	}

	/**
	 * Descifra strings utilizando un vector y clave secreta, codificado con
	 * cadenas Base64
	 * 
	 * @param textoCifrado String combinacion de caracteres cifrada
	 * @return String la combinacion no cifrada
	 * @throws Exception Error descifrando el string
	 */
	public static String decifrar(String textoCifrado, String clave1, String clave2,
			int modoEncriptacion) throws Exception {
		if(modoEncriptacion==MODO_ENCRIPTACION_CBC) {
			return decifrar(textoCifrado, clave1, vectorInicializacion);
		} else if(modoEncriptacion==MODO_ENCRIPTACION_ECB_2) {
			return decifrar(textoCifrado, clave1, clave2);
		} else {
			return decifrar(textoCifrado, clave1, clave2);
		}
	}

	/**
	 * Genera una cadena aleatoria de letras y numeros
	 * @param longitud longitud de la cadena
	 * @return la cadena generada
	 */
	private static String getAleatoryString(int longitud){
		char[] carateres = new char[62];
		char car = 'A';
		int indice = 0;
		int contMayusculas = 0;
		while(car <= 'Z'){
			carateres[indice] = car;
			car++;
			indice++;
			contMayusculas++;
		}
		car = 'a';
		int contMinusculas =0;
		while(car <= 'z'){
			carateres[indice] = car;
			car++;
			indice++;
			contMinusculas++;
		}
		car = '0';
		int contNumeros = 0;
		while(car <= '9'){
			carateres[indice] = car;
			car++;
			indice++;
			contNumeros++;
		}
		String result="";
		for(int i =0; i<longitud;i++){			
			result += carateres[(int)Math.floor((Math.random() * carateres.length))];
		}		
		return result;
	}
}
