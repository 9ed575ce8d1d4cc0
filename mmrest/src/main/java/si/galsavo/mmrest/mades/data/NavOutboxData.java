/*
 * Maps one page of an OData collection response: the context URL, the items under "value", and the
 * next-page link read from the @odata.nextLink key.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NavOutboxData {

	private String context;
	private List<NavOutboxItem> value;
	private String nextlink;

	public NavOutboxData() {
		// Starts with an empty list so that a response without "value" still yields a non-null
		// list, unless setValue is later passed null.
		value = new ArrayList<>();
	}
	
	@JsonProperty(value = "@odata.context")
	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public List<NavOutboxItem> getValue() {
		return value;
	}

	public void setValue(List<NavOutboxItem> value) {
		this.value = value;
	}

	@JsonProperty(value = "@odata.nextLink")
	public String getNextlink() {
		return nextlink;
	}

	public void setNextlink(String nextlink) {
		this.nextlink = nextlink;
	}

}
