// Stand-in for the maker's Nnvalute: the currency codebook (code, decimal places, active flag) on the stand-in NNVALUTE table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNVALUTE")
public class Nnvalute {

	@Id
	private String oznaka;
	private Integer decimalke;
	private String act;

	public Integer getDecimalke() {
		return decimalke;
	}
}
