// Stand-in for the maker's DepartmentEJBLocal: local view of the user departments lookup.
package si.galsavo.mm.ejb.user;

import java.util.Set;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nuser;

@Local
public interface DepartmentEJBLocal {
	Set<Long> getAllDepartmentsForUserInSet(Nuser user);
}
