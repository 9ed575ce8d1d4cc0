// Stand-in for the maker's OwnerActivityEJBLocal: an owner's default mail activities.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface OwnerActivityEJBLocal {
	void createDefaultOwnerMailActivities(MarinaProxy proxy, Long id);
}
