// Stand-in for the maker's Nknjizba: the booking-type codebook; each row carries the record-type code (saldkont)
// of NknjizbaType it books, on the stand-in NKNJIZBA table.
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NKNJIZBA")
public class Nknjizba {

	public static enum NknjizbaType {
		PAYMENT("PL"), TRANSFER("PR"), REGISTER("BL"), BY_POST("PO"), RECORD_CREDIT("DB");

		private final String code;

		NknjizbaType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String saldkont;
}
