// Stand-in for the maker's FiscalizationEJB: finds or creates the SALDKONTFISC row of an existing
// record; the fiscalization server and the QR code can't be had, so those calls are recorded in
// STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont.fiscalization;

import java.math.BigDecimal;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.entities.SaldkontFisc;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class FiscalizationEJB implements FiscalizationEJBLocal {

	@PersistenceContext
	private EntityManager em;

	// null when the record does not exist
	@Override
	public SaldkontFisc getOrCreateSaldkontFisc(MarinaProxy proxy, Long idSaldkont, Long idSaldkontAko, BigDecimal amount) {
		if (em.find(Saldkont.class, idSaldkont) == null) {
			return null;
		}
		SaldkontFisc fisc = QueryUtils.getFirstResultOrNull(em.createQuery("SELECT f FROM SaldkontFisc f WHERE f.idSaldkont = :id AND COALESCE(f.idSaldkontAko, 0) = :ako"
				+ " ORDER BY f.id", SaldkontFisc.class).setParameter("id", idSaldkont).setParameter("ako", idSaldkontAko == null ? 0L : idSaldkontAko));
		if (fisc == null) {
			fisc = new SaldkontFisc(idSaldkont, idSaldkontAko, amount);
			em.persist(fisc);
		}
		return fisc;
	}

	@Override
	public void callFiscalizationServer(MarinaProxy proxy, SaldkontFisc saldkontFisc) {
		StubCalls.record(em, "FiscalizationEJB", "callFiscalizationServer", proxy.getUser(),
				em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(saldkontFisc));
	}

	@Override
	public void checkAndCreateQrCodeForSaldkont(Long idSaldkont) {
		StubCalls.record(em, "FiscalizationEJB", "checkAndCreateQrCodeForSaldkont", null, idSaldkont);
	}
}
