/*
 * Builds a sales invoice or credit memo from a ledger record and its line data for export. The
 * constructor copies the header fields from Saldkont, converting its dates to LocalDate. It then
 * chooses the document type code from the record kind and turns each RacunData into a
 * NavSalesLine, passing the shared location as a fallback department. Only the three dates carry
 * explicit JSON names and serializers; the other properties follow default getter naming.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.common.utils.DateUtils;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.entities.Nknjizba;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.mmrest.utils.LocalDateSerializer;
import si.galsavo.mm.util.LocalDateAdapter;

public class NavSalesInvoice {

	/**
	 * These codes equal the SALESINVOICE and SALESCREDITMEMO codes of
	 * NavInboxItem.NavInterfaceType, so documentType can be passed to that enum's fromString.
	 */
	public enum NavInvoiceType {
		UNKNOWN("UNKNOWN"), INVOICE("SALESINVOICE"), CREDIT("SALESCREDITMEMO");
		
		private final String code;

		private NavInvoiceType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
		
		public static NavInvoiceType fromString(String str) {
			for(NavInvoiceType type : values()) {
				if(StringUtils.areTrimmedUpperStrEql(str, type.getCode())) {
					return type;
				}
			}
			return UNKNOWN;
		}
	}
	
	private String documentNo;
	private LocalDate documentDate;
	private String customerId;
	private String documentType;
	private LocalDate postingDate;
	private String postingDescription;
	private String currencyCode;
	private BigDecimal currencyRate;
	private LocalDate dueDate;
	private String applyToInvoiceNo;
	private Long documentId;
	private String recordGuid;
	
	private List<NavSalesLine> salesLines;
	
	/**
	 * Each instance gets a fresh random GUID. Lines start null and the list is created on the
	 * first addSalesLine.
	 */
	public NavSalesInvoice() {
		this.recordGuid = UUID.randomUUID().toString();
		this.salesLines = null;
	}

	/**
	 * saldkont and its getVrstaRacuna value must be non-null, since equals is called on the
	 * latter. racunDataList may be null, which gives an invoice with no lines.
	 */
	public NavSalesInvoice(Saldkont saldkont, List<RacunData> racunDataList, String location, String customerId) {
		this.documentId = saldkont.getIdSaldkont();
		this.documentNo = saldkont.getNRacuna();
		// The document date and the posting date are both taken from the same getDatum value.
		this.documentDate = DateUtils.convertDateToLocalDate(saldkont.getDatum());
		this.customerId = customerId;
		this.postingDate = DateUtils.convertDateToLocalDate(saldkont.getDatum());
		this.postingDescription = saldkont.getKomentar();
		this.currencyCode = saldkont.getValutaRn();
		// The rate is copied from the record, unlike NavPurchaseReceipt, which fixes it at one.
		this.currencyRate = saldkont.getTecajValute();
		this.dueDate = DateUtils.convertDateToLocalDate(saldkont.getDatumValutacije());
		this.recordGuid = UUID.randomUUID().toString();
		// Defaults to the invoice code. Only a record kind equal to the RECORD_CREDIT code
		// switches it to the credit memo code, so any other kind, including an unrecognised one,
		// is sent as an invoice.
		this.documentType = NavInvoiceType.INVOICE.getCode();
		if(saldkont.getVrstaRacuna().equals(Nknjizba.NknjizbaType.RECORD_CREDIT.getCode())) {
			this.documentType = NavInvoiceType.CREDIT.getCode();
		}
		this.salesLines = null;
		// A null or empty list leaves salesLines null, because the loop never calls addSalesLine.
		if(Objects.nonNull(racunDataList)) {
			for(RacunData racunData : racunDataList) {
				addSalesLine(new NavSalesLine(racunData, location));
			}		
		}
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	/**
	 * JSON output goes through the project serializer and XML goes through an adapter. No custom
	 * deserializer is declared, so reading this key back depends on Jackson's own LocalDate
	 * handling.
	 */
	@XmlJavaTypeAdapter(value = LocalDateAdapter.class)
	@JsonProperty(value = "DocumentDate")
	@JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	@XmlJavaTypeAdapter(value = LocalDateAdapter.class)
    @JsonProperty(value = "PostingDate")
    @JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getPostingDate() {
		return postingDate;
	}

	public void setPostingDate(LocalDate postingDate) {
		this.postingDate = postingDate;
	}

	public String getPostingDescription() {
		return postingDescription;
	}

	public void setPostingDescription(String postingDescription) {
		this.postingDescription = postingDescription;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	@XmlJavaTypeAdapter(value = LocalDateAdapter.class)
    @JsonProperty(value = "DueDate")
    @JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getDueDate() {
		return dueDate;
	}

	public void setDueDate(LocalDate dueDate) {
		this.dueDate = dueDate;
	}

	public List<NavSalesLine> getSalesLines() {
		return salesLines;
	}

	public void setSalesLines(List<NavSalesLine> salesLines) {
		this.salesLines = salesLines;
	}
	
	/**
	 * Creates the list lazily. After setSalesLines, lines are appended to the caller's list, which
	 * must be mutable.
	 */
	public void addSalesLine(NavSalesLine salesLine) {
		if(Objects.isNull(salesLines)) {
			salesLines = new ArrayList<>();
		}
		salesLines.add(salesLine);
	}
	
    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	/**
	 * The mapping constructor leaves this null; only the setter fills it.
	 */
	public String getApplyToInvoiceNo() {
		return applyToInvoiceNo;
	}

	public void setApplyToInvoiceNo(String applyToInvoiceNo) {
		this.applyToInvoiceNo = applyToInvoiceNo;
	}
	
	@XmlTransient
	public String getRecordGuid() {
		return recordGuid;
	}

	public void setRecordGuid(String recordGuid) {
		this.recordGuid = recordGuid;
	}
}
