// Stand-in for the maker's PriveziEJB: only gives the injected interface a bean.
package si.galsavo.mm.ejb.nnprivez;

import javax.ejb.Stateless;

@Stateless
public class PriveziEJB implements PriveziEJBLocal {
}
