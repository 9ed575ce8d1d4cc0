// Stand-in for the maker's EnquiryEJB: reads and stores ENQUIRY rows.
package si.galsavo.mm.ejb.enquiry;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.Enquiry;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class EnquiryEJB implements EnquiryEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Enquiry getEnquiryByIdKupca(Long idKupca) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT e FROM Enquiry e WHERE e.idKupca = :idKupca ORDER BY e.id DESC", Enquiry.class)
				.setParameter("idKupca", idKupca));
	}

	// merge inserts a new enquiry (no id yet) and updates a found one
	@Override
	public void insertOrUpdateEnquiry(MarinaProxy proxy, Enquiry enquiry) {
		em.merge(enquiry);
	}
}
