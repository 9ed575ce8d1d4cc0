// Stand-in for the maker's CrystalToolsEJBLocal: injected by MarinaRest, no member is called.
package si.galsavo.mm.ejb.report;

import javax.ejb.Local;

@Local
public interface CrystalToolsEJBLocal {
}
