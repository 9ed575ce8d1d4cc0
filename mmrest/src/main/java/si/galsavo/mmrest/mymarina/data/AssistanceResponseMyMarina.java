/*
 * Mutable holder for a status, an assistance id and a message, with a no-argument constructor, an
 * all-fields constructor and plain accessors.
 */
package si.galsavo.mmrest.mymarina.data;

public class AssistanceResponseMyMarina {

	private String status;
	private Long idAssistance;
	private String message;

	public AssistanceResponseMyMarina() {
	}
	
	/**
	 * Stores the three values as given, with no checks, so any of them may be null.
	 */
	public AssistanceResponseMyMarina(String status, Long idAssistance, String message) {
		this.status = status;
		this.idAssistance = idAssistance;
		this.message = message;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getIdAssistance() {
		return idAssistance;
	}

	public void setIdAssistance(Long idAssistance) {
		this.idAssistance = idAssistance;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
