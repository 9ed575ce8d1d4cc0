// Stand-in for the maker's ConfigUtils: configuration from the server's system properties.
package si.galsavo.mm.util;

public class ConfigUtils {

	public static String getProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static String getDeploymentsPath() {
		String base = System.getProperty("jboss.server.base.dir");
		return base == null ? System.getProperty("java.io.tmpdir") : base + "/deployments";
	}
}
