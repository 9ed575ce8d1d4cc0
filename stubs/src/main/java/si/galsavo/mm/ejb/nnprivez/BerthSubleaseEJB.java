// Stand-in for the maker's BerthSubleaseEJB: the sublease invoicing is only triggered here, so each
// call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.nnprivez;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class BerthSubleaseEJB implements BerthSubleaseEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createSubleaseOwnerReceivedInvoicesFromSubleaseService(MarinaProxy proxy, Long id, boolean flag) {
		StubCalls.record(em, "BerthSubleaseEJB", "createSubleaseOwnerReceivedInvoicesFromSubleaseService", proxy.getUser(), id, flag);
	}

	@Override
	public void cancelSubleaseOwnerReceivedInvoicesFromSubleaseService(MarinaProxy proxy, Long id, Long id2) {
		StubCalls.record(em, "BerthSubleaseEJB", "cancelSubleaseOwnerReceivedInvoicesFromSubleaseService", proxy.getUser(), id, id2);
	}
}
