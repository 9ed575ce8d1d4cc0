// Stand-in for the maker's RfidCallerEJB: the RFID hardware can't be had, so the movement check
// is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.rfid;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class RfidCallerEJB implements RfidCallerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void checkRfidMovement(MarinaProxy proxy) {
		StubCalls.record(em, "RfidCallerEJB", "checkRfidMovement", proxy.getUser());
	}
}
