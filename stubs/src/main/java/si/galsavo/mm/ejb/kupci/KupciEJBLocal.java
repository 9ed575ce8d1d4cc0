// Stand-in for the maker's KupciEJBLocal: customer lookups and the joining of two owners.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Local;

import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface KupciEJBLocal {
	Kupci getByMeterExtId(String meterExtId);

	Kupci getByEmail(String email);

	void joinTwoOwnersIntoOne(MarinaProxy proxy, Long ownerId1, Long ownerId2) throws CheckException;
}
