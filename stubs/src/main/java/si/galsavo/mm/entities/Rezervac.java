// Stand-in for the maker's Rezervac entity: a customer's reservation over a period of days (table
// REZERVAC).
package si.galsavo.mm.entities;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REZERVAC")
public class Rezervac {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idKupca;
	private LocalDate datumOd;
	private LocalDate datumDo;
	// the boat, the contract (null for a temporary stay); storno is "Y" once cancelled
	private Long idPlovila;
	private Long idPogodbe;
	private String storno;
	private String komentar;

	public Long getId() { return id; }
}
