// Stand-in for the maker's SaldkontCallerEJBLocal: direct-debit and card payments for an invoice batch.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface SaldkontCallerEJBLocal {

	void createDirectDebitOrCreditCardPaymentsForInvoicesFromBatch(MarinaProxy proxy, Long batchId);
}
