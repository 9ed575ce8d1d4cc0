// Stand-in for the maker's SystemStatus entity: only its nested subsystem type is used (the RFID
// status calls, which the RfidEJB stand-in records), so no table stands behind it here.
package si.galsavo.mm.entities;

public class SystemStatus {

	public enum SystemStatusType {
		RFID
	}
}
