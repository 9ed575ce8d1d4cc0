// Stand-in for the maker's ServisPlanEJBLocal: the service plan (work orders planned in time slots).
package si.galsavo.mm.ejb.planiranje;

import javax.ejb.Local;

import si.galsavo.mm.entities.ServisPlan;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.MarinaRestData;

@Local
public interface ServisPlanEJBLocal {

	String calculateServisPlan(MarinaProxy proxy, String json) throws CheckException;

	String addDelovniNalogToPlan(long id, MarinaRestData data) throws CheckException;

	String deleteDelovniNalogFromPlan(Long id);

	String getServisParam(Long id) throws CheckException;

	String mannuallyChangePlan(MarinaProxy proxy, ServisPlan plan);

	void initPlan(Long departmentId);

	void listPlan();
}
