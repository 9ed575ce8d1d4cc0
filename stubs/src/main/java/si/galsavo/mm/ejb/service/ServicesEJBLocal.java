// Stand-in for the maker's ServicesEJBLocal: local view of the service line (MSTORITVE) operations.
package si.galsavo.mm.ejb.service;

import java.math.BigDecimal;
import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Local
public interface ServicesEJBLocal {
	MStoritve createAndInsertServiceFromPaymentData(MarinaProxy proxy, PaymentData paymentData);

	String generateServiceTitleFromOwnerAndBoat(MarinaProxy proxy, Long ownerId, Long boatId);

	void createDividedOpenServiceFromExistingService(MarinaProxy proxy, Long serviceId, BigDecimal amount) throws CheckException;

	void refundService(MarinaProxy proxy, Long serviceId, Date refundDate) throws CheckException;
}
