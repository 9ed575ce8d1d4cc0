// Stand-in for the maker's Param: the global parameters row (home currency) on the stand-in PARAM table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARAM")
public class Param {

	@Id
	private Long id;
	private String domacavaluta;

	public String getDomacavaluta() {
		return domacavaluta;
	}
}
