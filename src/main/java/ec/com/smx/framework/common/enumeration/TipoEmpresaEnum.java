package ec.com.smx.framework.common.enumeration;

/**
 * Enum con los tipos de empresa
 *
 */
public enum TipoEmpresaEnum {
	/**
	 * Constant order fixes ordinal() values; only append new constants.
	 */
	NATURAL,PRIVADA,PUBLICA,NOVALIDA,FICTICIA,INTERNACIONAL
}
