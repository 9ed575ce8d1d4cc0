// Stand-in for the maker's SchedulerEJB: a scheduler run of the loyalty calculation is recorded in the call log.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class SchedulerEJB implements SchedulerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void calculateLoyalty() {
		StubCalls.record(em, "SchedulerEJB", "calculateLoyalty", null);
	}
}
