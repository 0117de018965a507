/*
 * Adds up one numeric attribute across a collection's elements. The private add runs a chain of
 * GetInvokerTransformer and AdditionTransformer over each element through forAllDo. The inner
 * transformer writes its running total into the outer sumType and sum fields, so the total lives
 * in instance state until add returns it. subtract always throws.
 */
package ec.com.smx.framework.common.util;

import ec.com.smx.framework.common.exception.FrameworkAplicacionException;
import ec.com.smx.framework.common.util.transformer.GetInvokerTransformer;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.collections.ClosureUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.FunctorException;
import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.TransformerUtils;

public class CollectionOperation<x> implements Serializable {

	
	@SuppressWarnings("unchecked")
	private class AdditionTransformer implements Transformer {

		public AdditionTransformer(boolean sign) {
			this.sign = sign;
		}
		
		private boolean sign;

		public Object transform(Object input) throws ClassCastException,
				IllegalArgumentException, FunctorException {
			// A null attribute on any element aborts the whole sum with IllegalArgumentException.
			if (input == null) {
				throw new IllegalArgumentException(
						"el valor del atributo del objeto de la coleccion no puede ser nulo");
			}

			// The first element's type sets sumType and zeroes sum; later elements skip that step
			// and add into the existing total. For Integer values 2 and 3, sum goes 0, 2, 5, and
			// add returns Integer 5.
			if (input instanceof Double) {
				if (sumType == null) {
					sumType = Double.class;
					sum = 0.0;
				}
				sum = (Double) input + sum.doubleValue();
			} else if (input instanceof Integer) {
				if (sumType == null) {
					sumType = Integer.class;
					sum = 0;
				}
				sum = (Integer) input + sum.intValue();
			} else if (input instanceof Float) {
				if (sumType == null) {
					sumType = Float.class;
					sum = 0F;
				}
				sum = (Float) input + sum.floatValue();
			} else if (input instanceof Long) {
				if (sumType == null) {
					sumType = Long.class;
					sum = 0L;
				}
				sum = (Long) input + sum.longValue();
			} else if (input instanceof Short) {
				if (sumType == null) {
					sumType = Short.class;
					sum = 0;
				}
				// short plus short is promoted to int, so Short inputs 3 and 4 leave an Integer 7
				// in sum, not a Short.
				sum = (Short) input + sum.shortValue();
			} else {
				if (input.getClass() == Integer.TYPE) {
					if (sumType == null) {
						sumType = Integer.TYPE;
						sum = 0;
					}
					sum = ((Integer) input).intValue() + sum.intValue();
				} else if (input.getClass() == Double.TYPE) {
					if (sumType == null) {
						sumType = Double.TYPE;
						sum = 0d;
					}
					sum = ((Double) input).doubleValue() + sum.doubleValue();
				} else if (input.getClass() == Float.TYPE) {
					if (sumType == null) {
						sumType = Float.TYPE;
						sum = 0d;
					}
					sum = ((Float) input).floatValue() + sum.floatValue();
				} else if (input.getClass() == Long.TYPE) {
					if (sumType == null) {
						sumType = Long.TYPE;
						sum = 0d;
					}
					sum = ((Long) input).longValue() + sum.longValue();
				} else if (input.getClass() == Short.TYPE) {
					if (sumType == null) {
						sumType = Short.TYPE;
						sum = 0;
					}
					sum = ((Short) input).shortValue() + sum.shortValue();
				} else {
					throw new IllegalArgumentException(
							"el valor del atributo del objeto no es numerico");
				}
			}

			// The closure wrapper discards this output; the result is carried only in sum.
			return null;
		}

	}

	/**
	 * Atributo que define el tipo de suma a ser aplicado (para evitar
	 * sumatorias sobre clases en las que no es permitido by la operacion
	 * utilizada en la suma)
	 */
	private Class sumType = null;
	private Number sum = null;

	@SuppressWarnings("unchecked")
	private Number add(Collection<x> collection, String fieldName,
			boolean sign) throws FrameworkAplicacionException {
		if (collection == null) {
			throw new FrameworkAplicacionException(
					"la coleccion no puede ser nula");
		}

		if (collection.isEmpty()) {
			// An empty collection returns Integer 0 without touching sum or sumType.
			return 0;
		}

		// Clearing sumType makes the first element restart sum at zero, so a previous call's total
		// is not carried into this one.
		sumType = null;
		CollectionUtils.forAllDo(collection,
				ClosureUtils.asClosure(TransformerUtils.chainedTransformer(
				// OBTIENE EL VALOR DEL ATRIBUTO
						new GetInvokerTransformer(fieldName),
						// SUMA
						new AdditionTransformer(sign)))
				);

		return sum;
	}

	/**
	 * Public entry point, which always passes sign as true.
	 */
	public Number add(Collection<x> collection, String fieldName)
			throws FrameworkAplicacionException {
		return add(collection, fieldName, true);
	}

	public Number subtract(Collection<x> collection, String fieldName)
			throws FrameworkAplicacionException {
		throw new FrameworkAplicacionException("Metodo no implementado");
	}

}
