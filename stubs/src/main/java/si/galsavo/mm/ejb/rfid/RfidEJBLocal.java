// Stand-in for the maker's RfidEJBLocal: RFID tag movements and the RFID system status.
package si.galsavo.mm.ejb.rfid;

import javax.ejb.Local;

import si.galsavo.mm.entities.SystemStatus;

@Local
public interface RfidEJBLocal {

	void performActionOnTagMovement(Integer intParam, String strParam);

	void systemUp(SystemStatus.SystemStatusType type);

	void systemCheckpoint(SystemStatus.SystemStatusType type);
}
