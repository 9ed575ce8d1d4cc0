// Stand-in for the maker's VDatotekePlovil view: a vessel's file with its content, here its own
// table VDATOTEKEPLOVIL whose rows carry the ids of DATOTEKEPLOVIL and of the vessel (id).
package si.galsavo.mm.entities;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import si.galsavo.common.data.FileByteData;

@Entity
@Table(name = "VDATOTEKEPLOVIL")
public class VDatotekePlovil {

	@Id
	private Long idDatotekePlovil;
	private Long id;
	private String datoteka;
	private String komentar;
	private LocalDateTime datumKreiranja;
	private String tip;
	@Lob
	private byte[] dokument;

	public VDatotekePlovil() {
	}

	public VDatotekePlovil(Long idDatotekePlovil, Long id, String datoteka, String komentar, LocalDateTime datumKreiranja, String tip,
			byte[] dokument) {
		this.idDatotekePlovil = idDatotekePlovil;
		this.id = id;
		this.datoteka = datoteka;
		this.komentar = komentar;
		this.datumKreiranja = datumKreiranja;
		this.tip = tip;
		this.dokument = dokument;
	}

	public Long getIdDatotekePlovil() { return idDatotekePlovil; }
	public Long getId() { return id; }
	public String getDatoteka() { return datoteka; }
	public String getKomentar() { return komentar; }
	public LocalDateTime getDatumKreiranja() { return datumKreiranja; }
	public String getTip() { return tip; }
	public byte[] getDokument() { return dokument; }
	public FileByteData getFileData() { return new FileByteData(dokument); }
}
