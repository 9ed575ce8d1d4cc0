// Stand-in for the maker's SArtikli entity: a warehouse article with its unit, tax, prices and
// account (table SARTIKLI; stocks, recipe, sale and vUporabi are "Y"/"N" flags).
package si.galsavo.mm.entities;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SARTIKLI")
@NamedQueries({
	@NamedQuery(name = "SArtikli.getByNaziv", query = "select a from SArtikli a where a.naziv = :naziv order by a.idArtikel")
})
public class SArtikli {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idArtikel;
	private String naziv;
	private String naziv1;
	private String konto;
	private Long idGrupa;
	private String idEnota;
	private Long idDavek;
	private BigDecimal davStopnja;
	private BigDecimal cenaMp;
	private BigDecimal cenazddv;
	private BigDecimal cenaSkl;
	private LocalDateTime dtVpisa;
	private String uporVpis;
	private String stocks;
	private String recipe;
	private String sale;
	private String vUporabi;

	public Long getIdArtikel() { return idArtikel; }
	public String getNaziv() { return naziv; }
	public void setNaziv(String naziv) { this.naziv = naziv; }
	public void setNaziv1(String naziv1) { this.naziv1 = naziv1; }
	public String getKonto() { return konto; }
	public Long getIdGrupa() { return idGrupa; }
	public String getIdEnota() { return idEnota; }
	public void setIdEnota(String idEnota) { this.idEnota = idEnota; }
	public Long getIdDavek() { return idDavek; }
	public void setIdDavek(Long idDavek) { this.idDavek = idDavek; }
	public BigDecimal getDavStopnja() { return davStopnja; }
	public void setDavStopnja(BigDecimal davStopnja) { this.davStopnja = davStopnja; }
	public BigDecimal getCenaMp() { return cenaMp; }
	public void setCenaMp(BigDecimal cenaMp) { this.cenaMp = cenaMp; }
	public BigDecimal getCenazddv() { return cenazddv; }
	public void setCenazddv(BigDecimal cenazddv) { this.cenazddv = cenazddv; }
	public void setCenaSkl(BigDecimal cenaSkl) { this.cenaSkl = cenaSkl; }
	public void setDtVpisa(LocalDateTime dtVpisa) { this.dtVpisa = dtVpisa; }
	public void setUporVpis(String uporVpis) { this.uporVpis = uporVpis; }
	public void setStocks(String stocks) { this.stocks = stocks; }
	public void setRecipe(String recipe) { this.recipe = recipe; }
	public void setSale(String sale) { this.sale = sale; }
	public void setVUporabi(String vUporabi) { this.vUporabi = vUporabi; }
}
