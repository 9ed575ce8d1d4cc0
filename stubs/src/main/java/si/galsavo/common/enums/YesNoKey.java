// Stand-in for the maker's YesNoKey: yes/no flags as the letters "Y"/"N" and the numbers 1/0.
package si.galsavo.common.enums;

public enum YesNoKey {
	YES("Y", 1), NO("N", 0);

	private final String engVal;
	private final int numVal;

	YesNoKey(String engVal, int numVal) {
		this.engVal = engVal;
		this.numVal = numVal;
	}

	public String engVal() {
		return engVal;
	}

	public int numVal() {
		return numVal;
	}
}
