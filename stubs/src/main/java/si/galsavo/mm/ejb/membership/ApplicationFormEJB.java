// Stand-in for the maker's ApplicationFormEJB: there is no application form table, so the status
// change is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.membership;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.AppFormStatusChangeCheckData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class ApplicationFormEJB implements ApplicationFormEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void changeApplicationFormStatus(MarinaProxy proxy, Long id, String status, AppFormStatusChangeCheckData checkData) {
		StubCalls.record(em, "ApplicationFormEJB", "changeApplicationFormStatus", proxy.getUser(), id, status);
	}
}
