// Stand-in for the maker's ContractEJBLocal: contract lists by filter and contract cancellation.
package si.galsavo.mm.ejb.contract;

import java.time.LocalDate;
import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.VPogodbe;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface ContractEJBLocal {
	List<VPogodbe> getVPogodbeFilterResultList(MarinaProxy proxy, VPogodbe filter, Object third);

	void cancelContract(MarinaProxy proxy, Long idPogodbe, LocalDate cancellationDate) throws CheckException;
}
