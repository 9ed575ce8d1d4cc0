// Stand-in for the maker's EmailTemplateEJBLocal: injected by MarinaRest, no member is called.
package si.galsavo.mm.ejb.email;

import javax.ejb.Local;

@Local
public interface EmailTemplateEJBLocal {
}
