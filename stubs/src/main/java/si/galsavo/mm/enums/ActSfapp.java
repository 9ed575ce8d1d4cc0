// Stand-in for the maker's ActSfapp: the application a request comes from, by its one-letter code.
package si.galsavo.mm.enums;

public enum ActSfapp {
	MARINA_MASTER_PORTAL("P"), SYSTEM("S"), INTERFACE("X");

	private final String code;

	ActSfapp(String code) {
		this.code = code;
	}

	// null for an unknown or missing code
	public static ActSfapp fromString(String code) {
		for (ActSfapp app : values()) {
			if (app.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
				return app;
			}
		}
		return null;
	}
}
