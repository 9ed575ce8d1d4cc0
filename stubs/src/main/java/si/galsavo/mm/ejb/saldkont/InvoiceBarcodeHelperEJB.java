// Stand-in for the maker's InvoiceBarcodeHelperEJB: the stand-in tables have no barcode column, so
// the call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class InvoiceBarcodeHelperEJB implements InvoiceBarcodeHelperEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void genAndSavePaymentBarcode(MarinaProxy proxy, Long idSaldkont) {
		StubCalls.record(em, "InvoiceBarcodeHelperEJB", "genAndSavePaymentBarcode", proxy.getUser(), idSaldkont);
	}
}
