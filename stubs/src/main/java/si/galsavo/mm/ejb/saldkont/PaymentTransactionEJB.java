// Stand-in for the maker's PaymentTransactionEJB: the BPay notification format is the gateway's, so the
// uploaded file is recorded with its content (as UTF-8 text) in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class PaymentTransactionEJB implements PaymentTransactionEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void importPaymentTransactionDataFromMerchantWarriorBPayNotificationFile(MarinaProxy proxy, InputStream in) throws IOException {
		StubCalls.record(em, "PaymentTransactionEJB", "importPaymentTransactionDataFromMerchantWarriorBPayNotificationFile", proxy.getUser(),
				new String(in.readAllBytes(), StandardCharsets.UTF_8));
	}
}
