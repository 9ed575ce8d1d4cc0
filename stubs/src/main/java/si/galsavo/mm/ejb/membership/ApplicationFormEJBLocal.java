// Stand-in for the maker's ApplicationFormEJBLocal: membership application form status.
package si.galsavo.mm.ejb.membership;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.AppFormStatusChangeCheckData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface ApplicationFormEJBLocal {
	void changeApplicationFormStatus(MarinaProxy proxy, Long id, String status, AppFormStatusChangeCheckData checkData);
}
