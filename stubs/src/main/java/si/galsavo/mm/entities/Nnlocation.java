// Stand-in for the maker's Nnlocation: a marina location (code, description, company, profit centre, active flag)
// on the stand-in NNLOCATION table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "NNLOCATION")
@NamedQueries({
	@NamedQuery(name = "Nnlocation.getAllActive", query = "SELECT l FROM Nnlocation l WHERE l.act = 'Y' ORDER BY l.id"),
	@NamedQuery(name = "Nnlocation.getAllActiveByProfitCenter", query = "SELECT l FROM Nnlocation l WHERE l.act = 'Y' AND l.profitCenter = :profitCenter ORDER BY l.id")
})
public class Nnlocation {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String sifra;
	private String opis;
	private Long nnfirmaId;
	private String profitCenter;
	private String act;

	public Long getId() {
		return id;
	}

	public String getOpis() {
		return opis;
	}

	public Long getNnfirmaId() {
		return nnfirmaId;
	}

	public String getProfitCenter() {
		return profitCenter;
	}
}
