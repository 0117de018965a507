package ec.com.smx.framework.common.util.predicate;

import org.apache.commons.collections.Predicate;

/**
 * Clase que permite realizar la comparaci&oacute;n entre 2 valores con opci&oacute;n a aplicar
 * operaciones de tipo SQL LIKE para 2 String.
 * 
 * Funciona tal como un ObjectUtils.equalPredicate aplicado en el apache commons, pero con la
 * opci&oacute;n de enviar un par&aacute;metro adicional que indique si dos Strings se deben
 * comparar como Like o como un Equal.
 * 
 * 
 */
public class EqualPredicate implements Predicate {
	/** Valor de comparación. */
	private Object	value;
	/** Valor que indica si la comparación es equals o like. */
	private boolean	like;

	/**
	 * Constructor usado para especificar los 2 parámetros que forman parte del equals / like que se
	 * debe comprobar.
	 * 
	 * 
	 * @param value Objeto que será comparado con el objeto evaluado.
	 * @param like {@code true} si los valores de tipo {@code String} a comparar se deben tratar
	 *        como SQL LIKE, caso contrario debe ser {@code false}.
	 */
	public EqualPredicate(Object value, boolean like) {
		this.value = value;
		this.like = like;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean evaluate(Object object) {
		if (value == null || object == null) {
			return false;
		} else if (!like || !(value instanceof String) || !(object instanceof String)) {
			return value.equals(object);
		} else {
			return ((String) object).toUpperCase().contains(((String) value).toUpperCase());
		}
	}
}
