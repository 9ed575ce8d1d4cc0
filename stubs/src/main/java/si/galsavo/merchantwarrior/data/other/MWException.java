// Stand-in for the maker's MWException: a MerchantWarrior message that cannot be read.
package si.galsavo.merchantwarrior.data.other;

public class MWException extends Exception {

	public MWException(String message) {
		super(message);
	}
}
