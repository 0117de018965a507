/*
 * Stand-in for the BlackBerry push server (MDS), which cannot be had here: an HTTP server on the
 * JDK's HttpServer, bound to 127.0.0.1 on a free port, for the tests of RimOSNotificator. It
 * records each request it receives and answers with the status the test sets.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PushServerStandIn implements AutoCloseable {

	/** One request as the server received it. */
	public static class Request {
		public final String method;
		public final String uri;
		public final Map<String, List<String>> headers;
		public final byte[] body;

		Request(HttpExchange exchange, byte[] body) {
			this.method = exchange.getRequestMethod();
			this.uri = exchange.getRequestURI().toString();
			this.headers = exchange.getRequestHeaders();
			this.body = body;
		}

		/** @return the first value of the header, or null */
		public String header(String name) {
			List<String> values = headers.get(name);
			return values == null ? null : values.get(0);
		}
	}

	private final HttpServer server;
	private final List<Request> requests = new CopyOnWriteArrayList<Request>();
	private volatile int status = 200;

	public PushServerStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Request> getRequests() {
		return requests;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buffer = new byte[1024];
			for (int read; (read = in.read(buffer)) > 0;) {
				body.write(buffer, 0, read);
			}
		}
		requests.add(new Request(exchange, body.toByteArray()));
		byte[] answer = "OK".getBytes("UTF-8");
		exchange.sendResponseHeaders(status, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}
}
