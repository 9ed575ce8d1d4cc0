/*
 * Launch request payload for a customer's boat: location, launch type and service, a date, a
 * comment, an optional engine flush flag, the chosen crane slot as FreeCraneMyMarina and a list of
 * extra service strings. The date getter binds through LocalDateAdapter. The engine flag has a
 * null-safe reader next to its raw getter.
 */
package si.galsavo.mmrest.mymarina.data;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.util.LocalDateAdapter;

public class LaunchBoatMyMarina {

	private Long customerId;
	private Long boatId;
	private String marinaLocation;
	private Long locationId;
	private String launchType;
	private LocalDate date;
	private String launchService;
	private String comment;
	private Boolean engineFlush;
	/**
	 * Nested crane slot; null until set, as no constructor fills it.
	 */
	private FreeCraneMyMarina selectedCraneData;
	/**
	 * The property name keeps this spelling in getter and setter, so the bound name is
	 * aditionalServices.
	 */
	private List<String> aditionalServices;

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

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getLaunchType() {
		return launchType;
	}

	public void setLaunchType(String launchType) {
		this.launchType = launchType;
	}

	/**
	 * JAXB converts this date with LocalDateAdapter.
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getDate() {
		return date;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public String getLaunchService() {
		return launchService;
	}

	public void setLaunchService(String launchService) {
		this.launchService = launchService;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public FreeCraneMyMarina getSelectedCraneData() {
		return selectedCraneData;
	}

	public void setSelectedCraneData(FreeCraneMyMarina selectedCraneData) {
		this.selectedCraneData = selectedCraneData;
	}

	public List<String> getAditionalServices() {
		return aditionalServices;
	}

	public void setAditionalServices(List<String> aditionalServices) {
		this.aditionalServices = aditionalServices;
	}

	/**
	 * Null-safe reading of the flag: null and false both give false, and only an explicit true
	 * gives true. getEngineFlush below still returns the raw value, which may be null.
	 */
	public Boolean isEngineFlush() {
		// The nonNull check must come first, because unboxing a null Boolean throws
		// NullPointerException.
		if (Objects.nonNull(engineFlush) && engineFlush) {
			return true;
		}
		return false;
	}

	public Boolean getEngineFlush() {
		return engineFlush;
	}

	public void setEngineFlush(Boolean engineFlush) {
		this.engineFlush = engineFlush;
	}
}
