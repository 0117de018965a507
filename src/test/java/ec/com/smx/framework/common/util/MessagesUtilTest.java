/*
 * Checks MessagesUtil lookups in the default bundle and in a named bundle, that a missing key or
 * bundle throws MissingResourceException rather than returning a default, that resource constants
 * equal their bundle values, and that EnvironmentUtil reports the ambiente.actual entry of the
 * LogUtilMessages bundle. All these bundles must be on the test classpath.
 */
package ec.com.smx.framework.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import ec.com.smx.framework.common.constantes.IApplicationUtilResourceConstant;

class MessagesUtilTest {

	@Test
	void leeLaConfiguracion() {
		assertEquals("dd/MM/yyyy", MessagesUtil.getString("formatos.fecha"));
		assertEquals("/", MessagesUtil.getString("ec.com.smx.framework.utilitario.directorios.separador",
				"ec.com.smx.framework.resources.ApplicationResources"));
		assertThrows(MissingResourceException.class, () -> MessagesUtil.getString("no.existe"));
		assertThrows(MissingResourceException.class, () -> MessagesUtil.getString("formatos.fecha", "no.existe.Bundle"));

		assertEquals(MessagesUtil.getString("formatos.fechahora"), IApplicationUtilResourceConstant.FORMAT_DATE_HOUR);
		assertEquals(MessagesUtil.getString("mensajes.error.fechaFinalMayorActual"),
				IApplicationUtilResourceConstant.MESSAGE_ERROR_DATE_START);
		assertEquals(ResourceBundle.getBundle("ec.com.kruger.utilitario.loggin.resources.LogUtilMessages").getString("ambiente.actual"),
				EnvironmentUtil.getCurrentEnvironment());
	}
}
