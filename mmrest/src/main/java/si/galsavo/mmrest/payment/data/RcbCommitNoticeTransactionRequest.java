/*
 * Jackson binds this from the bank's commit notice; properties it does not declare are skipped
 * instead of failing the whole request.
 */
package si.galsavo.mmrest.payment.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;

/**
 * The bank reports that amountNo was paid for primaryId (the pump's group number).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RcbCommitNoticeTransactionRequest {

	private String primaryId;
	/**
	 * BigDecimal keeps the paid amount exact, with no binary rounding, and is null when the notice
	 * omits it.
	 */
	private BigDecimal amountNo;

	public RcbCommitNoticeTransactionRequest() {
	}

	public String getPrimaryId() {
		return primaryId;
	}

	public void setPrimaryId(String primaryId) {
		this.primaryId = primaryId;
	}

	public BigDecimal getAmountNo() {
		return amountNo;
	}

	public void setAmountNo(BigDecimal amountNo) {
		this.amountNo = amountNo;
	}

	@Override
	public String toString() {
		return "RcbCommitNoticeTransactionRequest [primaryId=" + primaryId + ", amountNo=" + amountNo + "]";
	}
}
