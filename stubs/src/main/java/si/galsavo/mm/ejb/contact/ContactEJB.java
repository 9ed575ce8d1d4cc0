// Stand-in for the maker's ContactEJB: the contact-us e-mail is never sent, it is recorded in
// STUB_CALL_LOG.
package si.galsavo.mm.ejb.contact;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.ContactData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class ContactEJB implements ContactEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createAndSentContactUsEmail(MarinaProxy proxy, ContactData contactData) {
		StubCalls.record(em, "ContactEJB", "createAndSentContactUsEmail", proxy.getUser(), contactData);
	}
}
