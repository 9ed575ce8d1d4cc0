// Stand-in for the maker's BaseLocaleID: the locales the marina works in, with their old two-letter language codes.
package si.galsavo.common.enums;

import java.util.Locale;

public enum BaseLocaleID {
	en_GB("EN"), sl_SI("SL"), de_DE("DE");

	private final String oldLanguageCode;
	private final Locale locale;

	BaseLocaleID(String oldLanguageCode) {
		this.oldLanguageCode = oldLanguageCode;
		String[] parts = name().split("_");
		this.locale = new Locale(parts[0], parts[1]);
	}

	public Locale getLocale() {
		return locale;
	}

	public String getCode() {
		return name();
	}

	public String getLanguage() {
		return locale.getLanguage();
	}

	public String getCountry() {
		return locale.getCountry();
	}

	public String getOldLanguageCode() {
		return oldLanguageCode;
	}

	// unknown codes fall back to the base locale en_GB
	public static BaseLocaleID getBaseLocaleFromCode(String code) {
		for (BaseLocaleID id : values()) {
			if (code != null && id.name().equalsIgnoreCase(code.trim().replace('-', '_'))) {
				return id;
			}
		}
		return en_GB;
	}

	public static Locale getLocaleFromOldLanguageCode(String oldLanguageCode) {
		for (BaseLocaleID id : values()) {
			if (id.oldLanguageCode.equalsIgnoreCase(oldLanguageCode == null ? "" : oldLanguageCode.trim())) {
				return id.locale;
			}
		}
		return en_GB.locale;
	}
}
