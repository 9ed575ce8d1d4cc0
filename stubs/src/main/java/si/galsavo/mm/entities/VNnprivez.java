// Stand-in for the maker's VNnprivez view: a berth with its object's and pier's names, here its own
// table VNNPRIVEZ whose rows carry the ids of NNPRIVEZ (active is "Y"/"N").
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VNNPRIVEZ")
public class VNnprivez {

	@Id
	private Long idPrivez;
	private String nPriveza;
	private String nnobjektOpis;
	private String nnpomolNaziv;
	private BigDecimal dolzina;
	private BigDecimal sirina;
	private BigDecimal visina;
	private BigDecimal globina;
	private String active;

	public Long getIdPrivez() { return idPrivez; }
	public String getNPriveza() { return nPriveza; }
	public String getNnobjektOpis() { return nnobjektOpis; }
	public String getNnpomolNaziv() { return nnpomolNaziv; }
	public BigDecimal getDolzina() { return dolzina; }
	public BigDecimal getSirina() { return sirina; }
	public BigDecimal getVisina() { return visina; }
	public BigDecimal getGlobina() { return globina; }
	public String getActive() { return active; }
}
