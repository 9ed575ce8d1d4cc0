// Stand-in for the maker's CurrencyEJBLocal: local view of the currency codebook.
package si.galsavo.mm.ejb.sifranti;

import java.math.BigDecimal;

import javax.ejb.Local;

import si.galsavo.mm.entities.Nnvalute;

@Local
public interface CurrencyEJBLocal {
	Nnvalute getActiveCurrencyByOznaka(String oznaka);

	BigDecimal roundAmountForCurrency(Nnvalute currency, BigDecimal amount);
}
