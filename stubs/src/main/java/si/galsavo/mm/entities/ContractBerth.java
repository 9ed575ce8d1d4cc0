// Stand-in for the maker's ContractBerth: links a contract (idPogodbe) to a berth (idPrivez) on the stand-in CONTRACTBERTH table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONTRACTBERTH")
public class ContractBerth {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idPogodbe;
	private Long idPrivez;

	public Long getIdPogodbe() {
		return idPogodbe;
	}

	public Long getIdPrivez() {
		return idPrivez;
	}
}
