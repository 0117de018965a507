package ec.com.smx.framework.common.util;

import java.io.IOException;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;

/**
 * <b> Utilitario para la ejecuci&oacute;n de comandos del sistema operativo. <b>
 */
public final class ComandosUtil {

	DefaultExecutor executor = new DefaultExecutor();
	private static ComandosUtil instancia = new ComandosUtil();

	/**
	 * Constructor de clase.
	 */
	private ComandosUtil() {
	}

	/**
	 * @param rutaComando
	 *            comando a ejecutar
	 * @param argumentosComando
	 *            argumentos del comando a ejecutar
	 * @return true if the command executed successfully, otherwise false
	 * @throws IOException
	 *             on IO error
	 */
	public boolean ejecutarComando(String rutaComando, String... argumentosComando) throws IOException {
		CommandLine commandLine = CommandLine.parse("\"" + rutaComando + "\"");
		commandLine.addArguments(argumentosComando);
		int retorno = executor.execute(commandLine);

		return !executor.isFailure(retorno);
	}

	/**
	 * Ejecuta el comando en segundo plano
	 * 
	 * @param rutaComando
	 *            comando a ejecutar
	 * @param argumentosComando
	 *            argumentos del comando a ejecutar
	 * @throws IOException
	 *             on IO error
	 */
	public void ejecutarComandoBackground(String rutaComando, String... argumentosComando) throws IOException {
		CommandLine cl = CommandLine.parse("\"" + rutaComando + "\"");
		cl.addArguments(argumentosComando);
		Runtime.getRuntime().exec(cl.toStrings());

	}

	/**
	 * Obtiene una instancia del objeto ComandosUtil.
	 * 
	 * @return La instancia del objeto
	 */
	public static ComandosUtil getInstancia() {
		return instancia;
	}

}
