// Stand-in for the maker's ServisPlan entity: a planned service slot (table SERVISPLAN), read and
// written as plain JSON.
package si.galsavo.mm.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "SERVISPLAN")
@NamedQueries({
	@NamedQuery(name = "ServisPlan.listAll", query = "select s from ServisPlan s order by s.idServisPlan"),
	@NamedQuery(name = "ServisPlan.findByIdServisPlan", query = "select s from ServisPlan s where s.idServisPlan = :idservisplan")
})
public class ServisPlan {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idServisPlan;
	private String komentar;
	@Temporal(TemporalType.TIMESTAMP)
	private Date uraOd;
	// the planned work order (MDENA) and the department
	private Long idDn;
	private Long idOddelek;

	public Long getIdServisPlan() { return idServisPlan; }
	public void setIdServisPlan(Long idServisPlan) { this.idServisPlan = idServisPlan; }
	public String getKomentar() { return komentar; }
	public void setKomentar(String komentar) { this.komentar = komentar; }
	public Date getUraOd() { return uraOd; }
	public void setUraOd(Date uraOd) { this.uraOd = uraOd; }
	public Long getIdDn() { return idDn; }
	public void setIdDn(Long idDn) { this.idDn = idDn; }
	public Long getIdOddelek() { return idOddelek; }
	public void setIdOddelek(Long idOddelek) { this.idOddelek = idOddelek; }
}
