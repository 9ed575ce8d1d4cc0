/*
 * Reply bean for MyMarina calls, built with two or three values, or empty and then filled through
 * the setters.
 */
package si.galsavo.mmrest.mymarina.data;

/**
 * Status ("ok" or "error"), a message and, where the call concerns one record, its id.
 */
public class ResponseMyMarina {

	private String status;
	private String message;
	private Long id;

	public ResponseMyMarina() {
	}

	public ResponseMyMarina(String status, String message) {
		this.status = status;
		this.message = message;
	}

	/**
	 * Use this form when the reply concerns one record, so its id travels with the status and
	 * message.
	 */
	public ResponseMyMarina(String status, String message, Long id) {
		this.status = status;
		this.message = message;
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
