// Stand-in for the maker's ServicesEJB: service lines on the stand-in MSTORITVE table. A service is created from
// payment data (code, owner, location, gross price, today), divided (the given amount moves to a new line) or
// refunded (a new line with the negated amount on the refund date); a title joins the owner's and the boat's names.
package si.galsavo.mm.ejb.service;

import java.math.BigDecimal;
import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Stateless
public class ServicesEJB implements ServicesEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public MStoritve createAndInsertServiceFromPaymentData(MarinaProxy proxy, PaymentData paymentData) {
		MStoritve service = new MStoritve();
		service.setStoritev(paymentData.getServiceCode());
		service.setIdLastnika(paymentData.getIdLastnika());
		service.setNnlocationId(paymentData.getLocationId());
		service.setZnesek(paymentData.getTotalPrice());
		service.setDatum(new Date());
		em.persist(service);
		em.flush();
		return service;
	}

	@Override
	public String generateServiceTitleFromOwnerAndBoat(MarinaProxy proxy, Long ownerId, Long boatId) {
		Kupci owner = ownerId == null ? null : em.find(Kupci.class, ownerId);
		Plovila boat = boatId == null ? null : em.find(Plovila.class, boatId);
		String ownerName = owner == null ? "" : (StringUtils.emptyIfNull(owner.getIme()) + " " + StringUtils.emptyIfNull(owner.getPriimek())).trim();
		String boatName = boat == null ? "" : StringUtils.emptyIfNull(boat.getIme()).trim();
		return ownerName.isEmpty() || boatName.isEmpty() ? ownerName + boatName : ownerName + ", " + boatName;
	}

	@Override
	public void createDividedOpenServiceFromExistingService(MarinaProxy proxy, Long serviceId, BigDecimal amount) throws CheckException {
		MStoritve service = get(em, serviceId);
		if (!NumberUtils.isBiggerThanZero(amount) || NumberUtils.subtract(service.getZnesek(), amount).signum() <= 0) {
			throw new CheckException("The amount to divide must be between 0 and the service amount!");
		}
		em.persist(copy(service, service.getDatum(), amount, service.getKomentar()));
		service.setZnesek(service.getZnesek().subtract(amount));
	}

	@Override
	public void refundService(MarinaProxy proxy, Long serviceId, Date refundDate) throws CheckException {
		MStoritve service = get(em, serviceId);
		em.persist(copy(service, refundDate, NumberUtils.zeroIfNull(service.getZnesek()).negate(), "Refund of service " + serviceId));
	}

	static MStoritve get(EntityManager em, Long serviceId) throws CheckException {
		MStoritve service = serviceId == null ? null : em.find(MStoritve.class, serviceId);
		if (service == null) {
			throw new CheckException("Service " + serviceId + " not found!");
		}
		return service;
	}

	static MStoritve copy(MStoritve source, Date datum, BigDecimal znesek, String komentar) {
		MStoritve service = new MStoritve();
		service.setStoritev(source.getStoritev());
		service.setKomentar(komentar);
		service.setIdDn(source.getIdDn());
		service.setProfitCenter(source.getProfitCenter());
		service.setIdLastnika(source.getIdLastnika());
		service.setNnlocationId(source.getNnlocationId());
		service.setDatum(datum);
		service.setZnesek(znesek);
		return service;
	}
}
