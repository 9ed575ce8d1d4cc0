// Stand-in for the maker's ContractEJB: VPOGODBE rows matching the filter's set fields; a cancel
// marks the contract CANCELLED with its cancellation date.
package si.galsavo.mm.ejb.contract;

import java.time.LocalDate;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import si.galsavo.mm.entities.VPogodbe;
import si.galsavo.mm.enums.NnstatpogType;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class ContractEJB implements ContractEJBLocal {

	@PersistenceContext
	private EntityManager em;

	// The third argument is always null in the callers.
	@Override
	public List<VPogodbe> getVPogodbeFilterResultList(MarinaProxy proxy, VPogodbe filter, Object third) {
		boolean exclude = filter.getStatusExcludeList() != null && !filter.getStatusExcludeList().isEmpty();
		StringBuilder jpql = new StringBuilder("SELECT v FROM VPogodbe v WHERE 1 = 1");
		if (filter.getIdLastnika() != null) {
			jpql.append(" AND v.idLastnika = :idLastnika");
		}
		if (filter.getIdPlovila() != null) {
			jpql.append(" AND v.idPlovila = :idPlovila");
		}
		if (filter.getNnlocationId() != null) {
			jpql.append(" AND v.nnlocationId = :nnlocationId");
		}
		if (exclude) {
			jpql.append(" AND (v.status IS NULL OR v.status NOT IN :exclude)");
		}
		TypedQuery<VPogodbe> q = em.createQuery(jpql.append(" ORDER BY v.idPogodbe").toString(), VPogodbe.class);
		if (filter.getIdLastnika() != null) {
			q.setParameter("idLastnika", filter.getIdLastnika());
		}
		if (filter.getIdPlovila() != null) {
			q.setParameter("idPlovila", filter.getIdPlovila());
		}
		if (filter.getNnlocationId() != null) {
			q.setParameter("nnlocationId", filter.getNnlocationId());
		}
		if (exclude) {
			q.setParameter("exclude", filter.getStatusExcludeList());
		}
		return q.getResultList();
	}

	@Override
	public void cancelContract(MarinaProxy proxy, Long idPogodbe, LocalDate cancellationDate) throws CheckException {
		int n = em.createQuery("UPDATE VPogodbe v SET v.status = :status, v.datumPrekinitve = :date WHERE v.idPogodbe = :id")
				.setParameter("status", NnstatpogType.CANCELLED.getCode()).setParameter("date", cancellationDate).setParameter("id", idPogodbe).executeUpdate();
		if (n == 0) {
			throw new CheckException("Contract " + idPogodbe + " not found!");
		}
	}
}
