// Stand-in for the maker's Nnpc: the profit-centre codebook (the code sent to NAV) on the stand-in NNPC table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNPC")
public class Nnpc {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String profitniCenter;

	public String getProfitniCenter() {
		return profitniCenter;
	}
}
