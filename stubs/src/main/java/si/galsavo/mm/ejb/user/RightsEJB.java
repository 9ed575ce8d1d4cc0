// Stand-in for the maker's RightsEJB: a user's rights are the comma-separated codes in the user's NUSER.rights column.
package si.galsavo.mm.ejb.user;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.ejb.Stateless;

import si.galsavo.mm.entities.Nuser;

@Stateless
public class RightsEJB implements RightsEJBLocal {

	@Override
	public Set<String> getAllRightsForUserInSet(Nuser user) {
		if (user == null || user.getRights() == null) {
			return new TreeSet<>();
		}
		return Arrays.stream(user.getRights().split(",")).map(String::trim).filter(r -> !r.isEmpty()).collect(Collectors.toCollection(TreeSet::new));
	}
}
