// Stand-in for the maker's NnstatpogType: contract status codes; the code stored in the tables is the constant's name.
package si.galsavo.mm.enums;

public enum NnstatpogType {
	CANCELLED, CANCELLATION;

	public String getCode() {
		return name();
	}
}
