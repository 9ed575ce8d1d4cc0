// Stand-in for the maker's MStomarViriEJB: stores and deletes rows of the service-source codebook (MSTOMARVIRI).
package si.galsavo.mm.ejb.sifranti;

import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.entities.MStomarViri;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
@LocalBean
public class MStomarViriEJB {

	@PersistenceContext
	private EntityManager em;

	// A row without an id is inserted, one with an id is updated; the stored row is returned.
	public MStomarViri postMStomarViri(MarinaProxy proxy, MStomarViri viri) throws CheckException {
		if (StringUtils.isBlank(viri.getSifra())) {
			throw new CheckException("The code (sifra) is missing!");
		}
		MStomarViri stored = em.merge(viri);
		em.flush();
		return stored;
	}

	public boolean deleteMStomarViri(MarinaProxy proxy, long vir) {
		MStomarViri viri = em.find(MStomarViri.class, vir);
		if (viri == null) {
			return false;
		}
		em.remove(viri);
		return true;
	}
}
