/*
 * Round-trips text through EncryptionUtil's default-key methods, its key-and-vector overloads and
 * each of the three modes, then checks that a wrong key does not recover the text. Keys and
 * vectors are passed Base64 encoded.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class EncryptionUtilTest {

	/**
	 * CLAVE and OTRA_CLAVE wrap 24 bytes and VECTOR wraps 8 bytes before encoding.
	 */
	private static final String CLAVE = Base64.getEncoder().encodeToString("0123456789abcdefghijklmn".getBytes());
	private static final String VECTOR = Base64.getEncoder().encodeToString("12345678".getBytes());
	private static final String OTRA_CLAVE = Base64.getEncoder().encodeToString("nmlkjihgfedcba9876543210".getBytes());

	@Test
	void cifraYDescifra() throws Exception {
		String texto = "Texto secreto 123";
		String cifrado = EncryptionUtil.cifrar(texto);
		assertNotEquals(texto, cifrado);
		assertEquals(texto, EncryptionUtil.decifrar(cifrado));
		assertEquals(texto, EncryptionUtil.decifrar1(EncryptionUtil.cifrar1(texto)));

		String conClave = EncryptionUtil.cifrar(texto, CLAVE, VECTOR);
		// Ciphertext under CLAVE must differ from the default-key ciphertext.
		assertNotEquals(cifrado, conClave);
		assertEquals(texto, EncryptionUtil.decifrar(conClave, CLAVE, VECTOR));

		for (int modo : new int[] { EncryptionUtil.MODO_ENCRIPTACION_CBC, EncryptionUtil.MODO_ENCRIPTACION_ECB_1,
				EncryptionUtil.MODO_ENCRIPTACION_ECB_2 }) {
			assertEquals(texto, EncryptionUtil.decifrar(EncryptionUtil.cifrar(texto, CLAVE, VECTOR, modo), CLAVE, VECTOR, modo));
		}
		// For this vector the three-argument form gives the same output as ECB_2 mode.
		assertEquals(EncryptionUtil.cifrar(texto, CLAVE, "AAAAAAAAAAA="),
				EncryptionUtil.cifrar(texto, CLAVE, "AAAAAAAAAAA=", EncryptionUtil.MODO_ENCRIPTACION_ECB_2));

		String otro;
		// Either outcome passes: a thrown exception becomes null, and any decrypted text must
		// differ from the original.
		try {
			otro = EncryptionUtil.decifrar(conClave, OTRA_CLAVE, VECTOR);
		} catch (Exception e) {
			otro = null;
		}
		assertNotEquals(texto, otro);
	}
}
