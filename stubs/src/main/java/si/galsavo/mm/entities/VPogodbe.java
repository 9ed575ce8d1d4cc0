// Stand-in for the maker's VPogodbe view: a contract with its status text and boat name, here its
// own table VPOGODBE whose rows carry the contract ids (status holds an NnstatpogType code). A new
// VPogodbe also serves as a filter: statusExcludeList is not stored.
package si.galsavo.mm.entities;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "VPOGODBE")
public class VPogodbe {

	@Id
	private Long idPogodbe;
	private Long idLastnika;
	private Long idPlovila;
	private Long nnlocationId;
	private String nPogodbe;
	private LocalDate datumZacetka;
	private LocalDate datumKonca;
	private LocalDate datumPrekinitve;
	private LocalDateTime datumKreiranja;
	private String status;
	private String statusOpis;
	private String plovilaIme;
	@Transient
	private List<String> statusExcludeList;

	public Long getIdPogodbe() { return idPogodbe; }
	public Long getIdLastnika() { return idLastnika; }
	public void setIdLastnika(Long idLastnika) { this.idLastnika = idLastnika; }
	public Long getIdPlovila() { return idPlovila; }
	public void setIdPlovila(Long idPlovila) { this.idPlovila = idPlovila; }
	public Long getNnlocationId() { return nnlocationId; }
	public void setNnlocationId(Long nnlocationId) { this.nnlocationId = nnlocationId; }
	public List<String> getStatusExcludeList() { return statusExcludeList; }
	public void setStatusExcludeList(List<String> statusExcludeList) { this.statusExcludeList = statusExcludeList; }
	public String getnPogodbe() { return nPogodbe; }
	public LocalDate getDatumZacetka() { return datumZacetka; }
	public LocalDate getDatumKonca() { return datumKonca; }
	public LocalDate getDatumPrekinitve() { return datumPrekinitve; }
	public LocalDateTime getDatumKreiranja() { return datumKreiranja; }
	public String getStatusOpis() { return statusOpis; }
	public String getPlovilaIme() { return plovilaIme; }
}
