// Stand-in for the maker's EnvBean: at start-up reads the application version from the settings row
// MARINA/VERSION and the database version from the database itself (H2VERSION()).
package si.galsavo.mm.ejb;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.SNastavitve;
import si.galsavo.mm.util.QueryUtils;

@Singleton
@Startup
public class EnvBean {

	public static String version;
	public static String database_version;

	@PersistenceContext
	private EntityManager em;

	@PostConstruct
	public void init() {
		SNastavitve row = QueryUtils.getFirstResultOrNull(em.createQuery(SettingsEJB.BY_KEY, SNastavitve.class)
				.setParameter("sekcija", SettingsEJB.MARINA).setParameter("naziv", "VERSION"));
		version = row == null ? null : row.getVrednost();
		database_version = String.valueOf(em.createNativeQuery("SELECT H2VERSION()").getSingleResult());
	}
}
