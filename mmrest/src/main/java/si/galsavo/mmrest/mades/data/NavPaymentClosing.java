/*
 * Carries one payment application: the document it applies to, the amount applied, and the posting
 * date. Each property is bound to the same external name for JSON and for XML attributes, so
 * changing one annotation's name changes only that format.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.mmrest.utils.LocalDateDeserializer;
import si.galsavo.mm.util.LocalDateAdapter;

public class NavPaymentClosing {

	private LocalDate postingDate;
	private String appliesToDocNo;
	private BigDecimal appliedAmount;

	public NavPaymentClosing() { }
	
	/**
	 * JSON input goes through the project's own deserializer and XML goes through an adapter. Only
	 * JSON reading is customised, so JSON output uses whatever LocalDate handling Jackson is
	 * configured with.
	 */
	@JsonProperty(value = "PostingDate")
	@XmlAttribute(name = "PostingDate")
	@JsonDeserialize(using = LocalDateDeserializer.class)
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	public LocalDate getPostingDate() {
		return postingDate;
	}

	public void setPostingDate(LocalDate postingDate) {
		this.postingDate = postingDate;
	}

	/**
	 * The wire name is spelled AppliestoDocNo, with a lower-case 't', unlike the field name.
	 */
	@JsonProperty(value = "AppliestoDocNo")
	@XmlAttribute(name = "AppliestoDocNo")
	public String getAppliesToDocNo() {
		return appliesToDocNo;
	}

	public void setAppliesToDocNo(String appliesToDocNo) {
		this.appliesToDocNo = appliesToDocNo;
	}

	@JsonProperty(value = "AppliedAmount")
	@XmlAttribute(name = "AppliedAmount")
	public BigDecimal getAppliedAmount() {
		return appliedAmount;
	}

	public void setAppliedAmount(BigDecimal appliedAmount) {
		this.appliedAmount = appliedAmount;
	}

}
