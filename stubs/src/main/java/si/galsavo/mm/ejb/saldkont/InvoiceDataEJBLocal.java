// Stand-in for the maker's InvoiceDataEJBLocal: invoice lines from services, and invoice line lookups.
package si.galsavo.mm.ejb.saldkont;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.utils.data.PaymentData;

@Local
public interface InvoiceDataEJBLocal {

	List<PaymentData> getInvoiceDataDetailsFromServiceList(PaymentData paymentData, List<MStoritve> services);

	RacunData getLastRacunDataByWarehouseMaterialGroupNumber(Integer groupNumber);
}
