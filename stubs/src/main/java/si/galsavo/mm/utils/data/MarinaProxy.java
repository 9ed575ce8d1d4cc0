// Stand-in for the maker's MarinaProxy: the request context handed to the stand-in EJBs (user name,
// locale, application, the user's row, location, rights and departments).
package si.galsavo.mm.utils.data;

import java.util.Locale;
import java.util.Set;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;

public class MarinaProxy {

	private final String user;
	private final Locale locale;
	private final ActSfapp app;
	private final AppVersion appVersion;
	private Nuser nuser;
	private Long locationId;
	private Set<?> rightsSetForUser;
	private Set<?> departmentSetForUser;

	public MarinaProxy(String user, Locale locale, ActSfapp app, AppVersion appVersion) {
		this.user = user;
		this.locale = locale;
		this.app = app;
		this.appVersion = appVersion;
	}

	// The language is the client's old-style language code, as in MarinaRestData.language.
	public MarinaProxy(String user, String language, ActSfapp app, AppVersion appVersion) {
		this(user, BaseLocaleID.getLocaleFromOldLanguageCode(language), app, appVersion);
	}

	public MarinaProxy(String user, ActSfapp app) {
		this(user, BaseLocaleID.en_GB.getLocale(), app, null);
	}

	public MarinaProxy(String user, Locale locale) {
		this(user, locale, null, null);
	}

	public String getUser() { return user; }
	public Nuser getNuser() { return nuser; }
	public void setNuser(Nuser nuser) { this.nuser = nuser; }
	public Long getLocationId() { return locationId; }
	public void setLocationId(Long locationId) { this.locationId = locationId; }
	public void setRightsSetForUser(Set<?> rightsSetForUser) { this.rightsSetForUser = rightsSetForUser; }
	public void setDepartmentSetForUser(Set<?> departmentSetForUser) { this.departmentSetForUser = departmentSetForUser; }
}
