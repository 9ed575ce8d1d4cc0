// Stand-in for the maker's OwnerActivityEJB: there is no activity table, so the call is recorded in
// STUB_CALL_LOG.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class OwnerActivityEJB implements OwnerActivityEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createDefaultOwnerMailActivities(MarinaProxy proxy, Long id) {
		StubCalls.record(em, "OwnerActivityEJB", "createDefaultOwnerMailActivities", proxy.getUser(), id);
	}
}
