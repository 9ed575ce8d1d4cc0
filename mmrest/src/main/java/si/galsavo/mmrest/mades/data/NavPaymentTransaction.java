/*
 * Carries one customer payment as exchanged with NAV, in JSON through Jackson and in XML through
 * JAXB. Each property is read and written through its getter and setter pair. Each getter gives
 * the property a capitalised wire name, such as AccountNo, used alike in both formats. Only
 * PostingDate gets extra handling: LocalDateDeserializer parses it from JSON and LocalDateAdapter
 * converts it for XML.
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

/**
 * A customer payment posted in NAV; accountNo is the NAV customer code.
 */
public class NavPaymentTransaction {

	private String accountNo;
	private LocalDate postingDate;
	/**
	 * Boxed Long and BigDecimal stay null when the input omits the field, where primitives would
	 * quietly default to zero.
	 */
	private Long entryNo;
	private BigDecimal paymentAmount;
	private String documentNo;
	private String paymentMethod;

	/**
	 * Both Jackson and JAXB create an empty instance through this constructor and then fill it
	 * through the setters.
	 */
	public NavPaymentTransaction() { }

	@JsonProperty(value = "AccountNo")
	@XmlAttribute(name = "AccountNo")
	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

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

	@JsonProperty(value = "EntryNo")
	@XmlAttribute(name = "EntryNo")
	public Long getEntryNo() {
		return entryNo;
	}

	public void setEntryNo(Long entryNo) {
		this.entryNo = entryNo;
	}

	@JsonProperty(value = "PaymentAmount")
	@XmlAttribute(name = "PaymentAmount")
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	@JsonProperty(value = "DocumentNo")
	@XmlAttribute(name = "DocumentNo")
	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	@JsonProperty(value = "PaymentMethod")
	@XmlAttribute(name = "PaymentMethod")
	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
}
