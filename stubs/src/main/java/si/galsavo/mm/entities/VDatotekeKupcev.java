// Stand-in for the maker's VDatotekeKupcev view: a customer's file with its content, here its own
// table VDATOTEKEKUPCEV whose rows carry the ids of DATOTEKEKUPCEV and of the customer.
package si.galsavo.mm.entities;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import si.galsavo.common.data.FileByteData;

@Entity
@Table(name = "VDATOTEKEKUPCEV")
public class VDatotekeKupcev {

	@Id
	private Long idDatotekeKupcev;
	private Long idKupca;
	private String imeDatoteke;
	private String vrsta;
	private String komentar;
	private LocalDateTime datumKreiranja;
	private String koncnica;
	@Lob
	private byte[] datoteka;

	public VDatotekeKupcev() {
	}

	public VDatotekeKupcev(Long idDatotekeKupcev, Long idKupca, String imeDatoteke, String vrsta, String komentar, LocalDateTime datumKreiranja,
			String koncnica, byte[] datoteka) {
		this.idDatotekeKupcev = idDatotekeKupcev;
		this.idKupca = idKupca;
		this.imeDatoteke = imeDatoteke;
		this.vrsta = vrsta;
		this.komentar = komentar;
		this.datumKreiranja = datumKreiranja;
		this.koncnica = koncnica;
		this.datoteka = datoteka;
	}

	public Long getIdDatotekeKupcev() { return idDatotekeKupcev; }
	public Long getIdKupca() { return idKupca; }
	public String getImeDatoteke() { return imeDatoteke; }
	public String getVrsta() { return vrsta; }
	public String getKomentar() { return komentar; }
	public LocalDateTime getDatumKreiranja() { return datumKreiranja; }
	public String getKoncnica() { return koncnica; }
	public byte[] getDatoteka() { return datoteka; }
	public FileByteData getFileData() { return new FileByteData(datoteka); }
}
