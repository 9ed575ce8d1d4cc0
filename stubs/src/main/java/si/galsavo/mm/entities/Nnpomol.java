// Stand-in for the maker's Nnpomol: a pier and the location it lies in, on the stand-in NNPOMOL table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NNPOMOL")
public class Nnpomol {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long nnlocationId;

	public Long getNnlocationId() {
		return nnlocationId;
	}
}
