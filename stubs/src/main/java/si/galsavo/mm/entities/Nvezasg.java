// Stand-in for the maker's Nvezasg: links a service code (sifStor) to a service group (sifGrupe, the Temgru key)
// on the stand-in NVEZASG table.
package si.galsavo.mm.entities;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "NVEZASG")
@NamedQuery(name = "Nvezasg.getBySifraStor", query = "SELECT v FROM Nvezasg v WHERE v.id.sifStor = :sifStor ORDER BY v.id.sifGrupe")
public class Nvezasg {

	@Embeddable
	public static class NvezasgPK implements Serializable {

		private static final long serialVersionUID = 1L;
		private String sifStor;
		private String sifGrupe;

		public String getSifGrupe() {
			return sifGrupe;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof NvezasgPK && Objects.equals(sifStor, ((NvezasgPK) o).sifStor) && Objects.equals(sifGrupe, ((NvezasgPK) o).sifGrupe);
		}

		@Override
		public int hashCode() {
			return Objects.hash(sifStor, sifGrupe);
		}
	}

	@EmbeddedId
	private NvezasgPK id;

	public NvezasgPK getId() {
		return id;
	}
}
