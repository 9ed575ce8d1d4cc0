/*
 * Carries a flag, a text message and a sum, filled either field by field or through the
 * two-argument constructor.
 */
package si.galsavo.mmrest.mymarina.data;

import java.math.BigDecimal;

/**
 * status is true when the customer has overdue invoices; amount is the overdue sum.
 */
public class OverdueMyMarina {

	private boolean status;
	private String message;
	private BigDecimal amount;

	public OverdueMyMarina() {
	}

	/**
	 * Leaves amount null, so an instance built this way has no sum unless setAmount follows.
	 */
	public OverdueMyMarina(boolean status, String message) {
		this.status = status;
		this.message = message;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
