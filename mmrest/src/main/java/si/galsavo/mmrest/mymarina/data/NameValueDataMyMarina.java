package si.galsavo.mmrest.mymarina.data;

public class NameValueDataMyMarina {

	private String name;
	private String value;

	public NameValueDataMyMarina() {
	}

	public NameValueDataMyMarina(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
