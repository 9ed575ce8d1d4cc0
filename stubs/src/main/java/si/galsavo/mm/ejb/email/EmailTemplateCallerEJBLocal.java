// Stand-in for the maker's EmailTemplateCallerEJBLocal: e-mails from a template on the user's request.
package si.galsavo.mm.ejb.email;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.EmailTemplateData;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface EmailTemplateCallerEJBLocal {
	void insertEmailsToSendOnUserExecution(MarinaProxy proxy, EmailTemplateData template, boolean flag);
}
