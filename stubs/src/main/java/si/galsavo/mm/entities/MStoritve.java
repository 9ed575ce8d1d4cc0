// Stand-in for the maker's MStoritve: a service line (service code, comment, work order, profit centre, owner, location, date, amount) on the stand-in MSTORITVE table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "MSTORITVE")
public class MStoritve {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idStoritve;
	private String storitev;
	private String komentar;
	private Long idDn;
	private String profitCenter;
	private Long idLastnika;
	private Long nnlocationId;
	@Temporal(TemporalType.DATE)
	private Date datum;
	private BigDecimal znesek;

	public String getStoritev() {
		return storitev;
	}

	public String getKomentar() {
		return komentar;
	}

	public Long getIdDn() {
		return idDn;
	}

	public String getProfitCenter() {
		return profitCenter;
	}

	public Long getIdStoritve() { return idStoritve; }
	public void setStoritev(String storitev) { this.storitev = storitev; }
	public void setKomentar(String komentar) { this.komentar = komentar; }
	public void setIdDn(Long idDn) { this.idDn = idDn; }
	public void setProfitCenter(String profitCenter) { this.profitCenter = profitCenter; }
	public Long getIdLastnika() { return idLastnika; }
	public void setIdLastnika(Long idLastnika) { this.idLastnika = idLastnika; }
	public Long getNnlocationId() { return nnlocationId; }
	public void setNnlocationId(Long nnlocationId) { this.nnlocationId = nnlocationId; }
	public Date getDatum() { return datum; }
	public void setDatum(Date datum) { this.datum = datum; }
	public BigDecimal getZnesek() { return znesek; }
	public void setZnesek(BigDecimal znesek) { this.znesek = znesek; }
}
