// Stand-in for the maker's SaldkontIzpiskiEJB: statement publishing is the maker's backend process,
// so the call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class SaldkontIzpiskiEJB implements SaldkontIzpiskiEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void publishIzpisek(MarinaProxy proxy, Date dateTo, Long idIzpisek) {
		StubCalls.record(em, "SaldkontIzpiskiEJB", "publishIzpisek", proxy.getUser(), dateTo, idIzpisek);
	}
}
