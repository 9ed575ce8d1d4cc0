// Stand-in for the maker's NcardReader: only its device-type enum is used (the kind of card or fob-key reader).
package si.galsavo.mm.entities;

public class NcardReader {

	public static enum DeviceType {
		PLUSMARINE
	}
}
