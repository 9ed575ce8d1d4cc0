// Stand-in for the maker's SaldkontPaymentData: one invoice (saldkont id) and the amount to pay on it.
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;

public class SaldkontPaymentData {

	private Long id;
	private BigDecimal amount;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public BigDecimal getAmount() { return amount; }
	public void setAmount(BigDecimal amount) { this.amount = amount; }
}
