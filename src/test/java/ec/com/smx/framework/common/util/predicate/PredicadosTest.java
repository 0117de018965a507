/*
 * Checks the predicate classes of this package one case at a time against fixed inputs. Most cases
 * use Registro values from conDetalle, whose fields are all fixed except the two names passed in.
 */
package ec.com.smx.framework.common.util.predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.collections.TransformerUtils;
import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.util.Registro;
import ec.com.smx.framework.common.util.transformer.GetInvokerTransformer;

class PredicadosTest {

	private static Registro conDetalle(String nombre, String nombreDetalle) {
		Registro registro = new Registro(nombre, "Quito", 1, 1.0);
		registro.setDetalle(new Registro(nombreDetalle, "Loja", 2, 3.5));
		return registro;
	}

	@Test
	void comparaCamposCompuestos() {
		// Lists detalle and ciudad. The outer records differ only in nombre, which is not listed,
		// so A against B matches, while detail names X and Y make detalle differ. Separate detail
		// instances still match, so detalle is expected to compare by content.
		EqualsCompositePredicate predicado = new EqualsCompositePredicate(conDetalle("A", "X"), new String[] { "detalle", "ciudad" });
		assertTrue(predicado.evaluate(conDetalle("B", "X")));
		assertFalse(predicado.evaluate(conDetalle("B", "Y")));
		// An empty field list is expected to fail in the constructor, before any evaluation.
		assertThrows(IllegalArgumentException.class, () -> new EqualsCompositePredicate(conDetalle("A", "X"), new String[0]));
	}

	@Test
	void relacionEntreClases() {
		// CHILD accepts instances of the class, such as 5 or the ArrayList below, and rejects
		// Object.class, which is neither a Number nor a Number subclass.
		assertTrue(new IsAPredicate(Number.class, IsAPredicate.RelationType.CHILD).evaluate(5));
		assertFalse(new IsAPredicate(Number.class, IsAPredicate.RelationType.CHILD).evaluate(Object.class));
		// PARENT accepts supertypes, as Object for Number or Iterable for Collection, and rejects
		// a subtype such as Integer.
		assertTrue(new IsAPredicate(Number.class, IsAPredicate.RelationType.PARENT).evaluate(Object.class));
		assertFalse(new IsAPredicate(Number.class, IsAPredicate.RelationType.PARENT).evaluate(Integer.class));
		// ANY accepts a relation in either direction and rejects types unrelated both ways.
		assertTrue(new IsAPredicate(Number.class, IsAPredicate.RelationType.ANY).evaluate(Object.class));
		assertFalse(new IsAPredicate(Number.class, IsAPredicate.RelationType.ANY).evaluate("texto"));
		assertTrue(new IsAPredicate(Collection.class, IsAPredicate.RelationType.CHILD).evaluate(new ArrayList<Object>()));
		assertTrue(new IsAPredicate(Collection.class, IsAPredicate.RelationType.PARENT).evaluate(Iterable.class));
		assertFalse(new IsAPredicate(Collection.class, IsAPredicate.RelationType.ANY).evaluate(Comparable.class));
	}

	@Test
	void predicadosDeVacio() throws Exception {
		IsNoEmptyStringPredicate cadena = new IsNoEmptyStringPredicate();
		assertTrue(cadena.evaluate("a"));
		assertFalse(cadena.evaluate(""));
		// A non-String input is expected to give false, not an exception.
		assertFalse(cadena.evaluate(1));
		assertEquals(String.class, cadena.getEvaluatedObjectClass());
		IsNotEmptyCollectionPredicate coleccion = new IsNotEmptyCollectionPredicate();
		assertTrue(coleccion.evaluate(Arrays.asList(1)));
		assertFalse(coleccion.evaluate(Collections.emptyList()));
		assertEquals(Collection.class, coleccion.getEvaluatedObjectClass());
	}

	@Deprecated
	static class Anotada {
	}

	@Test
	void otrosPredicados() {
		assertTrue(new IsAnnotationPresentPredicate(Deprecated.class).evaluate(new Anotada()));
		assertFalse(new IsAnnotationPresentPredicate(Deprecated.class).evaluate("x"));

		// Matches when the record's edad equals 30, which the constant transformer gives for any
		// input.
		EqualTransformPredicate edad30 = new EqualTransformPredicate(new GetInvokerTransformer("edad"),
				TransformerUtils.constantTransformer(30));
		assertTrue(edad30.evaluate(new Registro("A", "Q", 30, 1.0)));
		assertFalse(edad30.evaluate(new Registro("A", "Q", 31, 1.0)));
		// nopTransformer returns the record itself, so it is compared with its detalle; this is
		// expected to throw ClassCastException.
		assertThrows(ClassCastException.class, () -> new EqualTransformPredicate(new GetInvokerTransformer("detalle"),
				TransformerUtils.nopTransformer()).evaluate(conDetalle("A", "X")));

		assertTrue(new InPredicate<Integer>(new Object[] { 1, 2 }).evaluate(2));
		assertFalse(new InPredicate<Integer>(Arrays.asList(1, 2)).evaluate(3));
		assertFalse(new InPredicate<Integer>(new ArrayList<Integer>()).evaluate(3));

		// With true, "uit" matches "Quito", which contains it; with false the same pair fails.
		assertTrue(new EqualPredicate("uit", true).evaluate("Quito"));
		assertFalse(new EqualPredicate("uit", false).evaluate("Quito"));
		assertTrue(new EqualPredicate(3, true).evaluate(3));
		assertFalse(new EqualPredicate(null, true).evaluate("Quito"));
	}
}
