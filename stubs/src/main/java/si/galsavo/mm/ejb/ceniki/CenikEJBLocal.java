// Stand-in for the maker's CenikEJBLocal: price lookups.
package si.galsavo.mm.ejb.ceniki;

import javax.ejb.Local;

import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PriceData;
import si.galsavo.mm.utils.data.PriceSelectData;

@Local
public interface CenikEJBLocal {
	PriceData getPrice(MarinaProxy proxy, PriceSelectData select) throws CheckException;
}
