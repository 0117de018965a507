package ec.com.smx.framework.common.webservices;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * Clase para consumir los servicios web expuestos
 **/
public class ClienteServicioWeb {

	/**
	 * 
	 * Metodo que invoca al servicio web
	 * 
	 * @param url
	 *            direccion url
	 * @param metodo
	 *            metodo a invocar
	 * @param parametros
	 *            parametros de la llamada
	 * @throws Exception
	 * @return resultado de la llamada al web service
	 */
	public Object invocarServicioWeb(String url, String metodo,
			Object... parametros) throws Exception {
		Object resultado = null;
		URL endPoint = new URL(url);

		// The client class is loaded by name, so the XFire library is needed only when this runs;
		// if absent, ClassNotFoundException is thrown.
		Class claseCliente = Class.forName("org.codehaus.xfire.client.Client");
		Constructor constructorCliente = claseCliente
				.getConstructor(URL.class);
		Object clienteServicioWeb = constructorCliente.newInstance(endPoint);

		Method metodoInvocacion = claseCliente.getMethod("invoke",
				String.class, Object[].class);
		// Errors raised inside invoke arrive wrapped in InvocationTargetException.
		Object[] resultadoInvocacion = (Object[]) metodoInvocacion.invoke(
				clienteServicioWeb, metodo, parametros);
		// Only the first element is returned; a null result array yields null.
		if (resultadoInvocacion != null) {
			resultado = resultadoInvocacion[0];
		}

		return resultado;

	}

}
