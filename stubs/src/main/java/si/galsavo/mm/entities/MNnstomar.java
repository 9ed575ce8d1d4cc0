// Stand-in for the maker's MNnstomar: the service codebook (code, description, tax, gross unit price) on the stand-in MNNSTOMAR table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MNNSTOMAR")
public class MNnstomar {

	@Id
	private String sifra;
	private String opis;
	private Long idDavek;
	private BigDecimal davek;
	private BigDecimal cena;

	public String getOpis() {
		return opis;
	}

	public Long getIdDavek() {
		return idDavek;
	}

	public BigDecimal getDavek() {
		return davek;
	}

	public BigDecimal getCena() {
		return cena;
	}
}
