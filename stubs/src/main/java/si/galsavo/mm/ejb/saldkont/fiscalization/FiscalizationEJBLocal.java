// Stand-in for the maker's FiscalizationEJBLocal: fiscalization records of invoices and the tax server call.
package si.galsavo.mm.ejb.saldkont.fiscalization;

import java.math.BigDecimal;

import javax.ejb.Local;

import si.galsavo.mm.entities.SaldkontFisc;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface FiscalizationEJBLocal {

	SaldkontFisc getOrCreateSaldkontFisc(MarinaProxy proxy, Long idSaldkont, Long idSaldkontAko, BigDecimal amount);

	void callFiscalizationServer(MarinaProxy proxy, SaldkontFisc saldkontFisc);

	void checkAndCreateQrCodeForSaldkont(Long idSaldkont);
}
