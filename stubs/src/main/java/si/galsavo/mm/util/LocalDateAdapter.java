// Stand-in for the maker's LocalDateAdapter: JAXB adapter between LocalDate and an ISO date text.
package si.galsavo.mm.util;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

	@Override
	public LocalDate unmarshal(String v) {
		return v == null ? null : LocalDate.parse(v);
	}

	@Override
	public String marshal(LocalDate v) {
		return v == null ? null : v.toString();
	}
}
