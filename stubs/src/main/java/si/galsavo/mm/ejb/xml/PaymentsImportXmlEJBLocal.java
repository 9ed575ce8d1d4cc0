// Stand-in for the maker's PaymentsImportXmlEJBLocal: injected by the project, no member is called.
package si.galsavo.mm.ejb.xml;

import javax.ejb.Local;

@Local
public interface PaymentsImportXmlEJBLocal {
}
