/*
 * Holds the outcome reported for one exchanged record: a raw status string, the record id, the
 * interface name and any error text. The nested enum turns a status string into one of four types,
 * with UNKNOWN for anything else, so callers can branch on a type instead of comparing strings.
 */
package si.galsavo.mmrest.mades.data;

import si.galsavo.common.utils.StringUtils;

public class NavRecordStatus {

	public enum NavRecordStatusType {
		UNKNOWN("UNKNOWN"), 
		OK("OK"), 
		SUCCESS("SUCCESS"), 
		ERROR("ERROR");

		private final String code;

		private NavRecordStatusType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * OK and SUCCESS are separate types, so a caller treating either one as success must check
		 * both. For example, "FAILED" matches no code and yields UNKNOWN.
		 */
		public static NavRecordStatusType fromString(String str) {
			for (NavRecordStatusType type : values()) {
				if (StringUtils.areTrimmedUpperStrEql(str, type.getCode())) {
					return type;
				}
			}
			return UNKNOWN;
		}
	}
	
	/**
	 * Stored as raw text; pass it through NavRecordStatusType.fromString to get a type.
	 */
	private String recordStatus;
	private String recordId;
	private String interfaceName;				//E.g. SalesInvoice, SalesCreditmemo, PurchaseReceipt, CustomerPayment
	private String recordErrorMessage;

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordErrorMessage() {
		return recordErrorMessage;
	}

	public void setRecordErrorMessage(String recordErrorMessage) {
		this.recordErrorMessage = recordErrorMessage;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

}
