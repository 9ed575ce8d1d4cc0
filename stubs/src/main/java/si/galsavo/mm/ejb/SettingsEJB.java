// Stand-in for the maker's SettingsEJB: reads and writes SNASTAVITVE rows (section + name -> value);
// the marina's own settings are in section MARINA. Values are read anew on every call, so the
// refresh flags need no cache.
package si.galsavo.mm.ejb;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.entities.Param;
import si.galsavo.mm.entities.SNastavitve;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.enums.SNastavitveSekcija;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class SettingsEJB implements SettingsEJBLocal {

	static final String MARINA = "MARINA";
	static final String BY_KEY = "SELECT s FROM SNastavitve s WHERE s.id.sekcija = :sekcija AND s.id.naziv = :naziv";

	@PersistenceContext
	private EntityManager em;

	private SNastavitve find(String section, String name) {
		return QueryUtils.getFirstResultOrNull(em.createQuery(BY_KEY, SNastavitve.class).setParameter("sekcija", section).setParameter("naziv", name));
	}

	private String value(String section, String name) {
		SNastavitve s = find(section, name);
		return s == null ? null : s.getVrednost();
	}

	private boolean isYes(String name) {
		return YesNoKey.YES.engVal().equals(value(MARINA, name));
	}

	@Override
	public boolean hasRestAuthentication(boolean refresh) {
		return isYes("REST_AUTHENTICATION");
	}

	@Override
	public String getHomeCurrency(boolean refresh) {
		Param param = getParam();
		return param == null ? null : param.getDomacavaluta();
	}

	@Override
	public Long getMarinaLongSetting(MarinaProxy proxy, SNastavitveSekcija section, SNastavitveNaziv name, boolean refresh) {
		return getMarinaLongSetting(section, name, refresh);
	}

	@Override
	public Long getMarinaLongSetting(SNastavitveSekcija section, SNastavitveNaziv name, boolean refresh) {
		String v = value(section.name(), name.getName());
		return v == null ? null : Long.valueOf(v.trim());
	}

	@Override
	public String getMarinaMarinaStringSetting(SNastavitveNaziv name) {
		return value(MARINA, name.getName());
	}

	@Override
	public String getMarinaMarinaStringSetting(SNastavitveNaziv name, boolean refresh) {
		return value(MARINA, name.getName());
	}

	@Override
	public BigDecimal getMarinaMarinaBigDecimalSetting(SNastavitveNaziv name, boolean refresh) {
		String v = value(MARINA, name.getName());
		return v == null ? null : new BigDecimal(v.trim());
	}

	@Override
	public List<SNastavitve> getAllMarinaSettings() {
		return em.createQuery("SELECT s FROM SNastavitve s WHERE s.id.sekcija = :sekcija ORDER BY s.id.naziv", SNastavitve.class).setParameter("sekcija", MARINA)
				.getResultList();
	}

	@Override
	public Param getParam() {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT p FROM Param p", Param.class));
	}

	// The value of the row section/name, or the given default when there is no such row.
	@Override
	public String getCustomNastavitev(String param1, String param2, String name) {
		String v = value(param1, param2);
		return v == null ? name : v;
	}

	@Override
	public String getExportCustomers(boolean refresh) {
		return value(MARINA, "EXPORT_CUSTOMERS");
	}

	@Override
	public boolean isGlExportDeferralsOnly(boolean refresh) {
		return isYes("GL_EXPORT_DEFERRALS_ONLY");
	}

	@Override
	public boolean isMarinaLocationsModule(boolean refresh) {
		return isYes("LOCATIONS_MODULE");
	}

	@Override
	public void addOrUpdateSetting(MarinaProxy proxy, String name, String value, boolean flag) {
		SNastavitve s = find(MARINA, name);
		if (s == null) {
			em.persist(new SNastavitve(MARINA, name, value));
		} else {
			s.setVrednost(value);
		}
	}
}
