package ec.com.smx.framework.common.util.transformer;

import ec.com.smx.framework.common.util.ClasesUtil;

import org.apache.commons.collections.Transformer;

/**
 * Transforma un objeto en el valor de uno de sus atributos, leido con su m&eacute;todo get.
 */
public class GetInvokerTransformer implements Transformer {

	/** Nombre del atributo a leer. */
	private String nombreAtributo;

	/**
	 * @param nombreAtributo nombre del atributo a leer
	 */
	public GetInvokerTransformer(String nombreAtributo) {
		this.nombreAtributo = nombreAtributo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object transform(Object objeto) {
		return ClasesUtil.invocarMetodoGet(objeto, nombreAtributo);
	}
}
