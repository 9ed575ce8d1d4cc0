// Stand-in for the maker's MWResponseData: the values of a MerchantWarrior POS response, by field name.
package si.galsavo.merchantwarrior.data.response;

import java.util.Map;

public class MWResponseData {
	private final Map<String, String> values;

	public MWResponseData(Map<String, String> values) {
		this.values = values;
	}

	public Map<String, String> getValues() {
		return values;
	}
}
