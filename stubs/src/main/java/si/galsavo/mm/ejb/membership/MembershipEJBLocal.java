// Stand-in for the maker's MembershipEJBLocal: membership type changes.
package si.galsavo.mm.ejb.membership;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface MembershipEJBLocal {
	void changeMembershipType(MarinaProxy proxy, Long id, String membershipType);
}
