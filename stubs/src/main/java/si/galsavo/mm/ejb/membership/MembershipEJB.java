// Stand-in for the maker's MembershipEJB: there is no membership table, so the change is recorded in
// STUB_CALL_LOG.
package si.galsavo.mm.ejb.membership;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class MembershipEJB implements MembershipEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void changeMembershipType(MarinaProxy proxy, Long id, String membershipType) {
		StubCalls.record(em, "MembershipEJB", "changeMembershipType", proxy.getUser(), id, membershipType);
	}
}
