/*
 * Checks the transformer classes of this package on single inputs, including a null and a
 * non-array.
 */
package ec.com.smx.framework.common.util.transformer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.util.DateConverter;

class TransformadoresTest {

	@Test
	void transforma() {
		assertEquals(12, new ConverterTransformer(Integer.class).transform("12"));
		// A null input passes through as null instead of failing conversion.
		assertNull(new ConverterTransformer(Integer.class).transform(null));
		Calendar calendario = Calendar.getInstance();
		// With DateConverter and Date as target, a Calendar becomes the Date it holds.
		assertEquals(calendario.getTime(), new ConverterTransformer(new DateConverter(), Date.class).transform(calendario));
		// DateConverter keeps a text as it is, also in a serialized copy, where the default gives 12.
		Object copiaConvertidor = new CloneTrasformer().transform(new ConverterTransformer(new DateConverter(), Integer.class));
		assertEquals("12", ((ConverterTransformer) copiaConvertidor).transform("12"));

		ArrayList<String> original = new ArrayList<String>(Arrays.asList("a", "b"));
		Object copia = new CloneTrasformer().transform(original);
		assertEquals(original, copia);
		// The copy must equal the list but be a distinct object.
		assertNotSame(original, copia);

		// Reads index 1 of a primitive int array and boxes it as Integer 5; a non-array input such
		// as "x" gives null.
		assertEquals(5, new GetArrayValueTransformer(1).transform(new int[] { 4, 5 }));
		assertNull(new GetArrayValueTransformer(0).transform("x"));
	}
}
