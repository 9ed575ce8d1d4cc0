// Stand-in for the maker's UsersEJB: the bean behind the injected UsersEJBLocal.
package si.galsavo.mm.ejb.user;

import javax.ejb.Stateless;

@Stateless
public class UsersEJB implements UsersEJBLocal {
}
