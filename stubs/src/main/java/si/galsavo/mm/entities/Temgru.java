// Stand-in for the maker's Temgru entity: a service group with its ledger account (table TEMGRU,
// keyed by the group code).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TEMGRU")
public class Temgru {

	@Id
	private String sifGrupe;
	private String kontoSit;

	public String getKontoSit() { return kontoSit; }
}
