// Stand-in for the maker's Logger: writes messages and exceptions through java.util.logging.
package si.galsavo.common.utils;

import java.util.logging.Level;

public class Logger {
	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("si.galsavo");

	public static void log(String message) {
		LOG.info(message);
	}

	public static void log(Throwable t) {
		LOG.log(Level.WARNING, t.toString(), t);
	}
}
