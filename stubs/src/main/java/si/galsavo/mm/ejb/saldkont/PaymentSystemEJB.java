// Stand-in for the maker's PaymentSystemEJB: the card gateway can't be had. A payment or refund
// request is recorded in STUB_CALL_LOG, whose row id is the request's id, and stays unpaid; only the
// gateway's POS answer is recorded as a payment. The default card is the NNCARD row with defaultCard "Y".
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.merchantwarrior.data.response.MWResponseData;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Stateless
public class PaymentSystemEJB implements PaymentSystemEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void makePayment(MarinaProxy proxy, PaymentData paymentData) {
		paymentData.setPaymentResponseId(StubCalls.record(em, "PaymentSystemEJB", "makePayment", proxy.getUser(), paymentData).getId());
	}

	@Override
	public void refundPayment(MarinaProxy proxy, PaymentData paymentData) {
		paymentData.setPaymentResponseId(StubCalls.record(em, "PaymentSystemEJB", "refundPayment", proxy.getUser(), paymentData).getId());
	}

	@Override
	public void updatePaymentResponseFromMerchantWarriorPosResponse(MarinaProxy proxy, MWResponseData response) {
		StubCalls.record(em, "PaymentSystemEJB", "updatePaymentResponseFromMerchantWarriorPosResponse", proxy.getUser(), response.getValues());
	}

	@Override
	public Nncard getDefaultCreditCard() throws IrmException {
		Nncard card = QueryUtils.getFirstResultOrNull(em.createQuery("SELECT c FROM Nncard c WHERE c.defaultCard = :yes ORDER BY c.idCards", Nncard.class)
				.setParameter("yes", YesNoKey.YES.engVal()));
		if (card == null) {
			throw new IrmException("Default credit card not found, check the card codebook!");
		}
		return card;
	}
}
