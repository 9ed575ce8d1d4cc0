// Stand-in for the maker's PlovilaEJBLocal: vessel updates (temporary stay end, joining two vessels).
package si.galsavo.mm.ejb.plovila;

import javax.ejb.Local;

import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PlovilaMovementData;

@Local
public interface PlovilaEJBLocal {

	void updateBoatTemporaryDateTo(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void joinTwoVesselsIntoOne(MarinaProxy proxy, Long vesselId1, Long vesselId2) throws CheckException;
}
