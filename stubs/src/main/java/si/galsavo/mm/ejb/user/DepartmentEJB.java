// Stand-in for the maker's DepartmentEJB: a user's departments are the comma-separated ids in the user's NUSER.departments column.
package si.galsavo.mm.ejb.user;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.ejb.Stateless;

import si.galsavo.mm.entities.Nuser;

@Stateless
public class DepartmentEJB implements DepartmentEJBLocal {

	@Override
	public Set<Long> getAllDepartmentsForUserInSet(Nuser user) {
		if (user == null || user.getDepartments() == null) {
			return new TreeSet<>();
		}
		return Arrays.stream(user.getDepartments().split(",")).map(String::trim).filter(d -> !d.isEmpty()).map(Long::valueOf)
				.collect(Collectors.toCollection(TreeSet::new));
	}
}
