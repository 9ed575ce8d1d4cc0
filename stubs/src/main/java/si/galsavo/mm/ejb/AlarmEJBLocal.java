// Stand-in for the maker's AlarmEJBLocal: alarm confirmation and the timeout alarm check.
package si.galsavo.mm.ejb;

import java.util.Date;

import javax.ejb.Local;

@Local
public interface AlarmEJBLocal {
	void checkAndConfirmAlarm(String stringId, String param1, Date dataDate);

	void automaticTimeoutCheckDataAlarm();
}
