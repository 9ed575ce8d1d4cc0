// Stand-in for the maker's ExchangeEJBLocal: cash-register exchange ("menjava") rows and register closing.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.entities.Exchange;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface ExchangeEJBLocal {

	Exchange getFirstExchangeByIdSaldkont(Long idSaldkont);

	Exchange insertExchange(MarinaProxy proxy, Long idSaldkont, Long idKupca, Date datum, String nRacuna, BigDecimal zaPlacilo);

	void updateExchange(MarinaProxy proxy, Exchange exchange);

	void closeAllCashRegistersForDate(MarinaProxy proxy, LocalDate date);

	void closeAllCardsTransactionsForDate(MarinaProxy proxy, LocalDate date);
}
