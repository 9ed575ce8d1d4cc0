// Stand-in for the maker's Const: shared constants.
package si.galsavo.common.enums;

public final class Const {
	// a regular expression: splits text into lines whatever their line ends
	public static final String LINE_SEPARATOR = "\r?\n";
}
