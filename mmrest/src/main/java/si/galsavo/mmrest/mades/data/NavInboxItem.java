/*
 * Wraps one outgoing document body together with its interface code, company name and connector
 * name. Both JAXB and Jackson serialise these under the same attribute names. The nested enum maps
 * each interface kind to its wire code and back. The typed constructor fills interfaceName from
 * that code and fixes the connector, while the no-argument constructor and the setters serve
 * deserialisation.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.xml.bind.annotation.XmlAttribute;

import si.galsavo.common.utils.StringUtils;

public class NavInboxItem {

	public enum NavInterfaceType {
		UNKNOWN("UNKNOWN"), 
		SALESINVOICE("SALESINVOICE"), 
		SALESCREDIT("SALESCREDITMEMO"), 
		PURCHASERECEIPT("PURCHASERECEIPT"), 
		CUSTOMERPAYMENT("CUSTOMERPAYMENT");
		
		private final String code;

		private NavInterfaceType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
		
		/**
		 * Compares the input against each code, not against the constant name. For example,
		 * "SALESCREDIT" does not match SALESCREDIT, whose code is SALESCREDITMEMO. Input that
		 * matches no code returns UNKNOWN rather than throwing.
		 */
		public static NavInterfaceType fromString(String str) {
			for(NavInterfaceType type : values()) {
				if(StringUtils.areTrimmedUpperStrEql(str, type.getCode())) {
					return type;
				}
			}
			return UNKNOWN;
		}
	}
	
	private String interfaceName;				//E.g. SalesInvoice, SalesCreditmemo, PurchaseReceipt, CustomerPayment
	private String companyName;
	private String connector;
	
	private String body;
	
	public NavInboxItem() {
		
	}
	
	/**
	 * type must be non-null, since its code is read directly.
	 */
	public NavInboxItem(NavInterfaceType type, String companyName, String body) {
		this.interfaceName = type.getCode();
		this.companyName = companyName;
		// This constructor always sets the connector to this fixed value, while the no-argument
		// constructor leaves it null until setConnector is called.
		this.connector = "MARINAMASTER";
		this.body = body;
	}

	@XmlAttribute(name="Interface_Name")
	@JsonProperty(value="Interface_Name")
	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	@XmlAttribute(name="CompanyName")
	@JsonProperty(value="CompanyName")
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@XmlAttribute(name="Connector")
	@JsonProperty(value="Connector")
	public String getConnector() {
		return connector;
	}

	public void setConnector(String connector) {
		this.connector = connector;
	}

	@XmlAttribute(name="Body")
	@JsonProperty(value="Body")
	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
