/*
 * Static helpers that build the response envelopes and the MarinaProxy used by the MyMarina REST
 * layer, so callers never set flags or fixed values themselves. BaseResponse and ResponseMyMarina
 * come in success and error forms. Each MarinaProxy overload ends in the String overload, which
 * fixes everything but the username.
 */
package si.galsavo.mmrest.mymarina;

import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.main.BaseResponse;
import si.galsavo.mmrest.main.LoginResponse;
import si.galsavo.mmrest.mymarina.data.ResponseMyMarina;

public class MyMarinaRest {

	/**
	 * Success form: the error flag is false and the message is null, so only keyValue and data
	 * carry content.
	 */
	public static final BaseResponse getOkResponse(String keyValue, String data) {
		return new BaseResponse(false, null, keyValue, data);
	}

	/**
	 * Error form: the flag is true, and keyValue and data are null.
	 */
	public static final BaseResponse getErrorResponse(String errorMessage) {
		return new BaseResponse(true, errorMessage, null, null);
	}

	/**
	 * Only token and customerId vary; the token type "Bearer" and the other two arguments are
	 * fixed literals.
	 */
	public static final LoginResponse getOkLoginResponse(String token, String customerId) {
		return new LoginResponse(token, "Bearer", 86400, "privatedebtapi", customerId);
	}
	
	public static final ResponseMyMarina getMyMarinaOkResponse() {
		return new ResponseMyMarina("ok", "ok");
	}
	
	public static final ResponseMyMarina getMyMarinaOkResponse(Long id) { 
		return new ResponseMyMarina("ok", "ok", id);
	}
	
	/**
	 * Uses the same two-string constructor as the success form, with "error" as the status and the
	 * message in the second slot.
	 */
	public static final ResponseMyMarina getMyMarinaErrorResponse(String error) {
		return new ResponseMyMarina("error", error);
	}

	/**
	 * Locale en_GB, app MARINA_MASTER_PORTAL and version MOBILE are fixed here, whatever username
	 * is passed.
	 */
	public static final MarinaProxy getMarinaProxy(String username) {
		return new MarinaProxy(username, BaseLocaleID.en_GB.getLocale(), ActSfapp.MARINA_MASTER_PORTAL, AppVersion.MOBILE);
	}

	/**
	 * Builds the proxy from getUsername(), the same fixed value the no-argument overload uses.
	 */
	public static final MarinaProxy getMarinaProxy(SecurityContext securityContext) {
		return getMarinaProxy(getUsername());
	}

	public static final MarinaProxy getMarinaProxy() {
		return getMarinaProxy(getUsername());
	}

	public static final String getUsername() {
		return "MYMARINA";
	}

}
