package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;
import java.util.Collection;

/**
 * Nodo de un &aacute;rbol: un nodo de partici&oacute;n con los valores de sus llaves y sus hijos,
 * o una hoja con un valor.
 */
public class TreeNode implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Valores de las llaves de la partici&oacute;n. */
	private Object[] keyValues;
	/** Valor de una hoja. */
	private Object value;
	/** Nodos hijos. */
	private Collection<TreeNode> childs;

	public TreeNode(Object[] keyValues, Collection<TreeNode> childs) {
		this.keyValues = keyValues;
		this.childs = childs;
	}

	public TreeNode(Object value) {
		this.value = value;
	}

	public Object[] getKeyValues() {
		return keyValues;
	}

	public Object getValue() {
		return value;
	}

	public Collection<TreeNode> getChilds() {
		return childs;
	}
}
