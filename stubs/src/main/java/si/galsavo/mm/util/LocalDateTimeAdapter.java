// Stand-in for the maker's LocalDateTimeAdapter: JAXB adapter between LocalDateTime and an ISO date-time text.
package si.galsavo.mm.util;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

	@Override
	public LocalDateTime unmarshal(String v) {
		return v == null ? null : LocalDateTime.parse(v);
	}

	@Override
	public String marshal(LocalDateTime v) {
		return v == null ? null : v.toString();
	}
}
