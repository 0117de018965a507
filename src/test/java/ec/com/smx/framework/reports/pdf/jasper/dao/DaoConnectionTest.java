/*
 * Runs DaoConnection against an in-memory H2 database and checks that rows come back as Object
 * arrays in column order. This holds both for SQL text and for a statement the caller prepared.
 */
package ec.com.smx.framework.reports.pdf.jasper.dao;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DaoConnectionTest {

	@Test
	void devuelveFilasComoArreglos() throws Exception {
		try (Connection conexion = DriverManager.getConnection("jdbc:h2:mem:dao")) {
			conexion.createStatement().execute("CREATE TABLE PERSONA (ID INT, NOMBRE VARCHAR(20), EDAD INT)");
			conexion.createStatement().execute("INSERT INTO PERSONA VALUES (1, 'Ana', 30), (2, 'Luis', 25)");
			List<PreparedStatement> preparadas = new ArrayList<PreparedStatement>();
			// The proxy passes every call to the real connection and records each
			// PreparedStatement it returns, so the test can see that the statement prepared from
			// SQL text is closed. A failing call would surface as UndeclaredThrowableException,
			// since Connection does not declare InvocationTargetException.
			DaoConnection dao = new DaoConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { Connection.class }, (proxy, metodo, argumentos) -> {
						Object resultado = metodo.invoke(conexion, argumentos);
						if (resultado instanceof PreparedStatement) {
							preparadas.add((PreparedStatement) resultado);
						}
						return resultado;
					}));

			List<?> filas = new ArrayList<Object>(dao.returnDataCollection("SELECT ID, NOMBRE, EDAD FROM PERSONA ORDER BY ID"));
			assertTrue(preparadas.get(0).isClosed());
			assertEquals(2, filas.size());
			assertArrayEquals(new Object[] { 1, "Ana", 30 }, (Object[]) filas.get(0));
			assertArrayEquals(new Object[] { 2, "Luis", 25 }, (Object[]) filas.get(1));

			PreparedStatement consulta = conexion.prepareStatement("SELECT NOMBRE, EDAD FROM PERSONA WHERE EDAD > ?");
			consulta.setInt(1, 26);
			List<?> mayores = new ArrayList<Object>(dao.returnDataCollection(consulta));
			assertEquals(1, mayores.size());
			assertArrayEquals(new Object[] { "Ana", 30 }, (Object[]) mayores.get(0));
			// The caller's statement is run again after the DAO used it, so the DAO is expected to
			// leave it open.
			consulta.setInt(1, 99);
			assertTrue(dao.returnDataCollection(consulta).isEmpty());
		}
	}
}
