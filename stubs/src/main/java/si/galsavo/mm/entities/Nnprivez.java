// Stand-in for the maker's Nnprivez: a berth (object, berth number, pier in kategorija) on the stand-in NNPRIVEZ table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNPRIVEZ")
public class Nnprivez {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idPrivez;
	private String objekt;
	private String nPriveza;
	// id of the Nnpomol row
	private Long kategorija;

	public String getObjekt() {
		return objekt;
	}

	public String getNPriveza() {
		return nPriveza;
	}

	public Long getKategorija() {
		return kategorija;
	}
}
