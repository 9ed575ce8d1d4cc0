// Stand-in for the maker's DatotekeKupcev: a customer's stored file (name, extension, bytes) on the stand-in DATOTEKEKUPCEV table.
package si.galsavo.mm.entities;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import si.galsavo.common.data.FileByteData;

@Entity
@Table(name = "DATOTEKEKUPCEV")
@NamedQuery(name = "DatotekeKupcev.getAllByIdKupcaForPortal", query = "SELECT d FROM DatotekeKupcev d WHERE d.idKupca = :idKupca ORDER BY d.datumKreiranja DESC")
public class DatotekeKupcev {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idDatotekeKupcev;
	private Long idKupca;
	private String imeDatoteke;
	private String koncnica;
	@Lob
	private byte[] datoteka;
	private String vrsta;
	private String komentar;
	private LocalDateTime datumKreiranja;
	private LocalDateTime datumSpremembe;
	private String userKreiranja;
	private String userSpremembe;

	public Long getIdDatotekeKupcev() {
		return idDatotekeKupcev;
	}

	public Long getIdKupca() {
		return idKupca;
	}

	public void setIdKupca(Long idKupca) {
		this.idKupca = idKupca;
	}

	public String getImeDatoteke() {
		return imeDatoteke;
	}

	public void setImeDatoteke(String imeDatoteke) {
		this.imeDatoteke = imeDatoteke;
	}

	public String getKoncnica() {
		return koncnica;
	}

	public void setKoncnica(String koncnica) {
		this.koncnica = koncnica;
	}

	public void setDatoteka(byte[] datoteka) {
		this.datoteka = datoteka;
	}

	public FileByteData getFileData() {
		return new FileByteData(datoteka);
	}

	public String getVrsta() {
		return vrsta;
	}

	public void setVrsta(String vrsta) {
		this.vrsta = vrsta;
	}

	public String getKomentar() {
		return komentar;
	}

	public void setKomentar(String komentar) {
		this.komentar = komentar;
	}

	public LocalDateTime getDatumKreiranja() {
		return datumKreiranja;
	}

	public void setDatumKreiranja(LocalDateTime datumKreiranja) {
		this.datumKreiranja = datumKreiranja;
	}

	public void setDatumSpremembe(LocalDateTime datumSpremembe) {
		this.datumSpremembe = datumSpremembe;
	}

	public void setUserKreiranja(String userKreiranja) {
		this.userKreiranja = userKreiranja;
	}

	public void setUserSpremembe(String userSpremembe) {
		this.userSpremembe = userSpremembe;
	}
}
