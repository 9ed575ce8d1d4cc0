// Stand-in for the maker's OwnerCredentialEJBLocal: customer (owner) portal credentials.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Local;

import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.exceptions.LoginException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface OwnerCredentialEJBLocal {
	Kupci login(MarinaProxy proxy, String username, String password) throws LoginException;

	Kupci checkUserNameInDatabase(MarinaProxy proxy, String email);

	boolean checkKupecHaveInternetPasswordSet(MarinaProxy proxy, Kupci kupec);

	void createTemporaryPasswordForKupec(MarinaProxy proxy, Kupci kupec);

	void sendTemporaryPasswordEmailToKupec(MarinaProxy proxy, Long idKupca);

	boolean checkIfTemporaryPasswordForKupecIsValid(MarinaProxy proxy, String email, String password);

	void savePasswordForKupec(MarinaProxy proxy, Kupci kupec, String password);
}
