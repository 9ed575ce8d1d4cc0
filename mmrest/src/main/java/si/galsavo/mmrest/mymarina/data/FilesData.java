/*
 * Describes one stored file and the customer or boat it belongs to, as bean properties that a
 * serializer reads through the getters.
 */
package si.galsavo.mmrest.mymarina.data;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import si.galsavo.mm.util.LocalDateTimeAdapter;

/**
 * A customer's or a boat's file; contentType and base64Content are filled only when one file is
 * fetched, not in lists.
 */
public class FilesData {

	private Long fileId;
	/**
	 * customerId and boatId are independent; nothing here requires exactly one of them to be set.
	 */
	private Long customerId;
	private Long boatId;
	private String fileName;
	private String type;
	private String comment;
	/**
	 * Serialized through LocalDateTimeAdapter on its getter, so it keeps the time of day as well
	 * as the date.
	 */
	private LocalDateTime created;
	private String contentType;
	/**
	 * The file's bytes as Base64 text so they fit in a JSON string. Decode it before use, and
	 * expect it to be far larger than the other fields.
	 */
	private String base64Content;

	public FilesData() {
	}

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Long getBoatId() {
		return boatId;
	}

	public void setBoatId(Long boatId) {
		this.boatId = boatId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	public LocalDateTime getCreated() {
		return created;
	}

	public void setCreated(LocalDateTime created) {
		this.created = created;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getBase64Content() {
		return base64Content;
	}

	public void setBase64Content(String base64Content) {
		this.base64Content = base64Content;
	}
}
