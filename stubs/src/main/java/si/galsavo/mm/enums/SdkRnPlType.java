// Stand-in for the maker's SdkRnPlType: payment record kinds of a ledger entry; the code stored in the tables is the constant's name.
package si.galsavo.mm.enums;

public enum SdkRnPlType {
	PAYMENT;

	public String getCode() {
		return name();
	}
}
