// Stand-in for the maker's IrmException: a general application error.
package si.galsavo.mm.exceptions;

public class IrmException extends Exception {

	public IrmException(String message) {
		super(message);
	}
}
