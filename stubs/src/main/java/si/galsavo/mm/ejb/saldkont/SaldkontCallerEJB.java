// Stand-in for the maker's SaldkontCallerEJB: the batch payment run (bank and card gateways) can't be
// had, so the call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class SaldkontCallerEJB implements SaldkontCallerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createDirectDebitOrCreditCardPaymentsForInvoicesFromBatch(MarinaProxy proxy, Long batchId) {
		StubCalls.record(em, "SaldkontCallerEJB", "createDirectDebitOrCreditCardPaymentsForInvoicesFromBatch", proxy.getUser(), batchId);
	}
}
