// Stand-in for the maker's PlusMarineTagReaderEJBLocal: local view of the PlusMarine fob-key reader data exchange.
package si.galsavo.mm.ejb.util;

import javax.ejb.Local;

import si.galsavo.mm.entities.DeviceDataExchange;
import si.galsavo.mm.entities.NcardReader;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface PlusMarineTagReaderEJBLocal {
	boolean isPlusMarineFobKeySystemAvailable();

	DeviceDataExchange getDeviceDataExchange(NcardReader.DeviceType type, String deviceId, DeviceDataExchange.DirectionType direction);

	DeviceDataExchange getOrCreateDeviceDataExchange(NcardReader.DeviceType type, String deviceId, DeviceDataExchange.DirectionType direction);

	void confirmDeviceDataExchangeInNewTransaction(Long dataExchangeId);

	void completeDeviceDataExchangeInNewTransaction(Long dataExchangeId);

	void setInvoiceAsSentToFobKey(MarinaProxy proxy, Long idSaldkont);
}
