// Stand-in for the maker's CrystalToolsEJB: the bean behind CrystalToolsEJBLocal, which nothing calls.
package si.galsavo.mm.ejb.report;

import javax.ejb.Stateless;

@Stateless
public class CrystalToolsEJB implements CrystalToolsEJBLocal {
}
