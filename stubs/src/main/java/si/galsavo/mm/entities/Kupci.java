// Stand-in for the maker's Kupci: a customer (boat owner, also the marina's own account), with the portal
// credentials (username, password, temporary password), on the stand-in KUPCI table.
package si.galsavo.mm.entities;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "KUPCI")
@NamedQuery(name = "Kupci.getByIntCode", query = "SELECT k FROM Kupci k WHERE k.intCode = :intCode")
public class Kupci {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String act;
	private Integer aktiven;
	private String intCode;
	private String meterExtId;
	private String priimek;
	private String ime;
	private String ntitle;
	private String naslov;
	private String state;
	private String posta;
	private String mesto;
	private String ndrzava;
	private String idMember;
	private LocalDate startYcMembership;
	private String email;
	private String telex;
	private String telefon1;
	private String username;
	private String password;
	private String tempPassword;

	public Long getId() {
		return id;
	}

	public String getAct() {
		return act;
	}

	public Integer getAktiven() {
		return aktiven;
	}

	public String getIntCode() {
		return intCode;
	}

	public String getPriimek() {
		return priimek;
	}

	public void setPriimek(String priimek) {
		this.priimek = priimek;
	}

	public String getIme() {
		return ime;
	}

	public void setIme(String ime) {
		this.ime = ime;
	}

	public String getNtitle() {
		return ntitle;
	}

	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public String getNaslov() {
		return naslov;
	}

	public void setNaslov(String naslov) {
		this.naslov = naslov;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPosta() {
		return posta;
	}

	public void setPosta(String posta) {
		this.posta = posta;
	}

	public String getMesto() {
		return mesto;
	}

	public void setMesto(String mesto) {
		this.mesto = mesto;
	}

	public String getNdrzava() {
		return ndrzava;
	}

	public String getIdMember() {
		return idMember;
	}

	public void setIdMember(String idMember) {
		this.idMember = idMember;
	}

	public LocalDate getStartYcMembership() {
		return startYcMembership;
	}

	public void setStartYcMembership(LocalDate startYcMembership) {
		this.startYcMembership = startYcMembership;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelex() {
		return telex;
	}

	public void setTelex(String telex) {
		this.telex = telex;
	}

	public String getTelefon1() {
		return telefon1;
	}

	public void setTelefon1(String telefon1) {
		this.telefon1 = telefon1;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTempPassword() {
		return tempPassword;
	}

	public void setTempPassword(String tempPassword) {
		this.tempPassword = tempPassword;
	}
}
