// Stand-in for the maker's AlarmSchedulerEJBLocal: local view of the alarm check scheduler.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Local;

@Local
public interface AlarmSchedulerEJBLocal {
	void runAlarmCheck();
}
