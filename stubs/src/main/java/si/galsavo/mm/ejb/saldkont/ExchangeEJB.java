// Stand-in for the maker's ExchangeEJB: EXCHANGE rows found, inserted and updated for real; the daily
// closing of registers and card transactions is a backend run and is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Exchange;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class ExchangeEJB implements ExchangeEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Exchange getFirstExchangeByIdSaldkont(Long idSaldkont) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT e FROM Exchange e WHERE e.idSaldkont = :id ORDER BY e.id", Exchange.class)
				.setParameter("id", idSaldkont));
	}

	@Override
	public Exchange insertExchange(MarinaProxy proxy, Long idSaldkont, Long idKupca, Date datum, String nRacuna, BigDecimal zaPlacilo) {
		Exchange exchange = new Exchange(idSaldkont, idKupca, datum, nRacuna, zaPlacilo);
		em.persist(exchange);
		return exchange;
	}

	@Override
	public void updateExchange(MarinaProxy proxy, Exchange exchange) {
		em.merge(exchange);
	}

	@Override
	public void closeAllCashRegistersForDate(MarinaProxy proxy, LocalDate date) {
		StubCalls.record(em, "ExchangeEJB", "closeAllCashRegistersForDate", proxy.getUser(), date);
	}

	@Override
	public void closeAllCardsTransactionsForDate(MarinaProxy proxy, LocalDate date) {
		StubCalls.record(em, "ExchangeEJB", "closeAllCardsTransactionsForDate", proxy.getUser(), date);
	}
}
