/*
 * The constructor sets all five fields and only getters follow, so a serializer writes every field
 * and nothing can change them afterwards.
 */
package si.galsavo.mmrest.main;

/**
 * Answer to a successful login: the signed token, how to send it and how many seconds it lasts.
 */
public class LoginResponse {

	private String token;
	private String tokenType;
	private int expiresIn;
	private String scope;
	private String customerId;

	/**
	 * Leaves every string null and expiresIn at 0.
	 */
	public LoginResponse() {
	}

	public LoginResponse(String token, String tokenType, int expiresIn, String scope, String customerId) {
		this.token = token;
		this.tokenType = tokenType;
		this.expiresIn = expiresIn;
		this.scope = scope;
		this.customerId = customerId;
	}

	public String getToken() {
		return token;
	}

	public String getTokenType() {
		return tokenType;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

	public String getScope() {
		return scope;
	}

	public String getCustomerId() {
		return customerId;
	}
}
