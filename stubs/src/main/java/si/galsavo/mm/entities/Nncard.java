// Stand-in for the maker's Nncard: the card / payment-type codebook (external code and description, money kind,
// record type, register flags) on the stand-in NNCARD table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "NNCARD")
@NamedQuery(name = "Nncard.getAllByExternalDescription", query = "SELECT c FROM Nncard c WHERE c.extDescription = :extDescription ORDER BY c.idCards")
public class Nncard {

	@Id
	private String idCards;
	private String extCode;
	private String extDescription;
	private String vrstaDenarja;
	private String saldkont;
	private BigDecimal rounding;
	private String generateRecord;
	private String accountTransfer;
	private String applicableForRegister;
	// "Y" for the card that gateway payments are booked on
	private String defaultCard;

	public String getIdCards() {
		return idCards;
	}

	public String getVrstaDenarja() {
		return vrstaDenarja;
	}

	public String getSaldkont() {
		return saldkont;
	}

	public BigDecimal getRounding() {
		return rounding;
	}

	public boolean isGenerateRecord() {
		return "Y".equals(generateRecord);
	}

	public boolean isAccountTransfer() {
		return "Y".equals(accountTransfer);
	}

	public boolean isApplicableForRegister() {
		return "Y".equals(applicableForRegister);
	}
}
