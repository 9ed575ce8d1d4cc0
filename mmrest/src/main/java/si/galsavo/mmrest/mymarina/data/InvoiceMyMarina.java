/*
 * Invoice payload bound by Jackson: customer id and email, amount, card type, invoice type and
 * location. Each getter is marked NON_NULL, so unset values are left out of the JSON. The nested
 * enum maps the invoiceType string to a known type.
 */
package si.galsavo.mmrest.mymarina.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;

import si.galsavo.common.utils.StringUtils;

/**
 * Unknown JSON properties are skipped on read instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceMyMarina {

	private String customerId;
	private String customerEmail;
	private BigDecimal invoiceAmount;
	private String creditCardType;
	private String invoiceType;
	private String location;
	
	/**
	 * NON_NULL drops this property from the output while it is null; the other five getters do the
	 * same.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public String getCreditCardType() {
		return creditCardType;
	}

	public void setCreditCardType(String creditCardType) {
		this.creditCardType = creditCardType;
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Codes for invoiceType: "U" is UTILITY, and UNKNOWN is also the fallback for any unmatched
	 * text.
	 */
	public static enum InvoiceType {
		UNKNOWN("UNKNOWN"),
		UTILITY("U");
		
		private final String code;
		
		private InvoiceType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
		
		/**
		 * Tests each constant in declaration order with StringUtils.areTrimmedUpperStrEql and
		 * returns the first match. With no match it returns UNKNOWN, never null; for example "U"
		 * gives UTILITY, and text that matches no code gives UNKNOWN.
		 */
		public static InvoiceType fromString(String text) {
		    for (InvoiceType b : InvoiceType.values()) {
		      if (StringUtils.areTrimmedUpperStrEql(text, b.getCode())) {
		        return b;
		      }
		    }
		    return UNKNOWN;
		}
	}
	
}
