// Stand-in for the maker's CrystalReportsEJBLocal: report definitions and report runs.
package si.galsavo.mm.ejb.report;

import javax.ejb.Local;

import si.galsavo.mm.entities.Porocila;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.ReportInfoData;

@Local
public interface CrystalReportsEJBLocal {

	ReportInfoData getReportDataFromRptFile(MarinaProxy proxy, Object second, String reportFile, String reportSql);

	void runCrystalReport(MarinaProxy proxy, String reportFile, String reportSql, Porocila porocila, Object fifth, ReportInfoData reportData);
}
