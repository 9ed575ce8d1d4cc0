// Stand-in for the maker's AlarmEJB: the alarm processes are only triggered here, so each call is
// recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb;

import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class AlarmEJB implements AlarmEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void checkAndConfirmAlarm(String stringId, String param1, Date dataDate) {
		StubCalls.record(em, "AlarmEJB", "checkAndConfirmAlarm", null, stringId, param1, dataDate);
	}

	@Override
	public void automaticTimeoutCheckDataAlarm() {
		StubCalls.record(em, "AlarmEJB", "automaticTimeoutCheckDataAlarm", null);
	}
}
