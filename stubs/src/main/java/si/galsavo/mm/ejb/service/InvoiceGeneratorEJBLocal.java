// Stand-in for the maker's InvoiceGeneratorEJBLocal: local view of the service and invoice generation runs.
package si.galsavo.mm.ejb.service;

import java.time.LocalDate;
import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Local
public interface InvoiceGeneratorEJBLocal {
	List<MStoritve> generateServicesFromSamplesInPeriod(MarinaProxy proxy, List<Long> sampleIds, LocalDate from, LocalDate to, boolean insert, Long departmentId)
			throws CheckException;

	void createPrecheckReportDataFromInvoiceDataGroups(MarinaProxy proxy, List<PaymentData> groups, boolean flag, String param);

	void generateServicesFromSampleForPeriod(MarinaProxy proxy, Long sampleId, LocalDate from, LocalDate to, Long departmentId, boolean insert)
			throws CheckException;

	void generateCalculatingWorkOrderServices(MarinaProxy proxy, LocalDate from, LocalDate to, Long departmentId, Long numberId);
}
