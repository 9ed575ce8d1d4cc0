// Stand-in for the maker's KupciEJB: customer lookups on the KUPCI table; joining two owners moves
// the second owner's boats to the first and makes the second inactive.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class KupciEJB implements KupciEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Kupci getByMeterExtId(String meterExtId) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT k FROM Kupci k WHERE k.meterExtId = :v ORDER BY k.id", Kupci.class).setParameter("v", meterExtId));
	}

	@Override
	public Kupci getByEmail(String email) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT k FROM Kupci k WHERE k.email = :v ORDER BY k.id", Kupci.class).setParameter("v", email));
	}

	@Override
	public void joinTwoOwnersIntoOne(MarinaProxy proxy, Long ownerId1, Long ownerId2) throws CheckException {
		for (Long id : new Long[] { ownerId1, ownerId2 }) {
			if (id == null || em.find(Kupci.class, id) == null) {
				throw new CheckException("Owner " + id + " not found!");
			}
		}
		if (ownerId1.equals(ownerId2)) {
			throw new CheckException("Owners to join must differ!");
		}
		em.createQuery("UPDATE Plovila p SET p.idLastnika = :id1 WHERE p.idLastnika = :id2").setParameter("id1", ownerId1).setParameter("id2", ownerId2).executeUpdate();
		em.createQuery("UPDATE Kupci k SET k.act = :no WHERE k.id = :id2").setParameter("no", YesNoKey.NO.engVal()).setParameter("id2", ownerId2).executeUpdate();
	}
}
