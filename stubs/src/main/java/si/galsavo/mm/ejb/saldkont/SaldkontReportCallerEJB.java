// Stand-in for the maker's SaldkontReportCallerEJB: the report engine can't be had, so the batch
// call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class SaldkontReportCallerEJB implements SaldkontReportCallerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createAndSaveSaldkontReportsFromBatch(MarinaProxy proxy, Long batchId, boolean flag, Object fourth) {
		StubCalls.record(em, "SaldkontReportCallerEJB", "createAndSaveSaldkontReportsFromBatch", proxy.getUser(), batchId, flag);
	}
}
