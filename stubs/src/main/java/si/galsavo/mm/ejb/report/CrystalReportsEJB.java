// Stand-in for the maker's CrystalReportsEJB: the report engine can't be had; a report's data starts
// empty for the caller to fill, and a run is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.report;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Porocila;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.ReportInfoData;

@Stateless
public class CrystalReportsEJB implements CrystalReportsEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public ReportInfoData getReportDataFromRptFile(MarinaProxy proxy, Object second, String reportFile, String reportSql) {
		return new ReportInfoData();
	}

	@Override
	public void runCrystalReport(MarinaProxy proxy, String reportFile, String reportSql, Porocila porocila, Object fifth, ReportInfoData reportData) {
		StubCalls.record(em, "CrystalReportsEJB", "runCrystalReport", proxy.getUser(), reportFile, reportSql, porocila, reportData);
	}
}
