package ec.com.smx.framework.common.util.closure;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections.Closure;
import org.apache.commons.collections.Transformer;

/**
 * Closure que colecciona, en orden, el resultado de transformar cada objeto; si se pide aplanar,
 * un resultado que es una colecci&oacute;n aporta sus elementos.
 */
public class CollectTransformerClosure implements Closure {

	/** Transformaci&oacute;n aplicada a cada objeto. */
	private Transformer transformer;
	/** Indica si los resultados de tipo Collection se aplanan. */
	private boolean aplanarColecciones;
	/** Objetos coleccionados. */
	private Collection<Object> collectedObjects = new ArrayList<Object>();

	/**
	 * @param transformer transformaci&oacute;n aplicada a cada objeto
	 * @param aplanarColecciones true para agregar los elementos de un resultado Collection
	 */
	public CollectTransformerClosure(Transformer transformer, boolean aplanarColecciones) {
		this.transformer = transformer;
		this.aplanarColecciones = aplanarColecciones;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void execute(Object objeto) {
		Object resultado = transformer.transform(objeto);
		if (aplanarColecciones && resultado instanceof Collection) {
			collectedObjects.addAll((Collection<Object>) resultado);
		} else {
			collectedObjects.add(resultado);
		}
	}

	/**
	 * @return los objetos coleccionados, en orden
	 */
	public Collection<Object> getCollectedObjects() {
		return collectedObjects;
	}
}
