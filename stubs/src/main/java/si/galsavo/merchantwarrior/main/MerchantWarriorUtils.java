// Stand-in for the maker's MerchantWarriorUtils: reads a MerchantWarrior POS response (a JSON object) into MWResponseData.
package si.galsavo.merchantwarrior.main;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import si.galsavo.merchantwarrior.data.other.MWException;
import si.galsavo.merchantwarrior.data.response.MWResponseData;

public class MerchantWarriorUtils {

	// top-level fields as text; a nested object or array keeps its JSON
	public static MWResponseData getResponseFromResponseJsonString(String json) throws MWException {
		JsonObject object;
		try {
			JsonElement element = JsonParser.parseString(json);
			if (!element.isJsonObject()) {
				throw new MWException("MerchantWarrior response is not a JSON object: " + json);
			}
			object = element.getAsJsonObject();
		} catch (JsonParseException e) {
			throw new MWException("Bad MerchantWarrior response: " + e.getMessage());
		}
		Map<String, String> values = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : object.entrySet()) {
			JsonElement v = e.getValue();
			values.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
		}
		return new MWResponseData(values);
	}
}
