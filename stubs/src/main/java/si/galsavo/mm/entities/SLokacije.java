// Stand-in for the maker's SLokacije entity: a warehouse and the marina location it belongs to
// (table SLOKACIJE).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SLOKACIJE")
@NamedQueries({
	@NamedQuery(name = "SLokacije.getAllByNnlocationId", query = "select l from SLokacije l where l.nnlocationId = :nnlocationId order by l.idLokacija")
})
public class SLokacije {

	@Id
	private String idLokacija;
	private Long nnlocationId;

	public String getIdLokacija() { return idLokacija; }
}
