// Stand-in for the maker's KnjizbaEJBLocal: booking-type lookups.
package si.galsavo.mm.ejb.bookkeeping;

import javax.ejb.Local;

@Local
public interface KnjizbaEJBLocal {
	Long getNknjizbaIdBySaldkont(String recordTypeCode);
}
