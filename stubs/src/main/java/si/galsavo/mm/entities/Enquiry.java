// Stand-in for the maker's Enquiry: a customer's enquiry with the boat location asked for, on the stand-in ENQUIRY table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ENQUIRY")
public class Enquiry {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idKupca;
	private Long boatLocationId;

	public void setIdKupca(Long idKupca) {
		this.idKupca = idKupca;
	}

	public Long getBoatLocationId() {
		return boatLocationId;
	}

	public void setBoatLocationId(Long boatLocationId) {
		this.boatLocationId = boatLocationId;
	}
}
