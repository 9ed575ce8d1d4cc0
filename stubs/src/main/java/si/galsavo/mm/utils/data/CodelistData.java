// Stand-in for the maker's CodelistData: one codebook row as the codelist service lists it (code and
// description).
package si.galsavo.mm.utils.data;

public class CodelistData {

	private String code;
	private String description;

	public CodelistData(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() { return code; }
	public String getDescription() { return description; }
}
