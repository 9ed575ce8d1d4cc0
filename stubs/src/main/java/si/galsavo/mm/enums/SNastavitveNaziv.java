// Stand-in for the maker's SNastavitveNaziv: setting names; a setting row's name is the constant's name.
package si.galsavo.mm.enums;

public enum SNastavitveNaziv {
	DEFAULT_SUPPLIER, DEFAULT_MARINA_LANGUAGE, UTILITIES_API_SERVICE, FIXED_MARGIN, DEFAULT_MARGIN, WEB_SERVER_NAME;

	public String getName() {
		return name();
	}
}
