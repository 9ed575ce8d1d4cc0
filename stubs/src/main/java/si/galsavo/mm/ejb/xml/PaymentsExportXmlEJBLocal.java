// Stand-in for the maker's PaymentsExportXmlEJBLocal: local view of the SEPA payments XML export.
package si.galsavo.mm.ejb.xml;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.SaldkontPaymentData;

@Local
public interface PaymentsExportXmlEJBLocal {
	String generateXmlStringForSepaPaymentsFromSaldkontList(MarinaProxy proxy, List<SaldkontPaymentData> payments) throws CheckException;
}
