// Stand-in for the maker's EmailTemplateEJB: only gives the injected interface a bean.
package si.galsavo.mm.ejb.email;

import javax.ejb.Stateless;

@Stateless
public class EmailTemplateEJB implements EmailTemplateEJBLocal {
}
