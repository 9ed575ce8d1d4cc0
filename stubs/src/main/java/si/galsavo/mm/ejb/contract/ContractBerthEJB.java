// Stand-in for the maker's ContractBerthEJB: the CONTRACTBERTH rows of the given contracts.
package si.galsavo.mm.ejb.contract;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.ContractBerth;

@Stateless
public class ContractBerthEJB implements ContractBerthEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public List<ContractBerth> getAllBerthsForContracts(List<Long> contractIds) {
		return em.createQuery("SELECT c FROM ContractBerth c WHERE c.idPogodbe IN :ids", ContractBerth.class).setParameter("ids", contractIds).getResultList();
	}
}
