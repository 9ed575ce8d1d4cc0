// Stand-in for the maker's PaymentTransactionEJBLocal: imports of payment notification files.
package si.galsavo.mm.ejb.saldkont;

import java.io.IOException;
import java.io.InputStream;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface PaymentTransactionEJBLocal {

	void importPaymentTransactionDataFromMerchantWarriorBPayNotificationFile(MarinaProxy proxy, InputStream in) throws IOException;
}
