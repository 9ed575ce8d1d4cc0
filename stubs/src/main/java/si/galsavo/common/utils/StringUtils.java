// Stand-in for the maker's common StringUtils: null-safe string tests and conversions.
package si.galsavo.common.utils;

import si.galsavo.common.enums.YesNoKey;

public class StringUtils {

	public static boolean isBlank(String s) {
		return s == null || s.isBlank();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String emptyIfNull(String s) {
		return s == null ? "" : s;
	}

	public static String nullIfEmpty(String s) {
		return isBlank(s) ? null : s;
	}

	public static boolean areTrimmedStrEql(String a, String b) {
		return a == null || b == null ? a == b : a.trim().equals(b.trim());
	}

	public static boolean areTrimmedUpperStrEql(String a, String b) {
		return a == null || b == null ? a == b : a.trim().equalsIgnoreCase(b.trim());
	}

	public static boolean getBoolFromEngStr(String s) {
		return areTrimmedUpperStrEql(s, YesNoKey.YES.engVal());
	}

	public static Long getLongFromStr(String s) {
		return isBlank(s) ? null : Long.valueOf(s.trim());
	}
}
