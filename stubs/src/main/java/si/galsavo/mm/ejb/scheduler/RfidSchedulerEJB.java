// Stand-in for the maker's RfidSchedulerEJB: the bean behind the injected RfidSchedulerEJBLocal.
package si.galsavo.mm.ejb.scheduler;

import javax.ejb.Stateless;

@Stateless
public class RfidSchedulerEJB implements RfidSchedulerEJBLocal {
}
