// Stand-in for the log server: prints each add-log request's parameters.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class LogServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				"127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/logapinew/addlog", ex -> {
			String line = "";
			String q = ex.getRequestURI().getRawQuery();
			for (String p : q == null ? new String[0] : q.split("&")) {
				line += URLDecoder.decode(p, "UTF-8") + " ";
			}
			System.out.println(line);
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
	}
}
