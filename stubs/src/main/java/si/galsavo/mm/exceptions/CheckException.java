// Stand-in for the maker's CheckException: a validation error of the caller's input.
package si.galsavo.mm.exceptions;

public class CheckException extends Exception {

	public CheckException(String message) {
		super(message);
	}
}
