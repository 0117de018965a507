/*
 * Checks ValidatorImpl on fixed identity numbers, company tax numbers, e-mail addresses and EAN
 * codes, pairing each valid case with a near miss.
 */
package ec.com.smx.framework.common.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.enumeration.TipoEmpresaEnum;

class ValidatorImplTest {

	private final ValidatorImpl validator = new ValidatorImpl();

	@Test
	void validaCedulaYRuc() {
		assertTrue(validator.validateCedula("1710034065"));
		// Each rejected cédula differs from the accepted one in a single place: first the last
		// digit, then the first two digits.
		assertFalse(validator.validateCedula("1710034064"));
		assertFalse(validator.validateCedula("2510034065"));

		// The three accepted types differ in the third digit: 1, 9 and 6. Each NOVALIDA case below
		// changes one part of an accepted number: the tenth digit, the last digit, or the first
		// two digits.
		assertEquals(TipoEmpresaEnum.NATURAL, validator.validateTipoRUC("1710034065001"));
		assertEquals(TipoEmpresaEnum.PRIVADA, validator.validateTipoRUC("1790012344001"));
		assertEquals(TipoEmpresaEnum.PUBLICA, validator.validateTipoRUC("1760012320001"));
		assertEquals(TipoEmpresaEnum.FICTICIA, validator.validateTipoRUC("9999999999001"));
		assertEquals(TipoEmpresaEnum.NOVALIDA, validator.validateTipoRUC("1790012345001"));
		assertEquals(TipoEmpresaEnum.NOVALIDA, validator.validateTipoRUC("1710034065002"));
		assertEquals(TipoEmpresaEnum.NOVALIDA, validator.validateTipoRUC("0010034065001"));
		assertTrue(validator.validateRUC("1790012344001"));
		// Differs from the PUBLICA case above only in its ninth digit.
		assertFalse(validator.validateRUC("1760012330001"));
	}

	@Test
	void validaCorreoYEan() {
		assertTrue(validator.validateEmail("ana.perez@correo.com.ec"));
		// Both a domain with no dot and a four-letter ending are expected to fail.
		assertFalse(validator.validateEmail("ana@correo"));
		assertFalse(validator.validateEmail("ana@correo.info"));

		assertTrue(validator.validateEAN("4006381333931"));
		assertFalse(validator.validateEAN("4006381333932"));
		assertTrue(validator.validateEAN("96385074"));
		assertFalse(validator.validateEAN("9638507a"));
		assertFalse(validator.validateEAN("00000000"));
		assertFalse(validator.validateEAN("1234567"));
	}
}
