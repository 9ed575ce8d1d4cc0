// Stand-in for the maker's UserCredentialEJBLocal: local view of the back-office login, password and lock checks.
package si.galsavo.mm.ejb.user;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.LoginException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface UserCredentialEJBLocal {
	Nuser login(MarinaProxy proxy, String username, String password, boolean flag) throws LoginException;

	boolean setNewPasswordForUser(MarinaProxy proxy, String password) throws CheckException;

	void setUserValuesAfterPasswordReset(MarinaProxy proxy, String value) throws CheckException;

	boolean resetUsersLockCount(MarinaProxy proxy, String username);

	void checkIfPasswordIsValid(MarinaProxy proxy, String password) throws CheckException;

	boolean checkIfPasswordExpired(MarinaProxy proxy, String username) throws CheckException;

	void increaseUsersIlegalPasswordLockingCounter(MarinaProxy proxy, String username) throws CheckException;

	boolean checkIfUserIsLocked(MarinaProxy proxy, String username) throws CheckException;

	boolean checkIfUserMustChangePassword(MarinaProxy proxy, String username) throws CheckException;
}
