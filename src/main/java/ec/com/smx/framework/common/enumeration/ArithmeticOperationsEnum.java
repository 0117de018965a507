package ec.com.smx.framework.common.enumeration;

/**
 * Enum con los tipos de operaciones aritmeticas
 *
 */
public enum ArithmeticOperationsEnum {
	/**
	 * Constant order fixes ordinal() values; only append new constants.
	 */
	SUMA,RESTA
}
