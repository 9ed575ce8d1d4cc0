// Stand-in for the maker's RightsEJBLocal: local view of the user rights lookup.
package si.galsavo.mm.ejb.user;

import java.util.Set;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nuser;

@Local
public interface RightsEJBLocal {
	Set<String> getAllRightsForUserInSet(Nuser user);
}
