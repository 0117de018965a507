/*
 * Covers StringUtil comparison, search, replacement, padding and escaping, accent removal, the
 * HTML and ASCII codecs of EncodeDecodeString, and parsing of bracketed key-value lists.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;

class TextoTest {

	@Test
	void manejaCadenas() {
		// A proper prefix compares as -1 or 1 by length; otherwise the result is the difference of
		// the first differing characters.
		assertEquals(-1, StringUtil.compareCadenas("ab", "abc"));
		assertEquals(1, StringUtil.compareCadenas("abc", "ab"));
		assertEquals('a' - 'b', StringUtil.compareCadenas("xa", "xb"));
		assertEquals(0, StringUtil.compareCadenas("ab", "ab"));
		assertEquals(1, StringUtil.compareCadenas("abc", ""));
		assertEquals(2, StringUtil.posicionCaracter("hola", 'l'));
		assertEquals(-1, StringUtil.posicionCaracter("hola", 'z'));
		// Matches are taken left to right without overlap, so "aaa" gives "ba"; empty input gives
		// null.
		assertEquals("ba", StringUtil.reemplazarPatron("aaa", "aa", "b"));
		assertNull(StringUtil.reemplazarPatron("", "a", "b"));
		Map<Character, String> tabla = new HashMap<Character, String>();
		tabla.put(' ', "%20");
		tabla.put('%', "%25");
		// Each original character is looked up once, so the % inside an inserted %20 is not
		// escaped again; an empty table gives null.
		assertEquals("a%20b%25", StringUtil.reemplazarCaracteres("a b%", tabla));
		assertNull(StringUtil.reemplazarCaracteres("a b", new HashMap<Character, String>()));
		StringBuilder texto = new StringBuilder("aaaa");
		// Text made by a replacement can match again, so "aaaa" shrinks to "a".
		StringUtil.reemplazar(texto, "aa", "a");
		assertEquals("a", texto.toString());
		StringBuilder escapado = new StringBuilder("a&b&");
		// A replacement that contains the pattern must still finish; the timeout turns an endless
		// loop into a failure, and each original & is replaced once.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> StringUtil.reemplazar(escapado, "&", "&amp;"));
		assertEquals("a&amp;b&amp;", escapado.toString());
		// Accented letters become single-byte ISO-8859-1 percent codes and spaces become %20.
		assertEquals("Jos%E9%20%D1a%F1ez%20%C1NGEL", StringUtil.reemplazarCadenaEncodingUrl("Jos\u00e9 \u00d1a\u00f1ez \u00c1NGEL"));
		assertEquals("00042", StringUtil.leftFiller("42", 5, '0'));
		assertEquals("42--", StringUtil.rightFiller("42", 4, '-'));
		// Input longer than the width comes back unchanged, not cut.
		assertEquals("12345", StringUtil.leftFiller("12345", 3, '0'));
		assertEquals("&lt;b&gt;&aacute;", StringUtil.scapeString("<b>\u00e1", "html"));
		assertEquals("&lt;a&gt;&amp;&quot;", StringUtil.scapeString("<a>&\"", "xml"));
		assertEquals("\\u00E1\\n", StringUtil.scapeString("\u00e1\n", "unicode_java"));
		assertNull(StringUtil.scapeString("x", "csv"));

		// Accents and the tilde of ñ are dropped; empty input stays empty.
		assertEquals("Nunez Angel", SpecialCharactersUtil.getInstance().getStringWithoutSpecialCharacters("N\u00fa\u00f1ez \u00c1ngel"));
		assertEquals("", SpecialCharactersUtil.getInstance().getStringWithoutSpecialCharacters(""));
	}

	@Test
	void codificaYDecodifica() {
		String original = "Mar\u00eda \"Jos\u00e9\" & 'Luis'";
		String html = EncodeDecodeString.encodeStringHTML(original);
		// Accents and quotes become entities while the bare & is left alone, and decoding restores
		// the original.
		assertEquals("Mar&iacute;a &quot;Jos&eacute;&quot; & &#39;Luis&#39;", html);
		assertEquals(original, EncodeDecodeString.decodeStringHTML(html));
		String ascii = EncodeDecodeString.encodeStringASCCI(original);
		// Accented letters are kept; quote, ampersand and apostrophe become a colon, their decimal
		// code and a semicolon.
		assertEquals("Mar\u00eda :34;Jos\u00e9:34; :38; :39;Luis:39;", ascii);
		assertEquals(original, EncodeDecodeString.decodeStringASCCI(ascii));
		// An & that does not start a known entity is left as is.
		assertEquals("a &b c", EncodeDecodeString.decodeStringHTML("a &b c"));
	}

	@Test
	void leePropiedadesDeCadena() throws Exception {
		// Pairs are bracketed and separated by semicolons, with spaces around the value trimmed;
		// empty text gives an empty map and a pair without a value throws.
		Map<String, String> propiedades = StringPropertryParameterUtil.getInstance()
				.getConfiguredSystemPropertries("[a, 1];[b,2]");
		assertEquals(2, propiedades.size());
		assertEquals("1", propiedades.get("a"));
		assertEquals("2", propiedades.get("b"));
		assertTrue(StringPropertryParameterUtil.getInstance().getConfiguredSystemPropertries("").isEmpty());
		assertThrows(FrameworkAplicacionException.class,
				() -> StringPropertryParameterUtil.getInstance().getConfiguredSystemPropertries("[a, 1];[b]"));
	}
}
