/*
 * Models a purchase receipt header and its lines for JSON exchange using OData-style keys. The
 * mapping constructor takes the number, date and id from a document entity and builds one
 * NavPurchaseLine per movement record, passing the same location and work order to every line.
 * Each instance gets a fresh random GUID at construction, and that GUID is excluded from XML.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.entities.SDokument;
import si.galsavo.mm.entities.SPromet;
import si.galsavo.mm.mmrest.utils.LocalDateDeserializer;
import si.galsavo.mm.util.LocalDateAdapter;

public class NavPurchaseReceipt {

	private String context;
	private String etag;
	private String documentNo;
	private String buyFromVendorNo;
	private String orderNo;
	private LocalDate postingDate;
	private String currencyCode;
	private BigDecimal currencyRate;
	private Long documentId;
	private String recordGuid;
	
	private List<NavPurchaseLine> purchaseLines;
	
	/**
	 * A no-argument instance, such as one created during deserialisation, still gets its own GUID
	 * unless setRecordGuid replaces it.
	 */
	public NavPurchaseReceipt() {
		recordGuid = UUID.randomUUID().toString();
	}

	/**
	 * dokument and promet must be non-null. An empty promet list leaves purchaseLines null rather
	 * than empty, because the list is created lazily in addPurchaseLine. The vendor number and
	 * order number are not filled here.
	 */
	public NavPurchaseReceipt(SDokument dokument, String location, String workOrder, String currencyCode, List<SPromet> promet) {
		this.documentNo = dokument.getStevilka();
		this.postingDate = dokument.getDatum();
		this.currencyCode = currencyCode;
		// The rate is fixed at one whatever currencyCode is passed.
		this.currencyRate = BigDecimal.ONE;
		this.documentId = dokument.getIdDokument();
		this.recordGuid = UUID.randomUUID().toString();
		for(SPromet line : promet) {
			addPurchaseLine(new NavPurchaseLine(line, location, workOrder));
		}
	}

	@JsonProperty(value = "@odata.context")
	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	@JsonProperty(value = "@odata.etag")
	public String getEtag() {
		return etag;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	@JsonProperty(value = "DocumentNo")
	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	@JsonProperty(value = "BuyfromVendorNo")
	public String getBuyFromVendorNo() {
		return buyFromVendorNo;
	}

	public void setBuyFromVendorNo(String buyFromVendorNo) {
		this.buyFromVendorNo = buyFromVendorNo;
	}

	@JsonProperty(value = "OrderNo")
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@JsonProperty(value = "PostingDate")
	@JsonDeserialize(using = LocalDateDeserializer.class)
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getPostingDate() {
		return postingDate;
	}

	public void setPostingDate(LocalDate postingDate) {
		this.postingDate = postingDate;
	}

	@JsonProperty(value = "CurrencyCode")
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	@JsonProperty(value = "CurrencyRate")
	@XmlTransient
	@Transient
	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}
	
	/**
	 * Like the currency rate, this is written to JSON but not to XML.
	 */
	@JsonProperty(value = "DocumentId")
	@XmlTransient
	@Transient
	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	@JsonProperty(value = "ReceiptLines")
	public List<NavPurchaseLine> getPurchaseLines() {
		return purchaseLines;
	}

	public void setPurchaseLines(List<NavPurchaseLine> purchaseLines) {
		this.purchaseLines = purchaseLines;
	}
	
	/**
	 * Creates the list on the first add, so a receipt that never gets a line keeps a null list.
	 * After setPurchaseLines, new lines are appended to the caller's list, which must therefore be
	 * mutable; an immutable list would throw here.
	 */
	public void addPurchaseLine(NavPurchaseLine line) {
		if(Objects.isNull(purchaseLines)) {
			purchaseLines = new ArrayList<>();
		}
		purchaseLines.add(line);
	}
	
	@XmlTransient
	@Transient
	public String getRecordGuid() {
		return recordGuid;
	}

	public void setRecordGuid(String recordGuid) {
		this.recordGuid = recordGuid;
	}
}
