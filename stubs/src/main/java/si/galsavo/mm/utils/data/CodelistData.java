// Stand-in for the maker's CodelistData: one codebook row as the codelist service lists it (code and
// description).
package si.galsavo.mm.utils.data;

public class CodelistData {

	private String code;
	private String description;

	public CodelistData() {
	}

	public CodelistData(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
