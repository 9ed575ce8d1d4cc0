// Stand-in for the maker's MDeNa: a work order (number, profit centre) on the stand-in MDENA table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "MDENA")
@NamedQuery(name = "MDeNa.getAllByStevilka", query = "SELECT d FROM MDeNa d WHERE d.stevilka = :stevilka ORDER BY d.idDn")
public class MDeNa {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idDn;
	private String stevilka;
	// id of the Nnpc row
	private Long profitniCenter;

	public Long getIdDn() {
		return idDn;
	}

	public String getStevilka() {
		return stevilka;
	}

	public Long getProfitniCenter() {
		return profitniCenter;
	}
}
