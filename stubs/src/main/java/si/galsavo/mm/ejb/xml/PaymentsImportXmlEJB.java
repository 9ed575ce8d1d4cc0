// Stand-in for the maker's PaymentsImportXmlEJB: the bean behind the injected PaymentsImportXmlEJBLocal.
package si.galsavo.mm.ejb.xml;

import javax.ejb.Stateless;

@Stateless
public class PaymentsImportXmlEJB implements PaymentsImportXmlEJBLocal {
}
