// Stand-in for the maker's PriceData: a price found for a service (gross and net, foreign and home
// currency, quantity, comment, kind), returned as JSON by the GETPRICE command.
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;

public class PriceData {

	private BigDecimal brutoTuja;
	private BigDecimal brutoDomaca;
	private BigDecimal netoTuja;
	private BigDecimal netoDomaca;
	private BigDecimal kolicina;
	private String komentar;
	private String vrsta;

	public BigDecimal getBrutoTuja() { return brutoTuja; }
	public void setBrutoTuja(BigDecimal brutoTuja) { this.brutoTuja = brutoTuja; }
	public BigDecimal getBrutoDomaca() { return brutoDomaca; }
	public void setBrutoDomaca(BigDecimal brutoDomaca) { this.brutoDomaca = brutoDomaca; }
	public BigDecimal getNetoTuja() { return netoTuja; }
	public void setNetoTuja(BigDecimal netoTuja) { this.netoTuja = netoTuja; }
	public BigDecimal getNetoDomaca() { return netoDomaca; }
	public void setNetoDomaca(BigDecimal netoDomaca) { this.netoDomaca = netoDomaca; }
	public BigDecimal getKolicina() { return kolicina; }
	public void setKolicina(BigDecimal kolicina) { this.kolicina = kolicina; }
	public String getKomentar() { return komentar; }
	public void setKomentar(String komentar) { this.komentar = komentar; }
	public String getVrsta() { return vrsta; }
	public void setVrsta(String vrsta) { this.vrsta = vrsta; }
}
