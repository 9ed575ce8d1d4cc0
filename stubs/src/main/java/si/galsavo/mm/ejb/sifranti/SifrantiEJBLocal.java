// Stand-in for the maker's SifrantiEJBLocal: local view of the generic codebook lookups.
package si.galsavo.mm.ejb.sifranti;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.CodelistData;

@Local
public interface SifrantiEJBLocal {
	List<CodelistData> getCodeListDataByFilterData(String tableName, Long locationId, boolean locationCanBeEmpty, boolean active, String orderByColumnName)
			throws CheckException;

	Nnlocation getNnlocationBySifraOrOpis(String sifraOrOpis);
}
