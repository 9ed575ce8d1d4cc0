/*
 * Two ways to build one: the mapping constructor reads everything it can from the entities, and
 * the no-argument constructor with getter and setter pairs lets a binding framework fill an
 * instance from a request body. The same bean therefore serves both as output built from the
 * database and as input bound from JSON.
 */
package si.galsavo.mmrest.mymarina.data;

import java.time.LocalDate;
import java.util.Objects;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Nndrzave;
import si.galsavo.mm.util.LocalDateAdapter;

/**
 * A customer's contact data for the MyMarina API. The country is the description of the owner's
 * country and stays null without one; location is filled by the service.
 */
public class Customer {

	/**
	 * Same value as the Kupci id, so callers can use it to find the entity again.
	 */
	private Long customerId;
	private String title;
	private String givenName;
	private String surname;
	private String address;
	private String postalCode;
	private String city;
	private String state;
	private String country;
	private String email;
	private String mobile;
	private String telephone;
	private String membershipNumber;
	private LocalDate membershipStartDate;
	/**
	 * locationId, like location, is left null by the mapping constructor and must be set
	 * separately.
	 */
	private Long locationId;
	private String location;

	public Customer() {
	}

	/**
	 * Dereferences owner at once, so owner must not be null, while drzava may be. Each target
	 * field takes whatever value the entity holds, null or empty included.
	 */
	public Customer(Kupci owner, Nndrzave drzava) {
		this.customerId = owner.getId();
		// title takes ntitle as is. Names, address and phone fields are copied unchanged, with no
		// trimming or formatting.
		this.title = owner.getNtitle();
		this.givenName = owner.getIme();
		this.surname = owner.getPriimek();
		this.address = owner.getNaslov();
		this.postalCode = owner.getPosta();
		this.city = owner.getMesto();
		this.state = owner.getState();
		if (Objects.nonNull(drzava)) {
			this.country = drzava.getOpis();
		}
		this.email = owner.getEmail();
		// The mobile number is kept in the telex field.
		this.mobile = owner.getTelex();
		this.telephone = owner.getTelefon1();
		// The membership number comes from idMember, and the start date is copied unchanged as a
		// LocalDate.
		this.membershipNumber = owner.getIdMember();
		this.membershipStartDate = owner.getStartYcMembership();
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMembershipNumber() {
		return membershipNumber;
	}

	public void setMembershipNumber(String membershipNumber) {
		this.membershipNumber = membershipNumber;
	}

	/**
	 * The adapter sits on the getter so that JAXB-aware serializers convert the LocalDate through
	 * LocalDateAdapter.
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getMembershipStartDate() {
		return membershipStartDate;
	}

	public void setMembershipStartDate(LocalDate membershipStartDate) {
		this.membershipStartDate = membershipStartDate;
	}

	public Long getLocationId() {
		return locationId;
	}

	public void setLocationId(Long locationId) {
		this.locationId = locationId;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
