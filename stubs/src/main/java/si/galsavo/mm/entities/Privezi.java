// Stand-in for the maker's Privezi entity: a vessel's berth assignment (table PRIVEZI); one made
// under a contract carries the contract's id in idPogodbe, a temporary one has none.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PRIVEZI")
@NamedQueries({
	@NamedQuery(name = "Privezi.getAllByIdPlovilaTemporary", query = "select p from Privezi p where p.idPlovila = :idPlovila and p.idPogodbe is null order by p.id"),
	@NamedQuery(name = "Privezi.getAllByIdPlovilaContract", query = "select p from Privezi p where p.idPlovila = :idPlovila and p.idPogodbe is not null order by p.id")
})
public class Privezi {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idPlovila;
	private Long idPrivez;
	private Long idPogodbe;

	public Privezi() {
	}

	public Privezi(Long idPlovila, Long idPrivez, Long idPogodbe) {
		this.idPlovila = idPlovila;
		this.idPrivez = idPrivez;
		this.idPogodbe = idPogodbe;
	}

	public Long getIdPrivez() { return idPrivez; }
}
