// Stand-in for the maker's Money: a cash-register money row of an exchange (idMenjave) on the stand-in MONEY table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MONEY")
public class Money {

	public static enum CashRegisterType {
		DOMESTIC("D");

		private final String code;

		CashRegisterType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idMenjave;
	private Long zapSt;
	private String idTipTrans;
	private String idCards;
	private String nvaluta;
	private String vrstaBlagajne;
	private BigDecimal tecaj;
	private BigDecimal znesek;
	private BigDecimal znesekSit;
	private BigDecimal stanje;
	private BigDecimal stanjeVal;

	public Money() {
	}

	public Money(Long idMenjave, Long zapSt, String idTipTrans, String idCards, String nvaluta, String vrstaBlagajne, BigDecimal tecaj,
			BigDecimal znesek, BigDecimal znesekSit, BigDecimal stanje, BigDecimal stanjeVal) {
		this.idMenjave = idMenjave;
		this.zapSt = zapSt;
		this.idTipTrans = idTipTrans;
		this.idCards = idCards;
		this.nvaluta = nvaluta;
		this.vrstaBlagajne = vrstaBlagajne;
		this.tecaj = tecaj;
		this.znesek = znesek;
		this.znesekSit = znesekSit;
		this.stanje = stanje;
		this.stanjeVal = stanjeVal;
	}

	public void setIdCards(String idCards) {
		this.idCards = idCards;
	}

	public void setIdTipTrans(String idTipTrans) {
		this.idTipTrans = idTipTrans;
	}

	public void setNvaluta(String nvaluta) {
		this.nvaluta = nvaluta;
	}

	public void setZnesek(BigDecimal znesek) {
		this.znesek = znesek;
	}

	public void setZnesekSit(BigDecimal znesekSit) {
		this.znesekSit = znesekSit;
	}

	public void setStanje(BigDecimal stanje) {
		this.stanje = stanje;
	}

	public void setStanjeVal(BigDecimal stanjeVal) {
		this.stanjeVal = stanjeVal;
	}
}
