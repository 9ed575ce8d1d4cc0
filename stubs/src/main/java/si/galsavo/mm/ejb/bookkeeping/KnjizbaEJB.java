// Stand-in for the maker's KnjizbaEJB: the id of the NKNJIZBA row that books a record-type code.
package si.galsavo.mm.ejb.bookkeeping;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.util.QueryUtils;

@Stateless
public class KnjizbaEJB implements KnjizbaEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Long getNknjizbaIdBySaldkont(String recordTypeCode) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT n.id FROM Nknjizba n WHERE n.saldkont = :code ORDER BY n.id", Long.class)
				.setParameter("code", recordTypeCode));
	}
}
