// Stand-in for the maker's SEnote entity: a unit of measure and its base unit (table SENOTE).
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SENOTE")
public class SEnote {

	@Id
	private String idEnota;
	private String naziv;
	private String osnEnota;
	private String interniOpis;
	private BigDecimal razmerje;
	private BigDecimal osnKol;

	public void setIdEnota(String idEnota) { this.idEnota = idEnota; }
	public void setNaziv(String naziv) { this.naziv = naziv; }
	public void setOsnEnota(String osnEnota) { this.osnEnota = osnEnota; }
	public void setInterniOpis(String interniOpis) { this.interniOpis = interniOpis; }
	public void setRazmerje(BigDecimal razmerje) { this.razmerje = razmerje; }
	public void setOsnKol(BigDecimal osnKol) { this.osnKol = osnKol; }
}
