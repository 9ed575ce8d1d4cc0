// Stand-in for the maker's Exchange: a cash-register exchange ("menjava") row of a payment record, on the stand-in EXCHANGE table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EXCHANGE")
public class Exchange {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idSaldkont;
	private Long idKupca;
	@Temporal(TemporalType.DATE)
	private Date datum;
	private String nRacuna;
	private BigDecimal zaPlacilo;

	public Exchange() {
	}

	public Exchange(Long idSaldkont, Long idKupca, Date datum, String nRacuna, BigDecimal zaPlacilo) {
		this.idSaldkont = idSaldkont;
		this.idKupca = idKupca;
		this.datum = datum;
		this.nRacuna = nRacuna;
		this.zaPlacilo = zaPlacilo;
	}

	public Long getId() {
		return id;
	}

	public void setIdKupca(Long idKupca) {
		this.idKupca = idKupca;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public void setNRacuna(String nRacuna) {
		this.nRacuna = nRacuna;
	}

	public void setZaPlacilo(BigDecimal zaPlacilo) {
		this.zaPlacilo = zaPlacilo;
	}
}
