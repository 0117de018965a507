/*
 * Holds the root nodes of a tree; the collection passed in is stored and returned as is.
 */
package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;
import java.util.Collection;

/**
 * &Aacute;rbol formado por sus nodos ra&iacute;z.
 */
public class Tree implements Serializable {

	private static final long serialVersionUID = 1L;

	private Collection<TreeNode> nodes;

	public Tree(Collection<TreeNode> nodes) {
		this.nodes = nodes;
	}

	public Collection<TreeNode> getNodes() {
		return nodes;
	}
}
