// Stand-in for the maker's SPromet entity: a line of a warehouse document (table SPROMET; invoice is
// a "Y"/"N" flag). fieldN columns stand for constructor positions whose content no caller shows.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SPROMET")
@NamedQueries({
	@NamedQuery(name = "SPromet.getAllByIdDokument", query = "select p from SPromet p where p.idDokument = :idDokument order by p.zapSt"),
	@NamedQuery(name = "SPromet.getByIdDokumentAndZapSt", query = "select p from SPromet p where p.idDokument = :idDokument and p.zapSt = :zapSt")
})
public class SPromet {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idPromet;
	private Long idArtikel;
	private Long idDokument;
	private Long zapSt;
	private BigDecimal cena;
	private BigDecimal cenaSkl;
	private BigDecimal davStopnja;
	private Long delNalog;
	private BigDecimal kolicina;
	private BigDecimal marza;
	private BigDecimal znesek;
	private String idEnota;
	private String naziv;
	private String invoice;
	private BigDecimal neto;
	private Long idDavek;
	private String artikelNaziv;
	private String artikelNaziv1;
	private BigDecimal znesekExclGst;
	private BigDecimal znesekInclGst;
	private BigDecimal field11, field12, field13, field15, field16, field24;
	private Boolean field32, field33;
	private String field2, field3, field14, field19, field20, field23, field29, field30, field31, field34, field37, field38, field39,
			field40, field41, field42, field43, field44, field45, field46, field47, field48, field49, field50, field51;

	public SPromet() {
	}

	public SPromet(Long idArtikel, Long idDokument, String field2, String field3, Long zapSt, BigDecimal cena, BigDecimal cenaSkl,
			BigDecimal davStopnja, Long delNalog, BigDecimal kolicina, BigDecimal marza, BigDecimal field11, BigDecimal field12,
			BigDecimal field13, String field14, BigDecimal field15, BigDecimal field16, BigDecimal znesek, String idEnota,
			String field19, String field20, String naziv, String invoice, String field23, BigDecimal field24, BigDecimal neto,
			Long idDavek, String artikelNaziv, String artikelNaziv1, String field29, String field30, String field31,
			Boolean field32, Boolean field33, String field34, BigDecimal znesekExclGst, BigDecimal znesekInclGst,
			String field37, String field38, String field39, String field40, String field41, String field42, String field43,
			String field44, String field45, String field46, String field47, String field48, String field49, String field50,
			String field51) {
		this.idArtikel = idArtikel;
		this.idDokument = idDokument;
		this.field2 = field2;
		this.field3 = field3;
		this.zapSt = zapSt;
		this.cena = cena;
		this.cenaSkl = cenaSkl;
		this.davStopnja = davStopnja;
		this.delNalog = delNalog;
		this.kolicina = kolicina;
		this.marza = marza;
		this.field11 = field11;
		this.field12 = field12;
		this.field13 = field13;
		this.field14 = field14;
		this.field15 = field15;
		this.field16 = field16;
		this.znesek = znesek;
		this.idEnota = idEnota;
		this.field19 = field19;
		this.field20 = field20;
		this.naziv = naziv;
		this.invoice = invoice;
		this.field23 = field23;
		this.field24 = field24;
		this.neto = neto;
		this.idDavek = idDavek;
		this.artikelNaziv = artikelNaziv;
		this.artikelNaziv1 = artikelNaziv1;
		this.field29 = field29;
		this.field30 = field30;
		this.field31 = field31;
		this.field32 = field32;
		this.field33 = field33;
		this.field34 = field34;
		this.znesekExclGst = znesekExclGst;
		this.znesekInclGst = znesekInclGst;
		this.field37 = field37;
		this.field38 = field38;
		this.field39 = field39;
		this.field40 = field40;
		this.field41 = field41;
		this.field42 = field42;
		this.field43 = field43;
		this.field44 = field44;
		this.field45 = field45;
		this.field46 = field46;
		this.field47 = field47;
		this.field48 = field48;
		this.field49 = field49;
		this.field50 = field50;
		this.field51 = field51;
	}

	public Long getIdArtikel() { return idArtikel; }
	public void setIdArtikel(Long idArtikel) { this.idArtikel = idArtikel; }
	public Long getZapSt() { return zapSt; }
	public void setCena(BigDecimal cena) { this.cena = cena; }
	public BigDecimal getCenaSkl() { return cenaSkl; }
	public void setCenaSkl(BigDecimal cenaSkl) { this.cenaSkl = cenaSkl; }
	public void setDavStopnja(BigDecimal davStopnja) { this.davStopnja = davStopnja; }
	public void setDelNalog(Long delNalog) { this.delNalog = delNalog; }
	public BigDecimal getKolicina() { return kolicina; }
	public void setKolicina(BigDecimal kolicina) { this.kolicina = kolicina; }
	public void setMarza(BigDecimal marza) { this.marza = marza; }
	public void setZnesek(BigDecimal znesek) { this.znesek = znesek; }
	public String getIdEnota() { return idEnota; }
	public void setIdEnota(String idEnota) { this.idEnota = idEnota; }
	public String getNaziv() { return naziv; }
	public void setNaziv(String naziv) { this.naziv = naziv; }
	public void setInvoice(String invoice) { this.invoice = invoice; }
	public void setIdDavek(Long idDavek) { this.idDavek = idDavek; }
	public String getArtikelNaziv() { return artikelNaziv; }
	public void setArtikelNaziv(String artikelNaziv) { this.artikelNaziv = artikelNaziv; }
	public void setArtikelNaziv1(String artikelNaziv1) { this.artikelNaziv1 = artikelNaziv1; }
	public void setZnesekExclGst(BigDecimal znesekExclGst) { this.znesekExclGst = znesekExclGst; }
	public void setZnesekInclGst(BigDecimal znesekInclGst) { this.znesekInclGst = znesekInclGst; }
}
