// Stand-in for the maker's InvoiceBarcodeHelperEJBLocal: the payment barcode of an invoice.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface InvoiceBarcodeHelperEJBLocal {

	void genAndSavePaymentBarcode(MarinaProxy proxy, Long idSaldkont);
}
