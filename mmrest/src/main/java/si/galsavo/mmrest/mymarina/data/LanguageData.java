/*
 * The four descriptive fields are fixed by the constructor and only the default flag can change
 * later. There is no no-argument constructor, so binding frameworks that need one cannot build it.
 */
package si.galsavo.mmrest.mymarina.data;

/**
 * One marina language: its description, locale code, language and country.
 */
public class LanguageData {

	private String description;
	private String code;
	private String language;
	private String country;
	/**
	 * false from construction until setDefaultLanguage marks the entry, so only entries the caller
	 * flags report true.
	 */
	private boolean defaultLanguage;

	public LanguageData(String description, String code, String language, String country) {
		this.description = description;
		this.code = code;
		this.language = language;
		this.country = country;
	}

	public String getDescription() {
		return description;
	}

	public String getCode() {
		return code;
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}

	public boolean isDefaultLanguage() {
		return defaultLanguage;
	}

	public void setDefaultLanguage(boolean defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}
}
