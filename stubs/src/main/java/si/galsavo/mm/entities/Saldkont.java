// Stand-in for the maker's Saldkont entity: a ledger record, an invoice or a payment of a customer
// (table SALDKONT; zaprto is "Y" once the record is closed, the outstanding amount is zaPlacilo less
// placano). fieldN columns stand for constructor positions whose content no caller shows.
package si.galsavo.mm.entities;

import java.math.BigDecimal;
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
@Table(name = "SALDKONT")
@NamedQueries({
	@NamedQuery(name = "Saldoknt.getPaymentByNKnjizbeAndKupecAndVrsta", query = "select s from Saldkont s where s.idKupca = :idKupca and s.datum = :datum"
			+ " and s.nKnjizbe = :nKnjizbe and s.vrstaRacuna = :vrstaRacuna order by s.idSaldkont")
})
public class Saldkont {

	public enum SaldkontOptionsType {
		API_CREATED_INVOICE;

		public String getCode() { return name(); }
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idSaldkont;
	private Long stornonr;
	private Long idPlovila;
	private Long idExchange;
	private Long idKupca;
	@Temporal(TemporalType.DATE)
	private Date datum;
	@Temporal(TemporalType.TIMESTAMP)
	private Date datumKreiranja;
	@Temporal(TemporalType.DATE)
	private Date datumPlacila;
	@Temporal(TemporalType.DATE)
	private Date datumValutacije;
	@Temporal(TemporalType.TIMESTAMP)
	private Date datumSpremembe;
	private String komentar;
	private Long nKnjizbe;
	private BigDecimal znesek;
	private BigDecimal tecajValute;
	private BigDecimal zaPlacilo;
	private BigDecimal placano;
	private String zaprto;
	private String nRacuna;
	private String sdkRnPl;
	private String sdkRnTip;
	private String userKreiranja;
	private String userSpremembe;
	private String valuta;
	private String valutaRn;
	private String vrstaRacuna;
	private String extDocumentNo;
	private Long nnlocationId;
	private Long nnfirmaId;
	private BigDecimal field22, field24, field30, field31;
	private String field4, field6, field7, field8, field15, field16, field17, field18, field19, field20, field21, field26,
			field27, field28, field32, field35, field36, field38, field39, field40, field41, field43, field44, field45,
			field46, field47, field50, field51, field57, field58, field59, field60, field62, field63, field64, field65,
			field66, field69, field70, field71, field72, field73, field74, field75, field76, field77, field78, field79,
			field80, field81, field82, field83;

	public Saldkont() {
	}

