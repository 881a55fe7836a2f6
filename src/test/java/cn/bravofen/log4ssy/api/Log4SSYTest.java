/*
 * Checks Log4SSY against a local HTTP server. serve points the log4ssy.server property at a server
 * on a free port, and that server queues each add-log query string. next takes one queued query
 * and decodes it so the tests can match lines as substrings. stop clears the property and the
 * server after each test.
 */
package cn.bravofen.log4ssy.api;

import static org.junit.Assert.*;

import cn.bravofen.log4ssy.utils.Config;
import cn.bravofen.log4ssy.utils.Enums.*;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.concurrent.*;
import org.junit.*;

public class Log4SSYTest {
	HttpServer server;
	LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();

	void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the property
		// value.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/logapinew/addlog", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
			got.add(ex.getRequestURI().getRawQuery());
		});
		server.start();
		System.setProperty("log4ssy.server", "127.0.0.1:"
				+ server.getAddress().getPort());
	}

	// The next request's decoded parameters, a line each.
	String next() throws Exception {
		// Waits up to ten seconds because the request goes out on a pool thread after Log returns;
		// null means nothing arrived. The leading newline lets checks match a whole line such as
		// \nevent=SEARCH\n.
		String q = got.poll(10, TimeUnit.SECONDS), s = "\n";
		assertNotNull(q);
		// The query is split on raw & before decoding, so the encoded & inside a&b stays within
		// its value.
		for (String p : q.split("&"))
			s += URLDecoder.decode(p, "UTF-8") + "\n";
		return s;
	}

	@After
	public void stop() {
		System.clearProperty("log4ssy.server");
		if (server != null)
			server.stop(0);
	}

	@Test
	public void logServer() {
		// This test never calls serve, so the property is unset and the address chosen for each
		// Debug flag is checked.
		assertEquals("http://10.0.0.21:8080/logapinew/addlog?",
				Config.getLogServer(Debug.TRUE));
		assertEquals("http://172.16.71.65:8081/logapinew/addlog?",
				Config.getLogServer(Debug.FALSE));
	}

	@Test
	public void logLong() throws Exception {
		serve();
		Log4SSY.Log(Debug.FALSE, "OPERA", null, Event.SEARCH, Type.TAG,
				Store.TAOBAO, "7", "p", "{\"q\":\"a&b 茶\"}");
		String q = next();
		// The JSON value must come back intact after encoding its &, space and non-ASCII
		// character.
		assertTrue(q, q.contains("\nparam={\"q\":\"a&b 茶\"}\n"));
		// With null as the third argument, no uid pair may be sent.
		assertTrue(q, q.contains("\nevent=SEARCH\n") && !q.contains("uid"));
	}

	@Test
	public void logShort() throws Exception {
		serve();
		Log4SSY.Log(Debug.TRUE, "SSYH", "u", Event.VIEW, Type.ADV,
				Store.TAOBAO, "9");
		String q = next();
		// The shorter overload is expected to send position 0 and an empty JSON param.
		assertTrue(q, q.contains("\nposition=0\n") && q.contains("\nparam={}\n"));
	}

	@Test
	public void main() throws Exception {
		serve();
		// main is expected to send ten CLICK events, and each next call waits for one of them.
		Log4SSY.main(null);
		for (int i = 0; i < 10; i++)
			assertTrue(next().contains("\nevent=CLICK\n"));
	}
}
