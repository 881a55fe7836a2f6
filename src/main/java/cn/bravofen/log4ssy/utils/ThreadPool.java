/*
 * Sends fire-and-forget HTTP GET requests on a shared pool of four threads. executeTask only
 * queues a task and returns at once. A worker then builds the query string, opens the connection
 * and reads the status. Queued tasks wait in an unbounded queue, and failures are only printed.
 */
package cn.bravofen.log4ssy.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	// Idle threads time out, so the JVM ends once all is sent.
	private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4,
			4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
	static {
		POOL.allowCoreThreadTimeOut(true);
	}

	public static void executeTask(String url, Map<String, String> params) {
		POOL.execute(() -> {
			try {
				StringBuilder sb = new StringBuilder(url);
				// The separator stays empty until the first pair is appended, so the url must
				// already end with ? for the pairs to join it. If every value is null, the url is
				// sent unchanged.
				String sep = "";
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (e.getValue() != null) {
						// Only values are URL-encoded and keys go in raw; for example, the value
						// "a&b c" becomes a%26b+c.
						sb.append(sep).append(e.getKey()).append('=')
								.append(URLEncoder.encode(e.getValue(), "UTF-8"));
						sep = "&";
					}
				}
				HttpURLConnection conn = (HttpURLConnection) new URL(
						sb.toString()).openConnection();
				conn.setRequestMethod("GET");
				// Asking for the response code is what sends the request and waits for the reply;
				// the body is never read.
				conn.getResponseCode();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
	}
}
