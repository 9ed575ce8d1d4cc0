// Stand-in for the maker's MStomarViri: the service-source codebook (code, kind) on the stand-in MSTOMARVIRI table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "MSTOMARVIRI")
@NamedQueries({
	@NamedQuery(name = "MStomarViri.listAll", query = "SELECT v FROM MStomarViri v ORDER BY v.idStomarViri"),
	@NamedQuery(name = "MStomarViri.findByIdStomarViri", query = "SELECT v FROM MStomarViri v WHERE v.idStomarViri = :idstomarviri")
})
public class MStomarViri {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idStomarViri;
	private String sifra;
	private String vrsta;

	public Long getIdStomarViri() {
		return idStomarViri;
	}

	public String getSifra() {
		return sifra;
	}

	public String getVrsta() {
		return vrsta;
	}
}
