// Stand-in for the maker's SchedulerEJBLocal: local view of the general scheduler.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Local;

@Local
public interface SchedulerEJBLocal {
	void calculateLoyalty();
}
