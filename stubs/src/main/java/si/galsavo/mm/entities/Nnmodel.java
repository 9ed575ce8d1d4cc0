// Stand-in for the maker's Nnmodel: the boat model codebook (code, description) on the stand-in NNMODEL table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNMODEL")
public class Nnmodel {

	@Id
	private String sifra;
	private String opis;

	public String getOpis() {
		return opis;
	}
}
