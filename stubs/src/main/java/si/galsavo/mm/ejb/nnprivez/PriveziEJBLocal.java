// Stand-in for the maker's PriveziEJBLocal: injected by ContractService, no member is called.
package si.galsavo.mm.ejb.nnprivez;

import javax.ejb.Local;

@Local
public interface PriveziEJBLocal {
}
