// Stand-in for the maker's StatisticsCallerSchedulerEJB: each scheduled statistics run is recorded in the call log.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class StatisticsCallerSchedulerEJB implements StatisticsCallerSchedulerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void runBerthPresentBoatsHistory() {
		record("runBerthPresentBoatsHistory");
	}

	@Override
	public void runBerthPresentBoatsFuture() {
		record("runBerthPresentBoatsFuture");
	}

	@Override
	public void runIncomeStatistics() {
		record("runIncomeStatistics");
	}

	@Override
	public void runBerthIncome() {
		record("runBerthIncome");
	}

	@Override
	public void runBerthIncomeFuture() {
		record("runBerthIncomeFuture");
	}

	private void record(String method) {
		StubCalls.record(em, "StatisticsCallerSchedulerEJB", method, null);
	}
}
