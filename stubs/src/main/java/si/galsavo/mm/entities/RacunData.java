// Stand-in for the maker's RacunData entity: one line of an invoice (table RACUNDATA). The NAV
// fields (invoiceText, glCode, profitCenter, taxCode) are filled for sending and not stored.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "RACUNDATA")
@NamedQueries({
	@NamedQuery(name = "RacunData.getAllByIdSaldkont", query = "select r from RacunData r where r.idSaldkont = :idSaldkont order by r.id")
})
public class RacunData {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idSaldkont;
	private Long idDavek;
	private Long idStoritve;
	private Long idObracun;
	private String rnTekst;
	private BigDecimal kolicina;
	private BigDecimal neto;
	private BigDecimal znesek;
	private String stDn;
	@Transient
	private String invoiceText;
	@Transient
	private String glCode;
	@Transient
	private String profitCenter;
	@Transient
	private String taxCode;

	public RacunData() {
	}

	public RacunData(Long idSaldkont, Long idDavek, Long idStoritve, String rnTekst, BigDecimal kolicina, BigDecimal neto, BigDecimal znesek) {
		this.idSaldkont = idSaldkont;
		this.idDavek = idDavek;
		this.idStoritve = idStoritve;
		this.rnTekst = rnTekst;
		this.kolicina = kolicina;
		this.neto = neto;
		this.znesek = znesek;
	}

	public Long getIdSaldkont() { return idSaldkont; }
	public Long getIdDavek() { return idDavek; }
	public Long getIdStoritve() { return idStoritve; }
	public Long getIdObracun() { return idObracun; }
	public String getRnTekst() { return rnTekst; }
	public BigDecimal getKolicina() { return kolicina; }
	public BigDecimal getNeto() { return neto; }
	public BigDecimal getZnesek() { return znesek; }
	public String getStDn() { return stDn; }
	public String getInvoiceText() { return invoiceText; }
	public void setInvoiceText(String invoiceText) { this.invoiceText = invoiceText; }
	public String getGlCode() { return glCode; }
	public void setGlCode(String glCode) { this.glCode = glCode; }
	public String getProfitCenter() { return profitCenter; }
	public void setProfitCenter(String profitCenter) { this.profitCenter = profitCenter; }
	public String getTaxCode() { return taxCode; }
	public void setTaxCode(String taxCode) { this.taxCode = taxCode; }
}
