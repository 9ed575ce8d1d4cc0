// Stand-in for the maker's PlusMarineResponse: the reading a PlusMarine fob-key reader posts (JSON bean).
package si.galsavo.mm.plusmarine.data;

import java.math.BigDecimal;

public class PlusMarineResponse {

	private String pcName;
	private String serialNumber;
	private BigDecimal creditoRes;
	private Long contatore;
	private Integer flag;
	private BigDecimal costoM3;
	private BigDecimal costoKWh;
	private String scadenza;
	private Integer codCol;

	public String getPcName() { return pcName; }
	public void setPcName(String pcName) { this.pcName = pcName; }
	public String getSerialNumber() { return serialNumber; }
	public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
	public BigDecimal getCreditoRes() { return creditoRes; }
	public void setCreditoRes(BigDecimal creditoRes) { this.creditoRes = creditoRes; }
	public Long getContatore() { return contatore; }
	public void setContatore(Long contatore) { this.contatore = contatore; }
	public Integer getFlag() { return flag; }
	public void setFlag(Integer flag) { this.flag = flag; }
	public BigDecimal getCostoM3() { return costoM3; }
	public void setCostoM3(BigDecimal costoM3) { this.costoM3 = costoM3; }
	public BigDecimal getCostoKWh() { return costoKWh; }
	public void setCostoKWh(BigDecimal costoKWh) { this.costoKWh = costoKWh; }
	public String getScadenza() { return scadenza; }
	public void setScadenza(String scadenza) { this.scadenza = scadenza; }
	public Integer getCodCol() { return codCol; }
	public void setCodCol(Integer codCol) { this.codCol = codCol; }
}
