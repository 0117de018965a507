/*
 * Builds a random password from SecureRandom draws over upper-case letters, digits and lower-case
 * letters, and always includes at least one character of each class. The shared INSTANCE holds the
 * one Random used by every call.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.logging.LogFramework;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Clase encargada de crear un password aleatorio de acuerdo al tamaño indicado
 * con letras mayusculas, minusculas y numeros.
 * 
 */
public class RandomPassword {
	private static final RandomPassword INSTANCE = new RandomPassword();
	private String alphaUpperChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private String alphaLowerChars = "abcdefghijklmnopqrstuvwxyz";
	private String numericChars = "0123456789";
	private String chars = alphaUpperChars + numericChars + alphaLowerChars;
	private Random random = new SecureRandom();

	public static RandomPassword getInstance() {
		return INSTANCE;
	}

	public String getRandomPassword(int length) {

		// Below four there would be no free characters, so buffer.length() would be 0 at the first
		// insert and nextInt(0) would throw.
		if (length < 4) {
			LogFramework
					.getLogger()
					.error(
							"La longitud del password aleatorio no puede ser menor que cuatro");
			return null;
		}

		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < length - 3; i++) {
			buffer.append(chars.charAt(random.nextInt(chars.length())));
		}

		// Each forced character is inserted at a random index in the current buffer. For example,
		// length 8 gives 5 free characters, then inserts into lengths 5, 6 and 7, ending at 8.
		int randomPos = random.nextInt(buffer.length());
		buffer.insert(randomPos, numericChars.charAt(random.nextInt(numericChars
				.length())));

		randomPos = random.nextInt(buffer.length());
		buffer.insert(randomPos, alphaUpperChars.charAt(random
				.nextInt(alphaUpperChars.length())));

		randomPos = random.nextInt(buffer.length());
		buffer.insert(randomPos, alphaLowerChars.charAt(random
				.nextInt(alphaLowerChars.length())));

		return buffer.toString();
	}
}
