// Stand-in for the maker's Knjizbe: a booking row; the code only uses it to hand the export parameters
// (dates, flags, customer type, record id) to the export EJB, so those are transient.
package si.galsavo.mm.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "KNJIZBE")
public class Knjizbe {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	@Transient
	private String exportCustomerTypeCode;
	@Transient
	private Date exportDateFrom;
	@Transient
	private Date exportDateTo;
	@Transient
	private boolean markExported;
	@Transient
	private boolean deferralsOnly;
	@Transient
	private boolean exportToText;
	@Transient
	private Long idSaldkontExport;

	public void setExportCustomerTypeCode(String exportCustomerTypeCode) {
		this.exportCustomerTypeCode = exportCustomerTypeCode;
	}

	public Date getExportDateFrom() {
		return exportDateFrom;
	}

	public void setExportDateFrom(Date exportDateFrom) {
		this.exportDateFrom = exportDateFrom;
	}

	public Date getExportDateTo() {
		return exportDateTo;
	}

	public void setExportDateTo(Date exportDateTo) {
		this.exportDateTo = exportDateTo;
	}

	public boolean isMarkExported() {
		return markExported;
	}

	public void setMarkExported(boolean markExported) {
		this.markExported = markExported;
	}

	public void setDeferralsOnly(boolean deferralsOnly) {
		this.deferralsOnly = deferralsOnly;
	}

	public void setExportToText(boolean exportToText) {
		this.exportToText = exportToText;
	}

	public Long getIdSaldkontExport() {
		return idSaldkontExport;
	}

	public void setIdSaldkontExport(Long idSaldkontExport) {
		this.idSaldkontExport = idSaldkontExport;
	}
}
