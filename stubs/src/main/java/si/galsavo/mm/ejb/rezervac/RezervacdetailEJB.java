// Stand-in for the maker's RezervacdetailEJB: lists a reservation's REZERVACDETAIL rows.
package si.galsavo.mm.ejb.rezervac;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.RezervacDetail;

@Stateless
public class RezervacdetailEJB implements RezervacdetailEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public List<RezervacDetail> getAllRezervacDetailByIdRezervac(Long idRezervac) {
		return em.createQuery("SELECT d FROM RezervacDetail d WHERE d.idRezervac = :id ORDER BY d.id", RezervacDetail.class).setParameter("id", idRezervac)
				.getResultList();
	}
}
