// Stand-in for the maker's PlusMarineTagReaderEJB: the fob-key reader exchange on the stand-in DEVICEDATAEXCHANGE rows
// (the latest row of a reader and direction). The system is available when the MARINA setting PLUSMARINE_FOB_KEYS is "Y";
// a confirmed exchange is marked confirmed, a completed one has nothing left to write; an invoice sent to a fob key is
// recorded in the call log.
package si.galsavo.mm.ejb.util;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.DeviceDataExchange;
import si.galsavo.mm.entities.NcardReader;
import si.galsavo.mm.entities.SNastavitve;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class PlusMarineTagReaderEJB implements PlusMarineTagReaderEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public boolean isPlusMarineFobKeySystemAvailable() {
		SNastavitve setting = em.find(SNastavitve.class, new SNastavitve.SNastavitvePK("MARINA", "PLUSMARINE_FOB_KEYS"));
		return setting != null && YesNoKey.YES.engVal().equals(setting.getVrednost());
	}

	@Override
	public DeviceDataExchange getDeviceDataExchange(NcardReader.DeviceType type, String deviceId, DeviceDataExchange.DirectionType direction) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT d FROM DeviceDataExchange d WHERE d.dataType = :type AND d.deviceId = :deviceId"
				+ " AND d.dataDirection = :direction ORDER BY d.dataExchangeId DESC", DeviceDataExchange.class)
				.setParameter("type", type).setParameter("deviceId", deviceId).setParameter("direction", direction));
	}

	@Override
	public DeviceDataExchange getOrCreateDeviceDataExchange(NcardReader.DeviceType type, String deviceId, DeviceDataExchange.DirectionType direction) {
		DeviceDataExchange exchange = getDeviceDataExchange(type, deviceId, direction);
		if (exchange == null) {
			exchange = new DeviceDataExchange(type, deviceId, direction);
			em.persist(exchange);
		}
		return exchange;
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void confirmDeviceDataExchangeInNewTransaction(Long dataExchangeId) {
		em.find(DeviceDataExchange.class, dataExchangeId).setConfirmed(YesNoKey.YES.engVal());
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void completeDeviceDataExchangeInNewTransaction(Long dataExchangeId) {
		em.find(DeviceDataExchange.class, dataExchangeId).setWrite(YesNoKey.NO.engVal());
	}

	@Override
	public void setInvoiceAsSentToFobKey(MarinaProxy proxy, Long idSaldkont) {
		StubCalls.record(em, "PlusMarineTagReaderEJB", "setInvoiceAsSentToFobKey", proxy.getUser(), idSaldkont);
	}
}
