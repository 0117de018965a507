package ec.com.smx.framework.common.validator;

import ec.com.smx.framework.common.enumeration.TipoEmpresaEnum;

/**
 * 
 * Interfaz que define la validacion de campos.
 *
 */
public interface Validator {
	
	/**
	 * @func Metodo que define la validacion de cedula.
	 * @param String cedula
	 * @return boolean
	 * @throws
	 **/
	public boolean validateCedula(String cedula);
	
	/**
	 * @func Metodo que define la validacion de ruc.
	 * @param String ruc
	 * @return boolean
	 * @throws
	 **/
	public boolean validateRUC(String ruc) ;
	
	/**
	 * @func Metodo que define la validacion de tipo de ruc.
	 * @param String ruc
	 * @return TipoEmpresaEnum
	 * @throws
	 **/
	public TipoEmpresaEnum validateTipoRUC(String ruc);
	
	/**
	 * @func Metodo que define la validacion de email.
	 * @param String email
	 * @return boolean
	 * @throws
	 **/
	public boolean validateEmail(String email);

    /**
     * @func Metodo que define la validacion de codigo EAN.
     * @param String ean
     * @return Boolean
     * @throws
     **/
    public Boolean validateEAN(String ean);
}
