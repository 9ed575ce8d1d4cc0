// Stand-in for the maker's PlovilaMovementData: a boat movement (arrival, move, swap, exit, return,
// departure, contract cancellation) as sent in a marina/post command (JSON bean, dates ddMMyyyy).
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PlovilaMovementData {

	private Long idPlovila;
	// Berth ids; the first is the berth the boat goes to.
	private List<Long> berths;
	private Date dateFrom;
	private Date dateTo;
	private Date cancellationDate;
	private Long idPogodbe;
	private Long idRezervacije;
	private String comment;
	private BigDecimal kolicina;

	@JsonIgnore
	public Long getFirstIdPrivezFromBerths() {
		return berths == null || berths.isEmpty() ? null : berths.get(0);
	}

	public Long getIdPlovila() { return idPlovila; }
	public Date getDateFrom() { return dateFrom; }
	public Date getDateTo() { return dateTo; }
	public void setDateTo(Date dateTo) { this.dateTo = dateTo; }
	public Date getCancellationDate() { return cancellationDate; }
	public Long getIdPogodbe() { return idPogodbe; }
	public Long getIdRezervacije() { return idRezervacije; }
	public String getComment() { return comment; }
	public BigDecimal getKolicina() { return kolicina; }

	@Override
	public String toString() {
		return "PlovilaMovementData[idPlovila=" + idPlovila + ", berths=" + berths + ", dateFrom=" + dateFrom + ", dateTo=" + dateTo
				+ ", cancellationDate=" + cancellationDate + ", idPogodbe=" + idPogodbe + ", idRezervacije=" + idRezervacije
				+ ", comment=" + comment + ", kolicina=" + kolicina + "]";
	}
}
