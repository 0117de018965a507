package ec.com.smx.framework.common.constantes;

import ec.com.smx.framework.common.util.MessagesUtil;

/**
 * Each constant is read from MessagesUtil once, when this interface is initialized. Later changes
 * to the resource are not reflected.
 */
public interface IApplicationUtilResourceConstant {
	/**Formato fecha*/
	public static final String FORMAT_DATE = MessagesUtil.getString("formatos.fecha");
	
	/**Formato fechahora*/
	public static final String FORMAT_DATE_HOUR = MessagesUtil.getString("formatos.fechahora");
	
	/**Mensaje de error cuando las fechas inicial y final son mayores a la fecha actual**/
	public static final String MESSAGE_ERROR_DATE_END_START = MessagesUtil.
			getString("mensajes.error.fechaInicialFinalMayoresActual");

	/**Mensaje de error cuando la fecha inicial es mayor a la fecha actual**/
	public static final String MESSAGE_ERROR_DATE_END = MessagesUtil.
			getString("mensajes.error.fechaInicialMayorActual");

	/**Mensaje de error cuando la fecha final es mayor a la fecha actual**/
	public static final String MESSAGE_ERROR_DATE_START = MessagesUtil.
			getString("mensajes.error.fechaFinalMayorActual");

}
