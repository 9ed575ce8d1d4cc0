// Stand-in for the maker's EmailTemplateCallerEJB: e-mail is never sent; the request is recorded in
// STUB_CALL_LOG.
package si.galsavo.mm.ejb.email;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.EmailTemplateData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class EmailTemplateCallerEJB implements EmailTemplateCallerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void insertEmailsToSendOnUserExecution(MarinaProxy proxy, EmailTemplateData template, boolean flag) {
		StubCalls.record(em, "EmailTemplateCallerEJB", "insertEmailsToSendOnUserExecution", proxy.getUser(), template, flag);
	}
}
