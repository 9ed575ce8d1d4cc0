// Stand-in for the maker's InvoiceDataEJB: one invoice line (a PaymentData) for each service; the latest
// invoice line (RACUNDATA) whose calculation's article is in an article group.
package si.galsavo.mm.ejb.saldkont;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.PaymentData;

@Stateless
public class InvoiceDataEJB implements InvoiceDataEJBLocal {

	@PersistenceContext
	private EntityManager em;

	// Each line starts from the header's values and takes the service's id, code and amount.
	@Override
	public List<PaymentData> getInvoiceDataDetailsFromServiceList(PaymentData paymentData, List<MStoritve> services) {
		List<PaymentData> details = new ArrayList<>();
		for (MStoritve service : services) {
			PaymentData detail = new PaymentData(paymentData);
			detail.setId(service.getIdStoritve());
			detail.setServiceCode(service.getStoritev());
			detail.setWholeAmount(service.getZnesek());
			detail.setTotalPrice(service.getZnesek());
			details.add(detail);
		}
		return details;
	}

	// The group number is the id of the article group (SGRUPE).
	@Override
	public RacunData getLastRacunDataByWarehouseMaterialGroupNumber(Integer groupNumber) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT r FROM RacunData r, SObracun o, SArtikli a WHERE r.idObracun = o.idObracun"
				+ " AND o.idArtikel = a.idArtikel AND a.idGrupa = :groupNumber ORDER BY r.id DESC", RacunData.class).setParameter("groupNumber", groupNumber.longValue()));
	}
}
