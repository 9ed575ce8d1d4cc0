// Stand-in for the maker's SaldkontEJBLocal: invoices with their lines and payments, card payments,
// cancelling and deleting invoices.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nknjizba;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Local
public interface SaldkontEJBLocal {

	PaymentData getPaymentDataForForInvoice(MarinaProxy proxy, Nknjizba.NknjizbaType type, PaymentData paymentData);

	Saldkont checkAndCreateAndInsertSaldkontTransactionsDataFromPaymentData(MarinaProxy proxy, PaymentData paymentData) throws CheckException;

	void createCreditCardPaymentForInvoice(MarinaProxy proxy, Saldkont invoice, Nncard card, BigDecimal amount, Object fifth, Object sixth) throws IrmException;

	void cancelSaldkont(MarinaProxy proxy, Long idSaldkont, boolean flag, String reason, Object fifth, Object sixth) throws CheckException;

	void deleteLastInvoice(MarinaProxy proxy, Long idSaldkont) throws CheckException;

	void createInputInvoiceForGovernmentTaxesFromInvoice(MarinaProxy proxy, Long idSaldkont, Object third, Object fourth);
}
