// Stand-in for the maker's SDokument entity: a warehouse document header (receipt or issue) of a
// warehouse (table SDOKUMENT; tip and status hold the codes of Tip and Status). fieldN columns
// stand for constructor positions whose content no caller shows.
package si.galsavo.mm.entities;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SDOKUMENT")
@NamedQueries({
	@NamedQuery(name = "SDokument.getByDatumTipAndWarehouseAndStevilkaAndStDokumentaAndDn", query = "select d from SDokument d where d.datum = :date and d.tip = :tip"
			+ " and d.idLokacija = :idLokacija and d.stevilka = :stevilka and d.stDokumenta = :stDokumenta and d.delNalog = :idDn"),
	@NamedQuery(name = "SDokument.getByDatumTipAndWarehouseAndStevilkaAndStDokumenta", query = "select d from SDokument d where d.datum = :date and d.tip = :tip"
			+ " and d.idLokacija = :idLokacija and d.stevilka = :stevilka and d.stDokumenta = :stDokumenta")
})
public class SDokument {

	public enum Status {
		CLOSED;

		public String getCode() { return name(); }
	}

	public enum Tip {
		RECEIPT, ISSUE;

		public String getCode() { return name(); }
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idDokument;
	private Long delNalog;
	private Long dobavitelj;
	private Integer zapSt;
	private Long refDok;
	private String idLokacija;
	private String stDokumenta;
	private String status;
	private String stevilka;
	private String tip;
	private String uporVpis;
	private String uporSpremembe;
	private LocalDate datum;
	private LocalDateTime dtVpisa;
	private LocalDateTime dtSpremembe;
	private String opomba;
	private Long nnlocationId;
	private String field3, field5, field6, field9, field10, field21, field22, field23, field24;

	public SDokument() {
	}

	public SDokument(Long idDokument, Long delNalog, Long dobavitelj, String field3, Integer zapSt, String field5, String field6,
			Long refDok, String idLokacija, String field9, String field10, String stDokumenta, String status, String stevilka,
			String tip, String uporVpis, String uporSpremembe, LocalDate datum, LocalDateTime dtVpisa, LocalDateTime dtSpremembe,
			String opomba, String field21, String field22, String field23, String field24, Long nnlocationId) {
		this.idDokument = idDokument;
		this.delNalog = delNalog;
		this.dobavitelj = dobavitelj;
		this.field3 = field3;
		this.zapSt = zapSt;
		this.field5 = field5;
		this.field6 = field6;
		this.refDok = refDok;
		this.idLokacija = idLokacija;
		this.field9 = field9;
		this.field10 = field10;
		this.stDokumenta = stDokumenta;
		this.status = status;
		this.stevilka = stevilka;
		this.tip = tip;
		this.uporVpis = uporVpis;
		this.uporSpremembe = uporSpremembe;
		this.datum = datum;
		this.dtVpisa = dtVpisa;
		this.dtSpremembe = dtSpremembe;
		this.opomba = opomba;
		this.field21 = field21;
		this.field22 = field22;
		this.field23 = field23;
		this.field24 = field24;
		this.nnlocationId = nnlocationId;
	}

	public Long getIdDokument() { return idDokument; }
	public Long getDelNalog() { return delNalog; }
	public void setDelNalog(Long delNalog) { this.delNalog = delNalog; }
	public void setDobavitelj(Long dobavitelj) { this.dobavitelj = dobavitelj; }
	public void setZapSt(Integer zapSt) { this.zapSt = zapSt; }
	public void setRefDok(Long refDok) { this.refDok = refDok; }
	public String getIdLokacija() { return idLokacija; }
	public void setIdLokacija(String idLokacija) { this.idLokacija = idLokacija; }
	public void setStDokumenta(String stDokumenta) { this.stDokumenta = stDokumenta; }
	public String getStevilka() { return stevilka; }
	public void setStevilka(String stevilka) { this.stevilka = stevilka; }
	public LocalDate getDatum() { return datum; }
	public void setDatum(LocalDate datum) { this.datum = datum; }
	public void setDtSpremembe(LocalDateTime dtSpremembe) { this.dtSpremembe = dtSpremembe; }
	public void setOpomba(String opomba) { this.opomba = opomba; }
	public Long getNnlocationId() { return nnlocationId; }
}