	public Saldkont(Long idSaldkont, Long stornonr, Long idPlovila, Long idExchange, String field4, Long idKupca,
			String field6, String field7, String field8, Date datum, Date datumKreiranja, Date datumPlacila,
			Date datumValutacije, Date datumSpremembe, String komentar, String field15, String field16, String field17,
			String field18, String field19, String field20, String field21, BigDecimal field22, Long nKnjizbe,
			BigDecimal field24, BigDecimal znesek, String field26, String field27, String field28, BigDecimal tecajValute,
			BigDecimal field30, BigDecimal field31, String field32, BigDecimal zaPlacilo, BigDecimal placano, String field35,
			String field36, String zaprto, String field38, String field39, String field40, String field41, String nRacuna,
			String field43, String field44, String field45, String field46, String field47, String sdkRnPl, String sdkRnTip,
			String field50, String field51, String userKreiranja, String userSpremembe, String valuta, String valutaRn,
			String vrstaRacuna, String field57, String field58, String field59, String field60, String extDocumentNo,
			String field62, String field63, String field64, String field65, String field66, Long nnlocationId,
			Long nnfirmaId, String field69, String field70, String field71, String field72, String field73, String field74,
			String field75, String field76, String field77, String field78, String field79, String field80, String field81,
			String field82, String field83) {
		this.idSaldkont = idSaldkont;
		this.stornonr = stornonr;
		this.idPlovila = idPlovila;
		this.idExchange = idExchange;
		this.field4 = field4;
		this.idKupca = idKupca;
		this.field6 = field6;
		this.field7 = field7;
		this.field8 = field8;
		this.datum = datum;
		this.datumKreiranja = datumKreiranja;
		this.datumPlacila = datumPlacila;
		this.datumValutacije = datumValutacije;
		this.datumSpremembe = datumSpremembe;
		this.komentar = komentar;
		this.field15 = field15;
		this.field16 = field16;
		this.field17 = field17;
		this.field18 = field18;
		this.field19 = field19;
		this.field20 = field20;
		this.field21 = field21;
		this.field22 = field22;
		this.nKnjizbe = nKnjizbe;
		this.field24 = field24;
		this.znesek = znesek;
		this.field26 = field26;
		this.field27 = field27;
		this.field28 = field28;
		this.tecajValute = tecajValute;
		this.field30 = field30;
		this.field31 = field31;
		this.field32 = field32;
		this.zaPlacilo = zaPlacilo;
		this.placano = placano;
		this.field35 = field35;
		this.field36 = field36;
		this.zaprto = zaprto;
		this.field38 = field38;
		this.field39 = field39;
		this.field40 = field40;
		this.field41 = field41;
		this.nRacuna = nRacuna;
		this.field43 = field43;
		this.field44 = field44;
		this.field45 = field45;
		this.field46 = field46;
		this.field47 = field47;
		this.sdkRnPl = sdkRnPl;
		this.sdkRnTip = sdkRnTip;
		this.field50 = field50;
		this.field51 = field51;
		this.userKreiranja = userKreiranja;
		this.userSpremembe = userSpremembe;
		this.valuta = valuta;
		this.valutaRn = valutaRn;
		this.vrstaRacuna = vrstaRacuna;
		this.field57 = field57;
		this.field58 = field58;
		this.field59 = field59;
		this.field60 = field60;
		this.extDocumentNo = extDocumentNo;
		this.field62 = field62;
		this.field63 = field63;
		this.field64 = field64;
		this.field65 = field65;
		this.field66 = field66;
		this.nnlocationId = nnlocationId;
		this.nnfirmaId = nnfirmaId;
		this.field69 = field69;
		this.field70 = field70;
		this.field71 = field71;
		this.field72 = field72;
		this.field73 = field73;
		this.field74 = field74;
		this.field75 = field75;
		this.field76 = field76;
		this.field77 = field77;
		this.field78 = field78;
		this.field79 = field79;
		this.field80 = field80;
		this.field81 = field81;
		this.field82 = field82;
		this.field83 = field83;
	}

	public Long getIdSaldkont() { return idSaldkont; }
	public String getNRacuna() { return nRacuna; }
	public void setNRacuna(String nRacuna) { this.nRacuna = nRacuna; }
	public Date getDatum() { return datum; }
	public void setDatum(Date datum) { this.datum = datum; }
	public void setDatumPlacila(Date datumPlacila) { this.datumPlacila = datumPlacila; }
	public Date getDatumValutacije() { return datumValutacije; }
	public String getKomentar() { return komentar; }
	public String getValutaRn() { return valutaRn; }
	public BigDecimal getTecajValute() { return tecajValute; }
	public String getVrstaRacuna() { return vrstaRacuna; }
	public void setVrstaRacuna(String vrstaRacuna) { this.vrstaRacuna = vrstaRacuna; }
	public Long getIdKupca() { return idKupca; }
	public void setIdKupca(Long idKupca) { this.idKupca = idKupca; }
	public Long getNnlocationId() { return nnlocationId; }
	public Long getStornonr() { return stornonr; }
	public Long getIdPlovila() { return idPlovila; }
	public BigDecimal getZaPlacilo() { return zaPlacilo; }
	public void setZaPlacilo(BigDecimal zaPlacilo) { this.zaPlacilo = zaPlacilo; }
	public void setZnesek(BigDecimal znesek) { this.znesek = znesek; }
	public void setIdExchange(Long idExchange) { this.idExchange = idExchange; }

	public BigDecimal getOutstandingAmount() {
		return (zaPlacilo == null ? BigDecimal.ZERO : zaPlacilo).subtract(placano == null ? BigDecimal.ZERO : placano);
	}

	public boolean isClosed() {
		return "Y".equals(zaprto);
	}
}
