// Stand-in for the maker's SaldkontReportCallerEJBLocal: invoice PDF reports of a batch.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface SaldkontReportCallerEJBLocal {

	void createAndSaveSaldkontReportsFromBatch(MarinaProxy proxy, Long batchId, boolean flag, Object fourth);
}
