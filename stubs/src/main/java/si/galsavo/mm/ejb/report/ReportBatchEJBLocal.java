// Stand-in for the maker's ReportBatchEJBLocal: follow-up of a finished report document.
package si.galsavo.mm.ejb.report;

import javax.ejb.Local;

@Local
public interface ReportBatchEJBLocal {

	void performActionsAfterSuccessfullReportDocumentCreation(Long id);
}
