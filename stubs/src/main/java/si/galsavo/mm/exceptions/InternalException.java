// Stand-in for the maker's InternalException: an internal error.
package si.galsavo.mm.exceptions;

public class InternalException extends Exception {

	public InternalException(String message) {
		super(message);
	}
}
