// Stand-in for the maker's SDavek entity: a tax rate with its code in the external ledger (table
// SDAVEK).
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SDAVEK")
public class SDavek {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idDavek;
	private String extId;
	private BigDecimal stopnja;

	public String getExtId() { return extId; }
	public BigDecimal getStopnja() { return stopnja; }
}
