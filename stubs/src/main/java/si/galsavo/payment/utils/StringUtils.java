// Stand-in for the maker's payment StringUtils: null-safe string helper.
package si.galsavo.payment.utils;

public class StringUtils {

	public static String emptyIfNull(String s) {
		return s == null ? "" : s;
	}
}
