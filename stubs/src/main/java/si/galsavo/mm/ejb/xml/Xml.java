// Stand-in helper, not a class of the maker's backend: builds the XML text of the stand-in export beans.
package si.galsavo.mm.ejb.xml;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Xml {

	private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

	Xml open(String tag) {
		sb.append('<').append(tag).append('>');
		return this;
	}

	Xml close(String tag) {
		sb.append("</").append(tag.split(" ")[0]).append('>');
		return this;
	}

	Xml el(String tag, Object value) {
		if (value != null) {
			String text = value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) value) : value.toString();
			open(tag).sb.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
			close(tag);
		}
		return this;
	}

	static String name(String... parts) {
		StringBuilder name = new StringBuilder();
		for (String part : parts) {
			if (part != null && !part.isBlank()) {
				name.append(name.length() > 0 ? " " : "").append(part.trim());
			}
		}
		return name.toString();
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
