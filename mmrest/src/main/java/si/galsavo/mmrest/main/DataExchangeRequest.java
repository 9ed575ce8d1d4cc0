/*
 * Reports the outcome for one exchange record through its identifier, a status and an error
 * message. All three are strings exposed both as public fields and through accessors, and each
 * starts as null.
 */
package si.galsavo.mmrest.main;

public class DataExchangeRequest {

	public String RecordId;
	public String RecordStatus;
	public String RecordErrorMessage;
	
	public String getRecordId() {
		return RecordId;
	}
	public void setRecordId(String recordId) {
		RecordId = recordId;
	}
	public String getRecordStatus() {
		return RecordStatus;
	}
	public void setRecordStatus(String recordStatus) {
		RecordStatus = recordStatus;
	}
	public String getRecordErrorMessage() {
		return RecordErrorMessage;
	}
	public void setRecordErrorMessage(String recordErrorMessage) {
		RecordErrorMessage = recordErrorMessage;
	}

	
}
