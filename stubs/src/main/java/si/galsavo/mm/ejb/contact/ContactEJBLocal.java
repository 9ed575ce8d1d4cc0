// Stand-in for the maker's ContactEJBLocal: the contact-us e-mail.
package si.galsavo.mm.ejb.contact;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.ContactData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface ContactEJBLocal {
	void createAndSentContactUsEmail(MarinaProxy proxy, ContactData contactData);
}
