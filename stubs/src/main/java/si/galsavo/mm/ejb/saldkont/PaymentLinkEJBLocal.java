// Stand-in for the maker's PaymentLinkEJBLocal: injected by MarinaRest, no member is called.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Local;

@Local
public interface PaymentLinkEJBLocal {
}
