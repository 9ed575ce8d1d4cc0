// Stand-in for the maker's PriceSelectData: what selects a price (service, category, time category,
// kind, period, quantity, berth).
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;
import java.time.LocalDate;

public class PriceSelectData {

	private String storitev;
	private String kat;
	private String timekat;
	private String sklopTimekat;
	private String vrsta;
	private LocalDate datumOd;
	private LocalDate datumDo;
	private BigDecimal kolicinaInstr;
	private Long idPrivez;

	public String getStoritev() { return storitev; }
	public void setStoritev(String storitev) { this.storitev = storitev; }
	public void setKat(String kat) { this.kat = kat; }
	public void setTimekat(String timekat) { this.timekat = timekat; }
	public void setSklopTimekat(String sklopTimekat) { this.sklopTimekat = sklopTimekat; }
	public String getVrsta() { return vrsta; }
	public void setVrsta(String vrsta) { this.vrsta = vrsta; }
	public LocalDate getDatumOd() { return datumOd; }
	public void setDatumOd(LocalDate datumOd) { this.datumOd = datumOd; }
	public LocalDate getDatumDo() { return datumDo; }
	public void setDatumDo(LocalDate datumDo) { this.datumDo = datumDo; }
	public BigDecimal getKolicinaInstr() { return kolicinaInstr; }
	public void setKolicinaInstr(BigDecimal kolicinaInstr) { this.kolicinaInstr = kolicinaInstr; }
	public void setIdPrivez(Long idPrivez) { this.idPrivez = idPrivez; }
}
