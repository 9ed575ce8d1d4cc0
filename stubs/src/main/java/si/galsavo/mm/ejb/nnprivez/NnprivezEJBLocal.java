// Stand-in for the maker's NnprivezEJBLocal: berth lookups.
package si.galsavo.mm.ejb.nnprivez;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.VNnprivez;

@Local
public interface NnprivezEJBLocal {
	List<VNnprivez> getVNnprivezListByIdPrivezList(List<Long> idPrivezList);
}
