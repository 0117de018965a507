package ec.com.smx.framework.common.validator;

import ec.com.smx.framework.common.enumeration.TipoEmpresaEnum;
import ec.com.smx.framework.common.util.MessagesUtil;
import ec.com.smx.framework.common.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * Implementacion de validaciones de campos.
 *
 */
public class ValidatorImpl implements Validator {
	
	/**
	 * @func Metodo que valida cedula.
	 * @param String cedula
	 * @return boolean
	 * @throws
	 **/
	public boolean validateCedula(String cedula) {
		boolean resp = false;
		int digito;
		int posicion;
		int multi;
		int suma;
		int digito10;
		int decena;
		int ayuda;
		int cociente;
		int verificador;
		int provincia;

		int cont;

		// The first two digits must be 01 to 24, 30, 50 or 80, otherwise the result is false.
		// Null, short or non-numeric input throws instead.
		provincia= Integer.parseInt(cedula.substring(0,2));
		if ((provincia >= 1 && provincia <= 24) || (provincia == 30) || (provincia == 50) || (provincia == 80)) {
			// Everything from index 9 on, which is only the last digit for a ten-digit value.
			digito10=Integer.parseInt(cedula.substring(9));
			suma=0;
			cont=0;
			posicion=0;
			// Odd positions 1, 3, 5, 7 and 9: each digit is doubled, and a result of 10 or more
			// becomes 1 plus its last digit, e.g. 7 gives 14 and then 5.
			while (posicion<9) {
				posicion=2*cont+1;
				digito=Integer.parseInt(cedula.substring(posicion-1,posicion));
				multi = digito * 2;
				if (multi >= 10){
					multi = 1 + multi % 10;
				}
				suma=suma + multi;
				cont=cont + 1;
			}
			cont=1;
			posicion=1;
			// Even positions 2, 4, 6 and 8 are added unchanged.
			while (posicion<8){
				posicion=2*cont;
				digito=Integer.parseInt(cedula.substring(posicion-1,posicion));
				suma=suma+digito;
				cont=cont+1;
			}
			// The verifier is the distance to the next multiple of ten above suma, e.g. 23 gives
			// 30 - 23 = 7, while 30 gives 40 - 30 = 10, which becomes 0.
			cociente=suma/10;
			ayuda=cociente+1;
			decena=ayuda * 10;
			verificador=decena-suma;
			if (verificador ==10){
				verificador=0;
			}

			if (verificador==digito10) {
				resp =true;
			}
		}
		return resp;
	}
	
	
	/**
	 * @func Metodo que valida RUC.
	 * @param String ruc
	 * @return boolean
	 * @throws
	 **/
	public boolean validateRUC(String ruc) {
		boolean resp = false;
		// validaciones ruc 
		if (!validateTipoRUC(ruc).equals(TipoEmpresaEnum.NOVALIDA))
			resp = true;
		return resp;
	}

