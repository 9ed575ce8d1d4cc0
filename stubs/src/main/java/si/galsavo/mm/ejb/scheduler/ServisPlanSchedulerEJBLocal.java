// Stand-in for the maker's ServisPlanSchedulerEJBLocal: local view of the service plan scheduler.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Local;

@Local
public interface ServisPlanSchedulerEJBLocal {
	void runPlanCheck();
}
