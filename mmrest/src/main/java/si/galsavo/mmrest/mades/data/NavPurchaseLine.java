/*
 * Describes one line of a purchase receipt, written to JSON under external names. The mapping
 * constructor copies the line number, text, article name, unit, cost and quantity from a stock
 * movement record, and takes the department and job from the caller. The item number and product
 * posting group are left for the setters.
 */
package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import si.galsavo.mm.entities.SPromet;

public class NavPurchaseLine {

	private String itemNo;
	private String description;
	private Long lineNumber;
	private String genProductPostingGroup;
	private String materialCode;
	private String department;
	private String workOrder;
	private String unitOfMeasure;
	private BigDecimal directUnitCost;
	private BigDecimal quantity;
	
	public NavPurchaseLine() {
		
	}

	/**
	 * promet must be non-null, since its getters are called directly. The line number is taken
	 * from getZapSt, and directUnitCost is taken from getCenaSkl.
	 */
	public NavPurchaseLine(SPromet promet, String location, String workOrder) {
		this.lineNumber = promet.getZapSt();
		this.description = promet.getNaziv();
		this.materialCode = promet.getArtikelNaziv();
		this.department = location;
		this.workOrder = workOrder;
		this.unitOfMeasure = promet.getIdEnota();
		this.directUnitCost = promet.getCenaSkl();
		this.quantity = promet.getKolicina();
	}

	/**
	 * The mapping constructor never fills this, so it stays null unless setItemNo is called.
	 */
	@JsonProperty(value = "ItemNo")
	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	
	@JsonProperty(value = "LineNo")
	public Long getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(Long lineNumber) {
		this.lineNumber = lineNumber;
	}

	@JsonProperty(value = "GenProductPostingGroup")
	public String getGenProductPostingGroup() {
		return genProductPostingGroup;
	}

	public void setGenProductPostingGroup(String genProductPostingGroup) {
		this.genProductPostingGroup = genProductPostingGroup;
	}

	@JsonProperty(value = "Description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@JsonProperty
	@Transient
	@XmlTransient
	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	@JsonProperty(value = "Department")
	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	/**
	 * The workOrder field is sent under the key Job.
	 */
	@JsonProperty(value = "Job")
	public String getWorkOrder() {
		return workOrder;
	}

	public void setWorkOrder(String workOrder) {
		this.workOrder = workOrder;
	}

	@JsonProperty(value = "UnitofMeasureCode")
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	@JsonProperty(value = "DirectUnitCost")
	public BigDecimal getDirectUnitCost() {
		return directUnitCost;
	}

	public void setDirectUnitCost(BigDecimal directUnitCost) {
		this.directUnitCost = directUnitCost;
	}

	@JsonProperty(value = "Quantity")
	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

}
