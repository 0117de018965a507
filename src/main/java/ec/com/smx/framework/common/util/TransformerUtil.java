package ec.com.smx.framework.common.util;

import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Utilitario para transformaciones de XML.
 */
public final class TransformerUtil {

	private TransformerUtil() {
		super();
	}

	/**
	 * Convierte un texto XML en un documento JDOM.
	 * 
	 * @param xml texto XML
	 * @return el documento
	 * @throws IllegalArgumentException con la causa si el texto no es un XML valido
	 */
	public static Document stringToXML(String xml) {
		try {
			return new SAXBuilder().build(new StringReader(xml));
		} catch (JDOMException e) {
			throw new IllegalArgumentException("XML no valido", e);
		} catch (IOException e) {
			throw new IllegalArgumentException("XML no valido", e);
		}
	}
}
