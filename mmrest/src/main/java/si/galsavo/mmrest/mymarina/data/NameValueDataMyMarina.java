/*
 * Immutable pair of strings, set once by the constructor and exposed only through getters.
 */
package si.galsavo.mmrest.mymarina.data;

public class NameValueDataMyMarina {

	private String name;
	private String value;

	public NameValueDataMyMarina(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
