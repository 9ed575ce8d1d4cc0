// Stand-in for the maker's Plovila entity: a vessel with its owner, codes, dimensions and insurance
// (table PLOVILA; act is "Y" for an active vessel).
package si.galsavo.mm.entities;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PLOVILA")
@NamedQueries({
	@NamedQuery(name = "Plovila.getAllActiveByIdLastnika", query = "select p from Plovila p where p.idLastnika = :idLastnika and p.act = 'Y' order by p.id")
})
public class Plovila {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idLastnika;
	private String act;
	private String ime;
	private String ntip;
	private String model;
	private String nzastava;
	private String proizvajalec;
	private String hullIdNumber;
	private String registrskaN;
	private String konstrukcijskiMaterial;
	private Integer letoIzdelave;
	private String gorivo;
	private LocalDate regExpireDate;
	private String trailerRegistrationNum;
	private BigDecimal dolzina;
	private BigDecimal sirina;
	private BigDecimal grez;
	private BigDecimal visina;
	private BigDecimal teza;
	private BigDecimal brutoTeza;
	private String insurancePolicyName;
	private String nZavarovalnePolice;
	@Temporal(TemporalType.DATE)
	private Date datumZavarovanje;
	private String zavarovalnica;
	private BigDecimal zavarovalnaVsota;

	public Long getId() { return id; }
	public Long getIdLastnika() { return idLastnika; }
	public String getAct() { return act; }
	public String getIme() { return ime; }
	public void setIme(String ime) { this.ime = ime; }
	public String getNtip() { return ntip; }
	public void setNtip(String ntip) { this.ntip = ntip; }
	public String getModel() { return model; }
	public void setModel(String model) { this.model = model; }
	public String getNzastava() { return nzastava; }
	public void setNzastava(String nzastava) { this.nzastava = nzastava; }
	public String getProizvajalec() { return proizvajalec; }
	public void setProizvajalec(String proizvajalec) { this.proizvajalec = proizvajalec; }
	public String getHullIdNumber() { return hullIdNumber; }
	public void setHullIdNumber(String hullIdNumber) { this.hullIdNumber = hullIdNumber; }
	public String getRegistrskaN() { return registrskaN; }
	public void setRegistrskaN(String registrskaN) { this.registrskaN = registrskaN; }
	public String getKonstrukcijskiMaterial() { return konstrukcijskiMaterial; }
	public void setKonstrukcijskiMaterial(String konstrukcijskiMaterial) { this.konstrukcijskiMaterial = konstrukcijskiMaterial; }
	public Integer getLetoIzdelave() { return letoIzdelave; }
	public void setLetoIzdelave(Integer letoIzdelave) { this.letoIzdelave = letoIzdelave; }
	public String getGorivo() { return gorivo; }
	public void setGorivo(String gorivo) { this.gorivo = gorivo; }
	public LocalDate getRegExpireDate() { return regExpireDate; }
	public void setRegExpireDate(LocalDate regExpireDate) { this.regExpireDate = regExpireDate; }
	public String getTrailerRegistrationNum() { return trailerRegistrationNum; }
	public void setTrailerRegistrationNum(String trailerRegistrationNum) { this.trailerRegistrationNum = trailerRegistrationNum; }
	public BigDecimal getDolzina() { return dolzina; }
	public void setDolzina(BigDecimal dolzina) { this.dolzina = dolzina; }
	public BigDecimal getSirina() { return sirina; }
	public void setSirina(BigDecimal sirina) { this.sirina = sirina; }
	public BigDecimal getGrez() { return grez; }
	public BigDecimal getVisina() { return visina; }
	public BigDecimal getTeza() { return teza; }
	public BigDecimal getBrutoTeza() { return brutoTeza; }
	public String getInsurancePolicyName() { return insurancePolicyName; }
	public void setInsurancePolicyName(String insurancePolicyName) { this.insurancePolicyName = insurancePolicyName; }
	public String getNZavarovalnePolice() { return nZavarovalnePolice; }
	public void setNZavarovalnePolice(String nZavarovalnePolice) { this.nZavarovalnePolice = nZavarovalnePolice; }
	public Date getDatumZavarovanje() { return datumZavarovanje; }
	public void setDatumZavarovanje(Date datumZavarovanje) { this.datumZavarovanje = datumZavarovanje; }
	public String getZavarovalnica() { return zavarovalnica; }
	public void setZavarovalnica(String zavarovalnica) { this.zavarovalnica = zavarovalnica; }
	public BigDecimal getZavarovalnaVsota() { return zavarovalnaVsota; }
	public void setZavarovalnaVsota(BigDecimal zavarovalnaVsota) { this.zavarovalnaVsota = zavarovalnaVsota; }
}
