// Stand-in for the maker's RezervacDetail entity: a berth of a reservation (table REZERVACDETAIL).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REZERVACDETAIL")
public class RezervacDetail {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idRezervac;
	private Long idPrivez;

	public Long getIdPrivez() { return idPrivez; }
}
