// Stand-in for the maker's LocalDateSerializer: writes a LocalDate to JSON as an ISO date text (2024-05-31); it also takes
// the text a JAXB LocalDateAdapter on the same property has already made of it (RESTEasy's provider applies both).
package si.galsavo.mm.mmrest.utils;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class LocalDateSerializer extends JsonSerializer<Object> {

	@Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeString(value.toString());
	}
}
