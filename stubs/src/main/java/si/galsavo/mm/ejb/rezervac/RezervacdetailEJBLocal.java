// Stand-in for the maker's RezervacdetailEJBLocal: the berths of a reservation.
package si.galsavo.mm.ejb.rezervac;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.RezervacDetail;

@Local
public interface RezervacdetailEJBLocal {

	List<RezervacDetail> getAllRezervacDetailByIdRezervac(Long idRezervac);
}
