// Stand-in for the maker's OwnerCredentialEJB: customer login by username or e-mail with the password
// stored on the KUPCI row; a temporary password is stored on the row and its e-mail is recorded in
// STUB_CALL_LOG, never sent.
package si.galsavo.mm.ejb.kupci;

import java.security.SecureRandom;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.exceptions.LoginException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class OwnerCredentialEJB implements OwnerCredentialEJBLocal {

	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	@PersistenceContext
	private EntityManager em;

	@Override
	public Kupci login(MarinaProxy proxy, String username, String password) throws LoginException {
		Kupci kupec = checkUserNameInDatabase(proxy, username);
		if (kupec == null || kupec.getPassword() == null || !kupec.getPassword().equals(password)) {
			throw new LoginException("Wrong username or password!");
		}
		return kupec;
	}

	@Override
	public Kupci checkUserNameInDatabase(MarinaProxy proxy, String email) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT k FROM Kupci k WHERE k.username = :name OR k.email = :name ORDER BY k.id", Kupci.class)
				.setParameter("name", email));
	}

	@Override
	public boolean checkKupecHaveInternetPasswordSet(MarinaProxy proxy, Kupci kupec) {
		return kupec.getPassword() != null && !kupec.getPassword().isEmpty();
	}

	@Override
	public void createTemporaryPasswordForKupec(MarinaProxy proxy, Kupci kupec) {
		StringBuilder pwd = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			pwd.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		em.find(Kupci.class, kupec.getId()).setTempPassword(pwd.toString());
	}

	@Override
	public void sendTemporaryPasswordEmailToKupec(MarinaProxy proxy, Long idKupca) {
		Kupci kupec = em.find(Kupci.class, idKupca);
		StubCalls.record(em, "OwnerCredentialEJB", "sendTemporaryPasswordEmailToKupec", proxy.getUser(), idKupca, kupec.getEmail(), kupec.getTempPassword());
	}

	@Override
	public boolean checkIfTemporaryPasswordForKupecIsValid(MarinaProxy proxy, String email, String password) {
		Kupci kupec = checkUserNameInDatabase(proxy, email);
		return kupec != null && kupec.getTempPassword() != null && kupec.getTempPassword().equals(password);
	}

	// The temporary password is used up once the new password is saved.
	@Override
	public void savePasswordForKupec(MarinaProxy proxy, Kupci kupec, String password) {
		Kupci row = em.find(Kupci.class, kupec.getId());
		row.setPassword(password);
		row.setTempPassword(null);
	}
}
