// Stand-in for the maker's PaymentSystemEJBLocal: card payment requests, refunds and gateway answers.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Local;

import si.galsavo.merchantwarrior.data.response.MWResponseData;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Local
public interface PaymentSystemEJBLocal {

	void makePayment(MarinaProxy proxy, PaymentData paymentData);

	void refundPayment(MarinaProxy proxy, PaymentData paymentData);

	void updatePaymentResponseFromMerchantWarriorPosResponse(MarinaProxy proxy, MWResponseData response);

	Nncard getDefaultCreditCard() throws IrmException;
}
