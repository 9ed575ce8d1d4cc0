/*
 * Flattens a boat entity and its looked-up type, model, flag country and berth into a plain
 * transfer object for the API. The constructor copies values straight from the entity and takes
 * descriptive text from the optional lookup rows. Fields stay null where a lookup row is missing.
 * Getters and setters expose every field, and the two expiry dates are bound through
 * LocalDateAdapter.
 */
package si.galsavo.mmrest.mymarina.data;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.common.utils.DateUtils;
import si.galsavo.mm.entities.Nndrzave;
import si.galsavo.mm.entities.Nnmodel;
import si.galsavo.mm.entities.Nnprivez;
import si.galsavo.mm.entities.Nntip;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.util.LocalDateAdapter;

public class Boat {

	/**
	 * Id of the boat entity.
	 */
	private Long boatId;
	/**
	 * The owner's customer id, copied from the boat's owner field.
	 */
	private Long customerId;
	private String boatName; // Plovilo
	/**
	 * Description of the Nntip row, or null when none was passed.
	 */
	private String type; // Vrsta plovila
	private String model; // model
	private String manufacturer; // proizvajalec
	private String hin; // Hull Identification Number
	private String vesselReg; // ladijsko registrska stevilka
	private String constructionMaterial; // Material konstrukcije
	private Integer yearManufactured; // leto izdelave
	private String fuelType; // Tip goriva
	/**
	 * Description of the flag country row, or null without one.
	 */
	private String flag; // zastava
	private String registrationNr; // Registrska stevilka
	/**
	 * Already a LocalDate on the entity, unlike the insurance date.
	 */
	private LocalDate registrationExpiryDate;
	private String trailerRegNumber;
	private BigDecimal length;
	private BigDecimal width; // Sirina
	private BigDecimal draught;
	private BigDecimal height;
	private BigDecimal netWeight;
	private BigDecimal grossWeight;
	private String insurancePolicyName;
	private String insurancePolicyNr;
	/**
	 * Converted from the entity's java.util.Date.
	 */
	private LocalDate insuranceExpiryDate;
	private String insuranceCompany;
	private BigDecimal insuranceAmount;
	private BigDecimal publicLiability;
	/**
	 * Berth object and number both come from the Nnprivez row and stay null without one.
	 */
	private String berthLocation;
	private String berthNumber;
	/**
	 * The entity's active flag string, copied as is.
	 */
	private String active;

	/**
	 * Lets the object be filled by binding and setters as well as from the entity.
	 */
	public Boat() {
	}

	/**
	 * boat must be non-null; the other four arguments may be null, and then their text fields stay
	 * null.
	 */
	public Boat(Plovila boat, Nntip tip, Nnmodel model, Nndrzave drzava, Nnprivez nnprivez) {
		this.boatId = boat.getId();
		this.customerId = boat.getIdLastnika();
		this.boatName = boat.getIme();
		if(Objects.nonNull(tip)) {
			this.type = tip.getOpis();
		}
		if(Objects.nonNull(model)) {
			this.model = model.getOpis();
		}
		this.manufacturer = boat.getProizvajalec();
		this.hin = boat.getHullIdNumber();
		// vesselReg and registrationNr both take the registration number, so the two start out
		// equal.
		this.vesselReg = boat.getRegistrskaN();
		this.constructionMaterial = boat.getKonstrukcijskiMaterial();
		this.yearManufactured = boat.getLetoIzdelave();
		this.fuelType = boat.getGorivo();
		if(Objects.nonNull(drzava)) {
			this.flag = drzava.getOpis();
		}
		this.registrationNr = boat.getRegistrskaN();
		this.registrationExpiryDate = boat.getRegExpireDate();
		this.trailerRegNumber = boat.getTrailerRegistrationNum();
		// Dimensions and weights are copied as BigDecimal with no rounding or unit change.
		this.length = boat.getDolzina();
		this.width = boat.getSirina();
		this.draught = boat.getGrez();
		this.height = boat.getVisina();
		// The net weight comes from the entity's plain weight field, the gross weight from its
		// gross weight field.
		this.netWeight = boat.getTeza();
		this.grossWeight = boat.getBrutoTeza();
		this.insurancePolicyName = boat.getInsurancePolicyName();
		this.insurancePolicyNr = boat.getNZavarovalnePolice();
		// Converted to LocalDate so that it binds through the same adapter as the registration
		// date.
		this.insuranceExpiryDate = DateUtils.convertDateToLocalDate(boat.getDatumZavarovanje());
		this.insuranceCompany = boat.getZavarovalnica();
		this.insuranceAmount = boat.getZavarovalnaVsota();
		if(Objects.nonNull(nnprivez)) {
			this.berthLocation = nnprivez.getObjekt();
			this.berthNumber = nnprivez.getNPriveza();
		}
		this.active = boat.getAct();
	}

