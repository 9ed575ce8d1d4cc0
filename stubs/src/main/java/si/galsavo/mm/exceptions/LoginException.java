// Stand-in for the maker's LoginException: a failed login.
package si.galsavo.mm.exceptions;

public class LoginException extends Exception {

	public LoginException(String message) {
		super(message);
	}
}
