/*
 * Contract record mapped from a VPogodbe view entity, with an optional list of Berth records
 * attached afterwards. The constructor copies ids, number, status and boat name directly and keeps
 * dates as LocalDate. Each date getter carries LocalDateAdapter for XML binding.
 */
package si.galsavo.mmrest.mymarina.data;

import java.time.LocalDate;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.entities.VPogodbe;
import si.galsavo.mm.util.LocalDateAdapter;

public class Contract {

	private Long contractId;
	private Long customerId;
	private Long boatId;
	private String number;
	private LocalDate dateFrom;
	private LocalDate dateTo;
	private LocalDate dateCreated;
	private LocalDate cancellationDate;
	private String status;
	private String boatName;
	private List<Berth> berths;

	public Contract() {
	}

	/**
	 * Fills every field except berths, which stays null until setBerths is called. A null contract
	 * throws NullPointerException.
	 */
	public Contract(VPogodbe contract) {
		this.contractId = contract.getIdPogodbe();
		this.customerId = contract.getIdLastnika();
		this.boatId = contract.getIdPlovila();
		this.number = contract.getnPogodbe();
		this.dateFrom = contract.getDatumZacetka();
		this.dateTo = contract.getDatumKonca();
		// Only the creation date is converted, with toLocalDate(). The null check turns a missing
		// creation date into null instead of a NullPointerException. The other three dates are
		// already LocalDate and are copied as they are.
		this.dateCreated = contract.getDatumKreiranja() != null ? contract.getDatumKreiranja().toLocalDate() : null;
		this.cancellationDate = contract.getDatumPrekinitve();
		this.status = contract.getStatusOpis();
		this.boatName = contract.getPlovilaIme();
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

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

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * JAXB binds this property through LocalDateAdapter, and the other three date getters carry
	 * the same annotation. The setters have none.
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(LocalDate dateFrom) {
		this.dateFrom = dateFrom;
	}

	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getDateTo() {
		return dateTo;
	}

	public void setDateTo(LocalDate dateTo) {
		this.dateTo = dateTo;
	}

	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(LocalDate dateCreated) {
		this.dateCreated = dateCreated;
	}

	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getCancellationDate() {
		return cancellationDate;
	}

	public void setCancellationDate(LocalDate cancellationDate) {
		this.cancellationDate = cancellationDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getBoatName() {
		return boatName;
	}

	public void setBoatName(String boatName) {
		this.boatName = boatName;
	}
	
	/**
	 * Returns the stored list itself, so changes made by a caller show in this object. Returns
	 * null if setBerths was never called.
	 */
	public List<Berth> getBerths() {
		return berths;
	}

	public void setBerths(List<Berth> berths) {
		this.berths = berths;
	}
}
