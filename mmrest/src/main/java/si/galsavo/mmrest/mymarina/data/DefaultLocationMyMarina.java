/*
 * Pairs an owner id with a location id through plain setters. Both stay null until set, and
 * nothing here checks them.
 */
package si.galsavo.mmrest.mymarina.data;

public class DefaultLocationMyMarina {

	private Long ownerId;
	private Long locationId;

	public DefaultLocationMyMarina() {
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}
}
