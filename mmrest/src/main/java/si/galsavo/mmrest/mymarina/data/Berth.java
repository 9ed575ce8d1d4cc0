/*
 * Flat berth record filled from a VNnprivez view entity or set field by field through its setters.
 * Contract holds a list of these. The mapping constructor copies each value straight across and
 * converts none of them.
 */
package si.galsavo.mmrest.mymarina.data;

import java.math.BigDecimal;

import si.galsavo.mm.entities.VNnprivez;

public class Berth {

	private Long berthId;
	private String name;
	private String object;
	private String pier;
	private BigDecimal length;
	private BigDecimal width;
	private BigDecimal height;
	private BigDecimal depth;
	private String active;

	public Berth() {
	}

	/**
	 * Copies nine getters from the entity one to one: the id, the name, the object and pier
	 * descriptions, four BigDecimal measures and the active value as a String. A null berth throws
	 * NullPointerException at the first getter. Null fields stay null, and the BigDecimals are
	 * kept by reference, not rescaled.
	 */
	public Berth(VNnprivez berth) {
		this.berthId = berth.getIdPrivez();
		this.name = berth.getNPriveza();
		this.object = berth.getNnobjektOpis();
		this.pier = berth.getNnpomolNaziv();
		this.length = berth.getDolzina();
		this.width = berth.getSirina();
		this.height = berth.getVisina();
		this.depth = berth.getGlobina();
		this.active = berth.getActive();
	}

	public Long getBerthId() {
		return berthId;
	}

	public void setBerthId(Long berthId) {
		this.berthId = berthId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPier() {
		return pier;
	}

	public void setPier(String pier) {
		this.pier = pier;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getDepth() {
		return depth;
	}

	public void setDepth(BigDecimal depth) {
		this.depth = depth;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
