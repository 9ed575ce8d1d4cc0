// Stand-in for the maker's SObracun entity: a calculation line of a work order for an article
// (table SOBRACUN).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SOBRACUN")
public class SObracun {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idObracun;
	private Long delNalog;
	private String opis;
	private Long idArtikel;

	public Long getDelNalog() { return delNalog; }
	public String getOpis() { return opis; }
	public Long getIdArtikel() { return idArtikel; }
}
