// Stand-in for the maker's RfidCallerEJBLocal: starts the RFID movement check.
package si.galsavo.mm.ejb.rfid;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface RfidCallerEJBLocal {

	void checkRfidMovement(MarinaProxy proxy);
}
