// Stand-in for the maker's Nndrzave: the country codebook (code, description) on the stand-in NNDRZAVE table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNDRZAVE")
public class Nndrzave {

	@Id
	private String sifra;
	private String opis;

	public String getOpis() {
		return opis;
	}
}
