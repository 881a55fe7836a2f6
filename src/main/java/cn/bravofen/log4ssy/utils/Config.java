/*
 * Builds the log endpoint URL from a host:port chosen by the debug flag.
 */
package cn.bravofen.log4ssy.utils;

import cn.bravofen.log4ssy.utils.Enums.Debug;

public class Config {

	public static String getLogServer(Debug debug) {
		String server = debug == Debug.TRUE ? "10.0.0.21:8080"
				: "172.16.71.65:8081";
		StringBuilder sb = new StringBuilder("http://");
		sb.append(System.getProperty("log4ssy.server", server));
		sb.append("/logapinew/addlog?");
		return sb.toString();
	}

}
