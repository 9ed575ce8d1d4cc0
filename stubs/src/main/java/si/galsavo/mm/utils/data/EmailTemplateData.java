// Stand-in for the maker's EmailTemplateData: which e-mail template to send and for which records
// (JSON bean from the EMAIL_TEMPLATE command).
package si.galsavo.mm.utils.data;

import java.util.List;

public class EmailTemplateData {

	private String templateCode;
	private List<Long> recordIds;


	@Override
	public String toString() {
		return "EmailTemplateData[templateCode=" + templateCode + ", recordIds=" + recordIds + "]";
	}
}
