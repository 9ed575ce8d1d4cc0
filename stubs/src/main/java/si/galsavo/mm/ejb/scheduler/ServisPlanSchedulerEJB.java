// Stand-in for the maker's ServisPlanSchedulerEJB: a scheduler run of the plan check is recorded in the call log.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class ServisPlanSchedulerEJB implements ServisPlanSchedulerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void runPlanCheck() {
		StubCalls.record(em, "ServisPlanSchedulerEJB", "runPlanCheck", null);
	}
}
