// Stand-in for the maker's MarinaRestClientLocal: injected by MarinaRest, no member is called.
package si.galsavo.mm.ejb;

import javax.ejb.Local;

@Local
public interface MarinaRestClientLocal {
}
