// Stand-in for the maker's ContractBerthEJBLocal: the berths of contracts.
package si.galsavo.mm.ejb.contract;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.ContractBerth;

@Local
public interface ContractBerthEJBLocal {
	List<ContractBerth> getAllBerthsForContracts(List<Long> contractIds);
}
