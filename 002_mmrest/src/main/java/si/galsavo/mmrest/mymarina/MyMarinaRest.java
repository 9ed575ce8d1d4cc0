package si.galsavo.mmrest.mymarina;

import java.util.Locale;

import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.main.BaseResponse;
import si.galsavo.mmrest.main.LoginResponse;

/**
 * Static helpers that build the response envelopes and marina proxies shared by the MyMarina
 * endpoints.
 */
public class MyMarinaRest {

	/**
	 * The error flag is false and the message is null. The key and data are passed through
	 * unchanged.
	 */
	public static final BaseResponse getOkResponse(String keyValue, String data) {
		return new BaseResponse(false, null, keyValue, data);
	}

	public static final BaseResponse getErrorResponse(String errorMessage) {
		// The error flag is true, and the key and data stay null.
		return new BaseResponse(true, errorMessage, null, null);
	}

	public static final LoginResponse getOkLoginResponse(String token, String customerId) {
		// The token type is "Bearer". The expiry is 24*3600 = 86400 seconds, which is one day.
		return new LoginResponse(token, "Bearer", 24*3600, "privatedebtapi", customerId);
	}

	public static final MarinaProxy getMarinaProxy(String username) {
		// The locale is always en_GB, whichever user is given.
		Locale locale = BaseLocaleID.en_GB.getLocale();
		return new MarinaProxy(username, locale, ActSfapp.MARINA_MASTER_PORTAL, AppVersion.MOBILE);
	}
	
	public static final MarinaProxy getMarinaProxy(SecurityContext context) {
		// the security context is not used; the username is fixed
		String username = getUsername();
		return getMarinaProxy(username);
	}
	
	public static final MarinaProxy getMarinaProxy() {
		String username = getUsername();
		return getMarinaProxy(username);
	}

	/**
	 * Every proxy built without an explicit username carries this fixed name.
	 */
	public static final String getUsername() {
		return "MYMARINA";
	}
}
