// Stand-in for the maker's LoyaltyEJB: the loyalty process is only triggered here, so each call is
// recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.loyalty;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class LoyaltyEJB implements LoyaltyEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void checkAndCreateLoyaltyByType(String type, Long id) {
		StubCalls.record(em, "LoyaltyEJB", "checkAndCreateLoyaltyByType", null, type, id);
	}

	@Override
	public void removeLoyaltyByType(String type, Long id) {
		StubCalls.record(em, "LoyaltyEJB", "removeLoyaltyByType", null, type, id);
	}
}
