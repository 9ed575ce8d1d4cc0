// Stand-in for the maker's AlarmSchedulerEJB: a scheduler run of the alarm check is recorded in the call log.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class AlarmSchedulerEJB implements AlarmSchedulerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void runAlarmCheck() {
		StubCalls.record(em, "AlarmSchedulerEJB", "runAlarmCheck", null);
	}
}
