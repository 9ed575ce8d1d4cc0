// Stand-in for the maker's RestConverter: objects to JSON and back with Gson (the request classes have no
// no-argument constructor); dates are ddMMyyyy or ISO texts (2024-05-31 or 2024-05-31T10:15:00) or epoch milliseconds.
package si.galsavo.mm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import si.galsavo.mm.exceptions.CheckException;

public class RestConverter {
	private static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
			.registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(new SimpleDateFormat(DATE_TIME).format(d)))
			.registerTypeHierarchyAdapter(Date.class, (JsonDeserializer<Date>) (json, t, c) -> {
				JsonPrimitive p = json.getAsJsonPrimitive();
				if (p.isNumber()) {
					return new Date(p.getAsLong());
				}
				String s = p.getAsString();
				try {
					SimpleDateFormat format = new SimpleDateFormat(s.length() == 8 ? "ddMMyyyy" : s.length() == 10 ? "yyyy-MM-dd" : DATE_TIME);
					format.setLenient(false);
					return format.parse(s);
				} catch (ParseException e) {
					throw new JsonParseException("Bad date: " + s);
				}
			}).create();

	public static String convert(Object o) {
		return GSON.toJson(o);
	}

	public static String classToJson(Object o, Class<?> cls) {
		return GSON.toJson(o, cls);
	}

	public static <T> T jsonToClass(String json, Class<T> cls) throws CheckException {
		try {
			return GSON.fromJson(json, cls);
		} catch (JsonParseException | IllegalStateException e) {
			throw new CheckException("Bad JSON for " + cls.getSimpleName() + ": " + e.getMessage());
		}
	}
}
