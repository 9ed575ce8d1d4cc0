// Stand-in for the maker's InvoiceGeneratorEJB: a sample is a service line (MSTORITVE); generating from it makes a
// copy dated at the period start with the period in its comment, stored when asked to insert. The precheck report
// and the work order service calculation are recorded in the call log.
package si.galsavo.mm.ejb.service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.DateUtils;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Stateless
public class InvoiceGeneratorEJB implements InvoiceGeneratorEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public List<MStoritve> generateServicesFromSamplesInPeriod(MarinaProxy proxy, List<Long> sampleIds, LocalDate from, LocalDate to, boolean insert,
			Long departmentId) throws CheckException {
		List<MStoritve> services = new ArrayList<>();
		for (Long sampleId : sampleIds) {
			MStoritve sample = ServicesEJB.get(em, sampleId);
			MStoritve service = ServicesEJB.copy(sample, DateUtils.convertLocalDateToDate(from), sample.getZnesek(),
					(sample.getKomentar() == null ? sample.getStoritev() : sample.getKomentar()) + " " + from + " - " + to);
			if (insert) {
				em.persist(service);
			}
			services.add(service);
		}
		return services;
	}

	@Override
	public void createPrecheckReportDataFromInvoiceDataGroups(MarinaProxy proxy, List<PaymentData> groups, boolean flag, String param) {
		StubCalls.record(em, "InvoiceGeneratorEJB", "createPrecheckReportDataFromInvoiceDataGroups", proxy.getUser(), groups.size(), flag, param);
	}

	@Override
	public void generateServicesFromSampleForPeriod(MarinaProxy proxy, Long sampleId, LocalDate from, LocalDate to, Long departmentId, boolean insert)
			throws CheckException {
		generateServicesFromSamplesInPeriod(proxy, Arrays.asList(sampleId), from, to, insert, departmentId);
	}

	@Override
	public void generateCalculatingWorkOrderServices(MarinaProxy proxy, LocalDate from, LocalDate to, Long departmentId, Long numberId) {
		StubCalls.record(em, "InvoiceGeneratorEJB", "generateCalculatingWorkOrderServices", proxy.getUser(), from, to, departmentId, numberId);
	}
}
