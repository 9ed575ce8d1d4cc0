// Stand-in for the maker's RfidEJB: the RFID hardware and its status keeping can't be had, so each
// call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.rfid;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.SystemStatus;

@Stateless
public class RfidEJB implements RfidEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void performActionOnTagMovement(Integer intParam, String strParam) {
		StubCalls.record(em, "RfidEJB", "performActionOnTagMovement", null, intParam, strParam);
	}

	@Override
	public void systemUp(SystemStatus.SystemStatusType type) {
		StubCalls.record(em, "RfidEJB", "systemUp", null, type);
	}

	@Override
	public void systemCheckpoint(SystemStatus.SystemStatusType type) {
		StubCalls.record(em, "RfidEJB", "systemCheckpoint", null, type);
	}
}
