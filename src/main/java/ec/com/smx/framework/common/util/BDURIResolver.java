/*
 * Answers every stylesheet lookup, whatever href and base are, with the same XSLT text parsed
 * again by TransformerUtil.stringToXML and wrapped as a JDOMSource.
 */
package ec.com.smx.framework.common.util;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;

import org.jdom.Document;
import org.jdom.transform.JDOMSource;

class BDURIResolver implements URIResolver {
	
	String xsltref ;
	
	public BDURIResolver(String xslt) {
		this.xsltref = xslt;
	}
	
	
	public Source resolve(String href, String base) {
		Document xsltDoc = TransformerUtil.stringToXML(xsltref);
		JDOMSource xsltSource = new JDOMSource(xsltDoc);			
		return xsltSource;
	}

}
