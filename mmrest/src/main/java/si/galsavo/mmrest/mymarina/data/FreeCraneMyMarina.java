/*
 * Holds one crane availability slot: an id, a start and end LocalDateTime, a String crane id, a
 * secondary Long id and a description. LaunchBoatMyMarina carries one of these as its selected
 * crane. Both time getters bind through LocalDateTimeAdapter for XML.
 */
package si.galsavo.mmrest.mymarina.data;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.util.LocalDateTimeAdapter;

public class FreeCraneMyMarina {
  
	private Long id;
	
	private LocalDateTime freeTimeFrom;
	private LocalDateTime freeTimeTo;
	
	private String freeCraneId;
	private Long freeCraneSecondaryId;
	private String freeCraneDescription;
	
	public FreeCraneMyMarina() {
		
	}

	/**
	 * Stores all six values as given. Nothing checks that freeTimeFrom comes before freeTimeTo or
	 * that any value is non-null.
	 */
	public FreeCraneMyMarina(Long id, LocalDateTime freeTimeFrom, LocalDateTime freeTimeTo, String freeCraneId, Long freeCraneSecondaryId, String freeCraneDescription) {
		this.id = id;
		this.freeTimeFrom = freeTimeFrom;
		this.freeTimeTo = freeTimeTo;
		this.freeCraneId = freeCraneId;
		this.freeCraneSecondaryId = freeCraneSecondaryId;
		this.freeCraneDescription = freeCraneDescription;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * JAXB converts this LocalDateTime with LocalDateTimeAdapter, and getFreeTimeTo carries the
	 * same annotation.
	 */
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	public LocalDateTime getFreeTimeFrom() {
		return freeTimeFrom;
	}

	public void setFreeTimeFrom(LocalDateTime freeTimeFrom) {
		this.freeTimeFrom = freeTimeFrom;
	}

	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	public LocalDateTime getFreeTimeTo() {
		return freeTimeTo;
	}

	public void setFreeTimeTo(LocalDateTime freeTimeTo) {
		this.freeTimeTo = freeTimeTo;
	}

	public String getFreeCraneId() {
		return freeCraneId;
	}

	public void setFreeCraneId(String freeCraneId) {
		this.freeCraneId = freeCraneId;
	}

	public Long getFreeCraneSecondaryId() {
		return freeCraneSecondaryId;
	}

	public void setFreeCraneSecondaryId(Long freeCraneSecondaryId) {
		this.freeCraneSecondaryId = freeCraneSecondaryId;
	}

	public String getFreeCraneDescription() {
		return freeCraneDescription;
	}

	public void setFreeCraneDescription(String freeCraneDescription) {
		this.freeCraneDescription = freeCraneDescription;
	}
}
