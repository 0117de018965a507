/*
 * Round-trips objects through files in a JUnit temporary folder with ObjectSerializationUtil, then
 * checks that a damaged file fails to read.
 */
package ec.com.smx.framework.common.util.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObjectSerializationUtilTest {

	@Test
	void escribeYLeeObjetos(@TempDir Path carpeta) throws Exception {
		ObjectSerializationUtil util = ObjectSerializationUtil.getInstance();
		String lista = carpeta.resolve("lista.ser").toString();
		util.writeToDisk(new ArrayList<String>(Arrays.asList("a", "b")), lista);
		// A written collection reads back as its elements, while a single written object, below,
		// reads back as a one-element collection.
		assertEquals(Arrays.asList("a", "b"), util.readObjectFile(String.class, lista));

		String uno = carpeta.resolve("uno.ser").toString();
		util.writeToDisk(Integer.valueOf(7), uno);
		Collection<Integer> leidos = util.readObjectFile(Integer.class, uno);
		assertEquals(Arrays.asList(7), leidos);

		// Appends one zero byte after the written data, after which reading is expected to fail
		// with IOException rather than return the list.
		Files.write(Paths.get(lista), new byte[] { 0 }, StandardOpenOption.APPEND);
		assertThrows(IOException.class, () -> util.readObjectFile(String.class, lista));
	}
}
