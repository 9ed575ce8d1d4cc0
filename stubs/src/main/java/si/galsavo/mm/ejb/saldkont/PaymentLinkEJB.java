// Stand-in for the maker's PaymentLinkEJB: the bean behind PaymentLinkEJBLocal, which nothing calls.
package si.galsavo.mm.ejb.saldkont;

import javax.ejb.Stateless;

@Stateless
public class PaymentLinkEJB implements PaymentLinkEJBLocal {
}
