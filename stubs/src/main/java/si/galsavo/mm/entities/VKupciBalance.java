// Stand-in for the maker's VKupciBalance view: a customer's balance rows, here its own table
// VKUPCIBALANCE.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "VKUPCIBALANCE")
@NamedQueries({
	@NamedQuery(name = "VKupciBalance.getAllByKupciId", query = "select b from VKupciBalance b where b.kupciId = :kupciId order by b.id")
})
public class VKupciBalance {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long kupciId;
	private BigDecimal outstandingBalance;

	public BigDecimal getOutstandingBalance() { return outstandingBalance; }
}
