// Stand-in for the maker's UsersEJBLocal: injected by the project, no member is called.
package si.galsavo.mm.ejb.user;

import javax.ejb.Local;

@Local
public interface UsersEJBLocal {
}
