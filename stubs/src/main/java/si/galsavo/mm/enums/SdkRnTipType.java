// Stand-in for the maker's SdkRnTipType: issued/received kinds of a ledger entry; the code stored in the tables is the constant's name.
package si.galsavo.mm.enums;

public enum SdkRnTipType {
	ISSUED;

	public String getCode() {
		return name();
	}
}
