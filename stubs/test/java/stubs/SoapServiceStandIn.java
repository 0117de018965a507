/*
 * Stand-in for a remote SOAP web service, which cannot be had here: a small document/literal
 * service on the JDK's HttpServer, bound to 127.0.0.1 on a free port, for the tests of
 * ClienteServicioWeb. GET ?wsdl returns its WSDL; POST computes the answer of sumar(a, b) or
 * saludar(nombre) from the request, or answers a soap:Fault with status 500.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the context /calculadora on the loopback address: every GET, with or without ?wsdl,
 * returns the generated WSDL, and any other method is parsed as a namespace-aware SOAP request
 * whose first element inside Body names the operation. The result goes back wrapped in a tns:out
 * element, or as a soap:Fault with status 500 for an unknown operation or any failure while
 * parsing or computing, such as a missing Body or a non-numeric sumar argument.
 */
public class SoapServiceStandIn implements AutoCloseable {

	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String TNS = "urn:calculadora";

	private final HttpServer server;

	public SoapServiceStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/calculadora", this::handle);
		server.start();
	}

	/** @return the service's address; append ?wsdl for its WSDL */
	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/calculadora";
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				send(exchange, 200, wsdl().getBytes(StandardCharsets.UTF_8));
				return;
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			// firstElement skips the whitespace text between elements, so indented and compact
			// requests resolve to the same operation and arguments.
			Element operation = firstElement(request.getElementsByTagNameNS(SOAP, "Body").item(0).getFirstChild());
			String name = operation.getLocalName();
			Element first = firstElement(operation.getFirstChild());
			String result;
			if ("sumar".equals(name)) {
				Element second = firstElement(first.getNextSibling());
				result = String.valueOf(Integer.parseInt(first.getTextContent().trim())
						+ Integer.parseInt(second.getTextContent().trim()));
			} else if ("saludar".equals(name)) {
				result = "Hola, " + first.getTextContent() + "!";
			} else {
				send(exchange, 500, envelope(null, "No existe la operacion " + name));
				return;
			}
			send(exchange, 200, envelope(name, result));
		} catch (Exception e) {
			send(exchange, 500, envelope(null, String.valueOf(e)));
		}
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	/** The response envelope of operation, or a soap:Fault when operation is null. */
	private static byte[] envelope(String operation, String text) throws IOException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element env = doc.createElementNS(SOAP, "soap:Envelope");
			Element body = doc.createElementNS(SOAP, "soap:Body");
			doc.appendChild(env).appendChild(body);
			if (operation == null) {
				Element fault = doc.createElementNS(SOAP, "soap:Fault");
				body.appendChild(fault);
				fault.appendChild(doc.createElement("faultcode")).setTextContent("soap:Client");
				fault.appendChild(doc.createElement("faultstring")).setTextContent(text);
			} else {
				Element response = doc.createElementNS(TNS, "tns:" + operation + "Response");
				body.appendChild(response).appendChild(doc.createElementNS(TNS, "tns:out")).setTextContent(text);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			return out.toByteArray();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String wsdl() {
		StringBuilder types = new StringBuilder();
		StringBuilder messages = new StringBuilder();
		StringBuilder portType = new StringBuilder();
		StringBuilder binding = new StringBuilder();
		String[][] operations = { { "sumar", "a:int b:int", "int" }, { "saludar", "nombre:string", "string" } };
		for (String[] op : operations) {
			types.append("<xsd:element name=\"").append(op[0]).append("\"><xsd:complexType><xsd:sequence>");
			for (String argument : op[1].split(" ")) {
				String[] nameType = argument.split(":");
				types.append("<xsd:element name=\"").append(nameType[0]).append("\" type=\"xsd:").append(nameType[1])
						.append("\"/>");
			}
			types.append("</xsd:sequence></xsd:complexType></xsd:element>");
			types.append("<xsd:element name=\"").append(op[0]).append("Response\"><xsd:complexType><xsd:sequence>")
					.append("<xsd:element name=\"out\" type=\"xsd:").append(op[2])
					.append("\"/></xsd:sequence></xsd:complexType></xsd:element>");
			messages.append("<wsdl:message name=\"").append(op[0]).append("Request\"><wsdl:part name=\"parameters\" element=\"tns:")
					.append(op[0]).append("\"/></wsdl:message>");
			messages.append("<wsdl:message name=\"").append(op[0]).append("Response\"><wsdl:part name=\"parameters\" element=\"tns:")
					.append(op[0]).append("Response\"/></wsdl:message>");
			portType.append("<wsdl:operation name=\"").append(op[0]).append("\"><wsdl:input message=\"tns:").append(op[0])
					.append("Request\"/><wsdl:output message=\"tns:").append(op[0]).append("Response\"/></wsdl:operation>");
			binding.append("<wsdl:operation name=\"").append(op[0]).append("\"><soap:operation soapAction=\"\"/>")
					.append("<wsdl:input><soap:body use=\"literal\"/></wsdl:input>")
					.append("<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>");
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\""
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:tns=\"" + TNS + "\" targetNamespace=\"" + TNS + "\">"
				+ "<wsdl:types><xsd:schema targetNamespace=\"" + TNS + "\" elementFormDefault=\"qualified\">" + types
				+ "</xsd:schema></wsdl:types>" + messages
				+ "<wsdl:portType name=\"CalculadoraPortType\">" + portType + "</wsdl:portType>"
				+ "<wsdl:binding name=\"CalculadoraBinding\" type=\"tns:CalculadoraPortType\">"
				+ "<soap:binding style=\"document\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>" + binding
				+ "</wsdl:binding><wsdl:service name=\"Calculadora\"><wsdl:port name=\"CalculadoraPort\""
				+ " binding=\"tns:CalculadoraBinding\"><soap:address location=\"" + getAddress() + "\"/></wsdl:port>"
				+ "</wsdl:service></wsdl:definitions>";
	}
}
