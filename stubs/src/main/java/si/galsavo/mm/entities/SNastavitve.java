// Stand-in for the maker's SNastavitve entity: one setting, a text value keyed by section and name
// (table SNASTAVITVE, columns sekcija, naziv, vrednost; both key parts are enum constant names).
package si.galsavo.mm.entities;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "SNASTAVITVE")
public class SNastavitve {

	@Embeddable
	public static class SNastavitvePK implements Serializable {
		private String sekcija;
		private String naziv;

		public SNastavitvePK() {
		}

		public SNastavitvePK(String sekcija, String naziv) {
			this.sekcija = sekcija;
			this.naziv = naziv;
		}

		public String getNaziv() { return naziv; }

		@Override
		public boolean equals(Object o) {
			return o instanceof SNastavitvePK && Objects.equals(sekcija, ((SNastavitvePK) o).sekcija) && Objects.equals(naziv, ((SNastavitvePK) o).naziv);
		}

		@Override
		public int hashCode() {
			return Objects.hash(sekcija, naziv);
		}
	}

	@EmbeddedId
	private SNastavitvePK id;
	private String vrednost;

	public SNastavitve() {
	}

	public SNastavitve(String sekcija, String naziv, String vrednost) {
		this.id = new SNastavitvePK(sekcija, naziv);
		this.vrednost = vrednost;
	}

	public SNastavitvePK getId() { return id; }
	public String getVrednost() { return vrednost; }
	public void setVrednost(String vrednost) { this.vrednost = vrednost; }
}
