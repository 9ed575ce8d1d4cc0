// Stand-in for the maker's ImportLinks: links a record of a stand-in table (intKey/intId) to its NAV counterpart
// (extKey, extGuidLink) with the transfer status, on the stand-in IMPORTLINKS table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "IMPORTLINKS")
@NamedQueries({
	@NamedQuery(name = "ImportLinks.GetByTableAndIntKey", query = "SELECT l FROM ImportLinks l WHERE l.tableName = :tableName AND l.intKey = :intKey"),
	@NamedQuery(name = "ImportLinks.GetByTableAndIntId", query = "SELECT l FROM ImportLinks l WHERE l.tableName = :tableName AND l.intId = :intId"),
	@NamedQuery(name = "ImportLinks.GetByTableAndExtKey", query = "SELECT l FROM ImportLinks l WHERE l.tableName = :tableName AND l.extKey = :extKey"),
	@NamedQuery(name = "ImportLinks.GetByExtGuidLink", query = "SELECT l FROM ImportLinks l WHERE l.extGuidLink = :extGuidLink")
})
public class ImportLinks {

	public static enum LinkStatusType {
		OK("OK"), ERROR("ERROR");

		private final String code;

		LinkStatusType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	public static enum LinkTableType {
		SALDKONT("SALDKONT");

		private final String code;

		LinkTableType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idImportLinks;
	private String tableName;
	private String intKey;
	private Long intId;
	private String extKey;
	private String extGuidLink;
	private String url;
	private String direction;
	private String status;
	private String description;
	@Lob
	private String data;

	public ImportLinks() {
	}

	public ImportLinks(String tableName, String intKey, Long intId, String extKey, String extGuidLink, String url, String direction) {
		this.tableName = tableName;
		this.intKey = intKey;
		this.intId = intId;
		this.extKey = extKey;
		this.extGuidLink = extGuidLink;
		this.url = url;
		this.direction = direction;
	}

	public Long getIdImportLinks() {
		return idImportLinks;
	}

	public String getDescription() {
		return description;
	}

	public void setIntKey(String intKey) {
		this.intKey = intKey;
	}

	public void setIntId(Long intId) {
		this.intId = intId;
	}

	public void setExtKey(String extKey) {
		this.extKey = extKey;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setData(String data) {
		this.data = data;
	}
}
