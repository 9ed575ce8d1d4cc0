// Stand-in for the maker's Nntip: the boat type codebook (code, description) on the stand-in NNTIP table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNTIP")
public class Nntip {

	@Id
	private String sifra;
	private String opis;

	public String getOpis() {
		return opis;
	}
}
