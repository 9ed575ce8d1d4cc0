/*
 * Reply sent to the bank. code can be set only through the constructor, while message and amountNo
 * can be changed later.
 */
package si.galsavo.mmrest.payment.data;

import java.math.BigDecimal;

/**
 * code 0 is success, any other code an error told in message; amountNo is the amount to pay.
 */
public class RcbServiceResponseData {

	private int code;
	private String message;
	private BigDecimal amountNo;

	/**
	 * Leaves code at 0, so an empty instance already reads as success.
	 */
	public RcbServiceResponseData() {
	}

	public RcbServiceResponseData(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public BigDecimal getAmountNo() {
		return amountNo;
	}

	public void setAmountNo(BigDecimal amountNo) {
		this.amountNo = amountNo;
	}
}