	public Long getBoatId() {
		return boatId;
	}

	public void setBoatId(Long boatId) {
		this.boatId = boatId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getBoatName() {
		return boatName;
	}

	public void setBoatName(String boatName) {
		this.boatName = boatName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getHin() {
		return hin;
	}

	public void setHin(String hin) {
		this.hin = hin;
	}

	public String getVesselReg() {
		return vesselReg;
	}

	public void setVesselReg(String vesselReg) {
		this.vesselReg = vesselReg;
	}

	public String getConstructionMaterial() {
		return constructionMaterial;
	}

	public void setConstructionMaterial(String constructionMaterial) {
		this.constructionMaterial = constructionMaterial;
	}

	public Integer getYearManufactured() {
		return yearManufactured;
	}

	public void setYearManufactured(Integer yearManufactured) {
		this.yearManufactured = yearManufactured;
	}

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getRegistrationNr() {
		return registrationNr;
	}

	public void setRegistrationNr(String registrationNr) {
		this.registrationNr = registrationNr;
	}

	/**
	 * LocalDateAdapter converts this date during XML or JSON binding.
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getRegistrationExpiryDate() {
		return registrationExpiryDate;
	}

	public void setRegistrationExpiryDate(LocalDate registrationExpiryDate) {
		this.registrationExpiryDate = registrationExpiryDate;
	}

	public String getTrailerRegNumber() {
		return trailerRegNumber;
	}

	public void setTrailerRegNumber(String trailerRegNumber) {
		this.trailerRegNumber = trailerRegNumber;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	public BigDecimal getDraught() {
		return draught;
	}

	public void setDraught(BigDecimal draught) {
		this.draught = draught;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(BigDecimal netWeight) {
		this.netWeight = netWeight;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public String getInsurancePolicyName() {
		return insurancePolicyName;
	}

	public void setInsurancePolicyName(String insurancePolicyName) {
		this.insurancePolicyName = insurancePolicyName;
	}

	public String getInsurancePolicyNr() {
		return insurancePolicyNr;
	}

	public void setInsurancePolicyNr(String insurancePolicyNr) {
		this.insurancePolicyNr = insurancePolicyNr;
	}

	/**
	 * Same adapter as the registration expiry date.
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getInsuranceExpiryDate() {
		return insuranceExpiryDate;
	}

	public void setInsuranceExpiryDate(LocalDate insuranceExpiryDate) {
		this.insuranceExpiryDate = insuranceExpiryDate;
	}

	public String getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public BigDecimal getInsuranceAmount() {
		return insuranceAmount;
	}

	public void setInsuranceAmount(BigDecimal insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	public BigDecimal getPublicLiability() {
		return publicLiability;
	}

	public void setPublicLiability(BigDecimal publicLiability) {
		this.publicLiability = publicLiability;
	}

	public String getBerthLocation() {
		return berthLocation;
	}

	public void setBerthLocation(String berthLocation) {
		this.berthLocation = berthLocation;
	}

	public String getBerthNumber() {
		return berthNumber;
	}

	public void setBerthNumber(String berthNumber) {
		this.berthNumber = berthNumber;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
