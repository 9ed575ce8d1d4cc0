// Stand-in for the maker's PlusMarineRequest: the data written back to a PlusMarine fob-key reader,
// a copy of its reading with the new counter, credit and socket (JSON bean, all values as text).
package si.galsavo.mm.plusmarine.data;

import java.util.Objects;

public class PlusMarineRequest {

	private String pcName;
	private String serialNumber;
	private String contatore;
	private String creditoRes;
	private String costoM3;
	private String costoKWh;
	private String scadenza;
	private String codCont;
	private String livAcc;

	public PlusMarineRequest(PlusMarineResponse from) {
		pcName = from.getPcName();
		serialNumber = from.getSerialNumber();
		contatore = Objects.toString(from.getContatore(), null);
		creditoRes = Objects.toString(from.getCreditoRes(), null);
		costoM3 = Objects.toString(from.getCostoM3(), null);
		costoKWh = Objects.toString(from.getCostoKWh(), null);
		scadenza = from.getScadenza();
		codCont = Objects.toString(from.getCodCol(), null);
	}

	public String getPcName() { return pcName; }
	public String getSerialNumber() { return serialNumber; }
	public String getContatore() { return contatore; }
	public void setContatore(String contatore) { this.contatore = contatore; }
	public String getCreditoRes() { return creditoRes; }
	public void setCreditoRes(String creditoRes) { this.creditoRes = creditoRes; }
	public String getCostoM3() { return costoM3; }
	public String getCostoKWh() { return costoKWh; }
	public String getScadenza() { return scadenza; }
	public String getCodCont() { return codCont; }
	public void setCodCont(String codCont) { this.codCont = codCont; }
	public String getLivAcc() { return livAcc; }
	public void setLivAcc(String livAcc) { this.livAcc = livAcc; }
}
