// Stand-in for the maker's MarinaRestClient bean: only gives the injected interface a bean.
package si.galsavo.mm.ejb;

import javax.ejb.Stateless;

@Stateless
public class MarinaRestClient implements MarinaRestClientLocal {
}
