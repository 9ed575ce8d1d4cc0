// Stand-in for the maker's SGrupe entity: an article group with its ledger account (table SGRUPE).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SGRUPE")
public class SGrupe {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idGrupa;
	private String konto;

	public String getKonto() { return konto; }
}
