// Stand-in for the maker's RfidSchedulerEJBLocal: injected by the project, no member is called.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Local;

@Local
public interface RfidSchedulerEJBLocal {
}
