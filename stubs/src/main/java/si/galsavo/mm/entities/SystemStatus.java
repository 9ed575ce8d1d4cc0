// Stand-in for the maker's SystemStatus entity: the status row of a subsystem, keyed by its type
// (table SYSTEMSTATUS).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SYSTEMSTATUS")
public class SystemStatus {

	public enum SystemStatusType {
		RFID
	}

	@Id
	private String tip;
}
