/*
 * Mutable holder for one assistance record's customer, boat, location, comment and assistance id,
 * with plain getters and setters that do no checks.
 */
package si.galsavo.mmrest.mymarina.data;

public class AssistanceMyMarina {

	/**
	 * The ids are boxed Long, so each stays null until its setter is called, and any value,
	 * including null, is accepted.
	 */
	private Long customerId;
	private Long boatId;
	/**
	 * The location text and locationId are stored separately, and neither setter updates the
	 * other.
	 */
	private String marinaLocation;
	private Long locationId;
	private String comment;
	private Long assistanceId;
	
	public Long getCustomerId() {
		return customerId;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public Long getBoatId() {
		return boatId;
	}
	public void setBoatId(Long boatId) {
		this.boatId = boatId;
	}
	public String getMarinaLocation() {
		return marinaLocation;
	}
	public void setMarinaLocation(String marinaLocation) {
		this.marinaLocation = marinaLocation;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public Long getAssistanceId() {
		return assistanceId;
	}
	public void setAssistanceId(Long assistanceId) {
		this.assistanceId = assistanceId;
	}
	public Long getLocationId() {
		return locationId;
	}
	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	
	
}
