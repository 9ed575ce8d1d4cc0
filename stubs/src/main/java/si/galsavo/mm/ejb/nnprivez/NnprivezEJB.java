// Stand-in for the maker's NnprivezEJB: berth rows of the stand-in VNNPRIVEZ table by their ids.
package si.galsavo.mm.ejb.nnprivez;

import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.VNnprivez;

@Stateless
public class NnprivezEJB implements NnprivezEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public List<VNnprivez> getVNnprivezListByIdPrivezList(List<Long> idPrivezList) {
		// contracts without berths give an empty list, which an IN clause does not take
		if (idPrivezList.isEmpty()) {
			return Collections.emptyList();
		}
		return em.createQuery("SELECT v FROM VNnprivez v WHERE v.idPrivez IN :ids", VNnprivez.class).setParameter("ids", idPrivezList).getResultList();
	}
}
