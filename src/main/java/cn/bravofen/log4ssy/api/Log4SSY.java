/*
 * Builds one log record as named string parameters, picks the server URL from the debug flag, and
 * passes both to ThreadPool.executeTask; a shorter overload supplies default position and param
 * values.
 */
package cn.bravofen.log4ssy.api;

import cn.bravofen.log4ssy.utils.Config;
import cn.bravofen.log4ssy.utils.Enums.Debug;
import cn.bravofen.log4ssy.utils.Enums.Event;
import cn.bravofen.log4ssy.utils.Enums.Store;
import cn.bravofen.log4ssy.utils.Enums.Type;
import cn.bravofen.log4ssy.utils.ThreadPool;

import java.util.HashMap;

public class Log4SSY {
	static final String METHOD_GET = "GET";

	public static boolean Log(Debug debug, String source, String uid,
			Event event, Type type, Store store, String id, String position,
			String param) {
		// Enum arguments go in by constant name, e.g. Event.CLICK becomes "CLICK"; a null enum
		// throws NullPointerException here, before anything is queued.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("source", source);
		params.put("uid", uid);
		params.put("event", event.toString());
		params.put("type", type.toString());
		params.put("store", store.toString());
		params.put("id", id);
		params.put("position", position);
		params.put("param", param);
		String url = Config.getLogServer(debug);
		ThreadPool.executeTask(url, params);
		// Returns true unconditionally, without checking any outcome of the queued task.
		return true;
	}

	/**
	 * 日志
	 */
	public static boolean Log(Debug debug, String source, String uid,
			Event event, Type type, Store store, String id) {
		// Position defaults to "0" and param to an empty JSON object string.
		return Log(debug, source, uid, event, type, store, id, "0", "{}");
	}

	/**
	 * Sends ten identical sample records to the debug server.
	 */
	public static void main(String[] args) {
		for (int i = 0; i < 10; i++) {
			Log(Debug.TRUE, "SSYH", "1234565", Event.CLICK, Type.PRODUCT,
					Store.TAOBAO, "123345", "tag-123", "{}");
		}
	}

}
