// Stand-in for the maker's EmailTemplateData: which e-mail template to send and for which records
// (JSON bean from the EMAIL_TEMPLATE command).
package si.galsavo.mm.utils.data;

import java.util.List;

public class EmailTemplateData {

	private String templateCode;
	private List<Long> recordIds;

	public String getTemplateCode() { return templateCode; }
	public void setTemplateCode(String templateCode) { this.templateCode = templateCode; }
	public List<Long> getRecordIds() { return recordIds; }
	public void setRecordIds(List<Long> recordIds) { this.recordIds = recordIds; }

	@Override
	public String toString() {
		return "EmailTemplateData[templateCode=" + templateCode + ", recordIds=" + recordIds + "]";
	}
}
