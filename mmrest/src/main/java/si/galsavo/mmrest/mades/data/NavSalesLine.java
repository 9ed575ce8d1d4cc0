/*
 * Holds one invoice line for export, built from a RacunData row. The constructor copies the
 * account code, text, quantity, tax code, and net and gross amounts, derives a unit price from the
 * net amount and quantity, and chooses the department and work order. No serialisation annotations
 * are present, so property names follow the getters.
 */
package si.galsavo.mmrest.mades.data;

import java.math.BigDecimal;
import java.util.Objects;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.entities.RacunData;

public class NavSalesLine {
	
	private String number;
	private String description;
	private BigDecimal quantity;
	private BigDecimal unitPrice;
	private String department;
	private String gstPostingGroup;
	private BigDecimal lineAmount;
	private BigDecimal lineAmountWithTax;
	private String workOrder;
	
	public NavSalesLine() {
	}
	
	/**
	 * racunData must be non-null, since its getters are called directly.
	 */
	public NavSalesLine(RacunData racunData, String location) {
		this.number = racunData.getGlCode();
		this.description = racunData.getInvoiceText();
		this.quantity = racunData.getKolicina();
		// The row's own profit center takes priority, and location is used only when it is null.
		// An empty profit center string is therefore kept rather than replaced.
		this.department = Objects.isNull(racunData.getProfitCenter()) ? location : racunData.getProfitCenter();
		this.gstPostingGroup = racunData.getTaxCode();
		// lineAmount holds the net figure and lineAmountWithTax holds getZnesek, so the two differ
		// by the line's tax.
		this.lineAmount = racunData.getNeto();
		this.lineAmountWithTax = racunData.getZnesek();
		// The unit price is the net amount divided by the quantity through NumberUtils.divide. For
		// example, a net of 100 and a quantity of 4 give 25. Rounding and the handling of a zero
		// or null quantity rest with that helper.
		this.unitPrice = NumberUtils.divide(racunData.getNeto(), racunData.getKolicina());
		this.workOrder = racunData.getStDn();
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getGstPostingGroup() {
		return gstPostingGroup;
	}

	public void setGstPostingGroup(String gstPostingGroup) {
		this.gstPostingGroup = gstPostingGroup;
	}

	public BigDecimal getLineAmount() {
		return lineAmount;
	}

	public void setLineAmount(BigDecimal lineAmount) {
		this.lineAmount = lineAmount;
	}

	public BigDecimal getLineAmountWithTax() {
		return lineAmountWithTax;
	}

	public void setLineAmountWithTax(BigDecimal lineAmountWithTax) {
		this.lineAmountWithTax = lineAmountWithTax;
	}

	public String getWorkOrder() {
		return workOrder;
	}

	public void setWorkOrder(String workOrder) {
		this.workOrder = workOrder;
	}
}
