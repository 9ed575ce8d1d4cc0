// Stand-in for the maker's UserCredentialEJB: back-office login and password rules on the stand-in NUSER rows
// (password, lockCount, passwordValidTo, mustChangePassword "Y"/"N"). A user is locked after 3 failed logins,
// a password has at least 8 characters and is valid for 90 days from when it is set.
package si.galsavo.mm.ejb.user;

import java.time.LocalDate;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.LoginException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class UserCredentialEJB implements UserCredentialEJBLocal {

	private static final int MAX_FAILED_LOGINS = 3;
	private static final int MIN_PASSWORD_LENGTH = 8;
	private static final int PASSWORD_VALID_DAYS = 90;

	@PersistenceContext
	private EntityManager em;

	@Override
	public Nuser login(MarinaProxy proxy, String username, String password, boolean flag) throws LoginException {
		Nuser user = find(username);
		if (user == null) {
			throw new LoginException("Unknown user " + username);
		}
		if (isLocked(user)) {
			throw new LoginException("User " + username + " is locked");
		}
		if (password == null || password.isBlank() || !password.equals(user.getPassword())) {
			user.setLockCount(lockCount(user) + 1);
			throw new LoginException("Wrong password for user " + username);
		}
		user.setLockCount(0);
		return user;
	}

	@Override
	public boolean setNewPasswordForUser(MarinaProxy proxy, String password) throws CheckException {
		Nuser user = find(proxy.getUser());
		if (user == null) {
			return false;
		}
		checkIfPasswordIsValid(proxy, password);
		user.setPassword(password);
		user.setPasswordValidTo(LocalDate.now().plusDays(PASSWORD_VALID_DAYS));
		user.setMustChangePassword(YesNoKey.NO.engVal());
		user.setLockCount(0);
		return true;
	}

	@Override
	public void setUserValuesAfterPasswordReset(MarinaProxy proxy, String value) throws CheckException {
		get(proxy.getUser()).setMustChangePassword(YesNoKey.YES.engVal());
	}

	@Override
	public boolean resetUsersLockCount(MarinaProxy proxy, String username) {
		Nuser user = find(username);
		if (user == null) {
			return false;
		}
		user.setLockCount(0);
		return true;
	}

	@Override
	public void checkIfPasswordIsValid(MarinaProxy proxy, String password) throws CheckException {
		if (password == null || password.trim().length() < MIN_PASSWORD_LENGTH) {
			throw new CheckException("The password must have at least " + MIN_PASSWORD_LENGTH + " characters!");
		}
		Nuser user = find(proxy.getUser());
		if (user != null && password.equals(user.getPassword())) {
			throw new CheckException("The new password must differ from the current one!");
		}
	}

	@Override
	public boolean checkIfPasswordExpired(MarinaProxy proxy, String username) throws CheckException {
		LocalDate validTo = get(username).getPasswordValidTo();
		return validTo != null && validTo.isBefore(LocalDate.now());
	}

	@Override
	public void increaseUsersIlegalPasswordLockingCounter(MarinaProxy proxy, String username) throws CheckException {
		Nuser user = get(username);
		user.setLockCount(lockCount(user) + 1);
	}

	@Override
	public boolean checkIfUserIsLocked(MarinaProxy proxy, String username) throws CheckException {
		return isLocked(get(username));
	}

	@Override
	public boolean checkIfUserMustChangePassword(MarinaProxy proxy, String username) throws CheckException {
		return YesNoKey.YES.engVal().equals(get(username).getMustChangePassword());
	}

	private Nuser find(String username) {
		return username == null ? null : em.find(Nuser.class, username);
	}

	private Nuser get(String username) throws CheckException {
		Nuser user = find(username);
		if (user == null) {
			throw new CheckException("User " + username + " not found!");
		}
		return user;
	}

	private static int lockCount(Nuser user) {
		return user.getLockCount() == null ? 0 : user.getLockCount();
	}

	private static boolean isLocked(Nuser user) {
		return lockCount(user) >= MAX_FAILED_LOGINS;
	}
}
