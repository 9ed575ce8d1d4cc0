// Stand-in for the maker's Nuser: a back-office user (id = user name) with register, warehouse and the login
// data (password, lock counter, password expiry, must-change flag) on the stand-in NUSER table.
package si.galsavo.mm.entities;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NUSER")
public class Nuser {

	@Id
	private String username;
	private Integer nBlagajne;
	private String currentWarehouseId;
	private String password;
	private Integer lockCount;
	private LocalDate passwordValidTo;
	private String mustChangePassword;
	// comma-separated right codes and department ids, read by the stand-in RightsEJB and DepartmentEJB
	private String rights;
	private String departments;

	public Integer getnBlagajne() {
		return nBlagajne;
	}

	public String getCurrentWarehouseId() {
		return currentWarehouseId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getLockCount() {
		return lockCount;
	}

	public void setLockCount(Integer lockCount) {
		this.lockCount = lockCount;
	}

	public LocalDate getPasswordValidTo() {
		return passwordValidTo;
	}

	public void setPasswordValidTo(LocalDate passwordValidTo) {
		this.passwordValidTo = passwordValidTo;
	}

	public String getMustChangePassword() {
		return mustChangePassword;
	}

	public void setMustChangePassword(String mustChangePassword) {
		this.mustChangePassword = mustChangePassword;
	}

	public String getRights() {
		return rights;
	}

	public String getDepartments() {
		return departments;
	}
}
