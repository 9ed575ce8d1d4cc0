/*
 * Plain id and text bean. The getter spelling desctiption is the property name serializers emit,
 * so renaming it changes the wire format.
 */
package si.galsavo.mmrest.mymarina.data;

/**
 * An id with its description, for pick lists.
 */
public class ListClassMyMarina {

	private Long id;
	private String desctiption;

	public ListClassMyMarina() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDesctiption() {
		return desctiption;
	}

	public void setDesctiption(String desctiption) {
		this.desctiption = desctiption;
	}
}
