// Stand-in for the maker's ReportBatchEJB: the report batch follow-up is the maker's backend
// process, so the call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.report;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class ReportBatchEJB implements ReportBatchEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void performActionsAfterSuccessfullReportDocumentCreation(Long id) {
		StubCalls.record(em, "ReportBatchEJB", "performActionsAfterSuccessfullReportDocumentCreation", null, id);
	}
}
