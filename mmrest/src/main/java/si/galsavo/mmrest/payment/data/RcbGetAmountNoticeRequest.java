/*
 * Jackson binds this from the bank's lookup call and skips undeclared properties. toString exposes
 * primaryId for log lines.
 */
package si.galsavo.mmrest.payment.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The bank asks what is to be paid for primaryId (the pump's group number).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RcbGetAmountNoticeRequest {

	private String primaryId;

	public RcbGetAmountNoticeRequest() {
	}

	public String getPrimaryId() {
		return primaryId;
	}

	public void setPrimaryId(String primaryId) {
		this.primaryId = primaryId;
	}

	@Override
	public String toString() {
		return "RcbGetAmountNoticeRequest [primaryId=" + primaryId + "]";
	}
}
