// Stand-in for the maker's Utils: form-body parsing and the name and folder of this server.
package si.galsavo.common.utils;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Utils {

	// "a=1&b=x%20y" -> {a=1, b=x y}
	public static Map<String, String> getParameterValueMapFromParamValueString(String request) {
		Map<String, String> map = new LinkedHashMap<>();
		for (String pair : StringUtils.emptyIfNull(request).trim().split("&")) {
			if (!pair.isEmpty()) {
				int i = pair.indexOf('=');
				map.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
			}
		}
		return map;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	public static String getServerName() {
		String name = System.getProperty("jboss.server.name");
		if (name != null) {
			return name;
		}
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getHostName();
		}
	}

	public static String getServerPath() {
		return System.getProperty("jboss.server.base.dir", System.getProperty("user.dir"));
	}
}