	/**
     * @func Metodo que valida el tipo de RUC.
     * @param String ruc
     * @return TipoEmpresaEnum
     * @throws
     **/
	public TipoEmpresaEnum validateTipoRUC(String ruc) {
		// Checks run in order: fictitious pattern, format, public, private, natural; the first
		// match decides the type.
		Integer suma = 0;
		Integer ayuda = 0;
		
		//Si es una cedula ficticia, que pueda enrolar un ruc
		if (ruc.matches(MessagesUtil.getString("ec.com.smx.framework.utilitario.validacion.expresion.rucficticio"))) {
			return TipoEmpresaEnum.FICTICIA;
		}
		
		// Validar el código de provincia 
		if (!ruc.matches("^[0-2][0-9]{9}001$")) {
			return TipoEmpresaEnum.NOVALIDA;
		}
		
		// validar que no comience con 00
		if (ruc.startsWith("00")) {
			return TipoEmpresaEnum.NOVALIDA;
		}

		// Si es una empresa pública 
		if (ruc.substring(2, 3).equals("6")) {
			// Public entity: third digit 6. Weights 3,2,7,6,5,4,3,2 apply to the first eight
			// digits, and the ninth is the check digit.
			Integer p1 = (Integer.parseInt(ruc.substring(0, 1)) * 3);
			Integer p2 = (Integer.parseInt(ruc.substring(1, 2)) * 2);
			Integer p3 = (Integer.parseInt(ruc.substring(2, 3)) * 7);
			Integer p4 = (Integer.parseInt(ruc.substring(3, 4)) * 6);
			Integer p5 = (Integer.parseInt(ruc.substring(4, 5)) * 5);
			Integer p6 = (Integer.parseInt(ruc.substring(5, 6)) * 4);
			Integer p7 = (Integer.parseInt(ruc.substring(6, 7)) * 3);
			Integer p8 = (Integer.parseInt(ruc.substring(7, 8)) * 2);

			Integer p9 = Integer.parseInt(ruc.substring(8, 9));

			suma = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8;

			// Check digit is 11 minus the remainder, or 0 when it divides evenly, e.g. suma 45
			// leaves remainder 1 and gives 10, which no single digit matches.
			if (suma % 11 == 0) {
				ayuda = 0;
			} else {
				ayuda = (11 - (suma % 11));
			}

			// Si se válida el digito verificador
			if (p9 == ayuda) {
				return TipoEmpresaEnum.PUBLICA;
			}
		}

		// Si es una empresa privada
		if ("789".indexOf(ruc.substring(2, 3))>=0 ) {
			// Private entity: third digit 7, 8 or 9. Weights 4,3,2,7,6,5,4,3,2 apply to nine
			// digits, and the tenth is the check digit.
			Integer p1 = (Integer.parseInt(ruc.substring(0, 1)) * 4);
			Integer p2 = (Integer.parseInt(ruc.substring(1, 2)) * 3);
			Integer p3 = (Integer.parseInt(ruc.substring(2, 3)) * 2);
			Integer p4 = (Integer.parseInt(ruc.substring(3, 4)) * 7);
			Integer p5 = (Integer.parseInt(ruc.substring(4, 5)) * 6);
			Integer p6 = (Integer.parseInt(ruc.substring(5, 6)) * 5);
			Integer p7 = (Integer.parseInt(ruc.substring(6, 7)) * 4);
			Integer p8 = (Integer.parseInt(ruc.substring(7, 8)) * 3);
			Integer p9 = (Integer.parseInt(ruc.substring(8, 9)) * 2);

			Integer p10 = Integer.parseInt(ruc.substring(9, 10));

			suma = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9;

			if (suma % 11 == 0) {
				ayuda = 0;
			} else {
				ayuda = (11 - (suma % 11));
			}

			if (p10 == ayuda) {
				return TipoEmpresaEnum.PRIVADA;
			}
		}

		// Si es una persona natural
		if ("012345".indexOf(ruc.substring(2, 3))>=0 && this.validateCedula(ruc.substring(0, 10))) {
			// Natural person: third digit 0 to 5 and the first ten digits must pass the cedula
			// check.
			return TipoEmpresaEnum.NATURAL;
		}

		// Also reached when a public or private check digit does not match.
		return TipoEmpresaEnum.NOVALIDA;
	}
	
	
	
	/**
	 * @func Metodo que valida un email.
	 * @param String email
	 * @return boolean
	 * @throws
	 **/
	public boolean validateEmail(String email) {
		final String  EXPRESION_REGULAR_MAIL = "^\\w+([\\.\\-]?\\w+)*@\\w+([\\.\\-]?\\w+)*(\\.[a-zA-Z]{2,3})+$";
		// Null throws. The address must end in dot-plus-two-or-three-letter groups, so a
		// four-letter final label fails.
		return email.matches(EXPRESION_REGULAR_MAIL);
	}

    /**
     * @func Metodo que valida un codigo EAN.
     * @param String ean
     * @return Boolean
     * @throws
     **/
    public Boolean validateEAN(String ean) {

        Boolean resultado = Boolean.FALSE;
        // Null or any non-digit character, including signs and dots, returns false.
        if(ean == null || !StringUtils.isNumeric(ean)){
            return resultado;
        }
        // Only 8 to 14 digits are accepted; 14 digits always fit in a long.
        if(ean.length()<8 || ean.length()>14 ){
            return resultado;
        }

        Long  lEAN = Long.valueOf(ean);
        // All zeros is rejected outright.
        if (lEAN == 0) {
            return Boolean.FALSE;
        }
        // The last digit must equal the check digit computed over the preceding digits.
        resultado = (Util.calcularDigitoVerificadorEAN(ean.substring(0, ean.length() - 1)).intValue()
                == Integer.parseInt(ean.substring(ean.length() - 1, ean.length())));
        return resultado;
    }
	
}
