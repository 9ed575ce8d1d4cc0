// Stand-in for the maker's DatotekePlovil: a vessel's stored file (name, type, bytes; id is the vessel) on the stand-in DATOTEKEPLOVIL table.
package si.galsavo.mm.entities;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "DATOTEKEPLOVIL")
@NamedQuery(name = "DatotekePlovil.getAllByIdPlovilaAndActiveForPortal", query = "SELECT d FROM DatotekePlovil d WHERE d.id = :vesselId AND d.aktiven = 'Y' ORDER BY d.datumKreiranja DESC")
public class DatotekePlovil {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idDatotekePlovil;
	// the vessel (Plovila) the file belongs to
	private Long id;
	private String datoteka;
	@Lob
	private byte[] dokument;
	private String tip;
	private String documenttype;
	private String komentar;
	private String aktiven = "Y";
	private LocalDateTime datumKreiranja;
	private LocalDateTime datumSpremembe;
	private String userKreiranja;
	private String userSpremembe;

	public Long getIdDatotekePlovil() {
		return idDatotekePlovil;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDatoteka() {
		return datoteka;
	}

	public void setDatoteka(String datoteka) {
		this.datoteka = datoteka;
	}

	public byte[] getDokument() {
		return dokument;
	}

	public void setDokument(byte[] dokument) {
		this.dokument = dokument;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setDocumenttype(String documenttype) {
		this.documenttype = documenttype;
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
