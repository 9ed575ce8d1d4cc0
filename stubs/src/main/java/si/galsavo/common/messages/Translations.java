// Stand-in for the maker's Translations: English texts of the message keys; an unknown key is returned as it is.
package si.galsavo.common.messages;

import java.util.Map;

public final class Translations {
	private static final Map<String, String> TEXTS = Map.of(
			"PLEASE_LOGIN", "Please log in.",
			"LOGGED_OUT", "You are logged out.",
			"WRONG_USERNAME_OR_PASSWORD", "Wrong user name or password.",
			"DELETE_FAILED", "Delete failed.");

	public static String get(String key) {
		return TEXTS.getOrDefault(key, key);
	}
}
