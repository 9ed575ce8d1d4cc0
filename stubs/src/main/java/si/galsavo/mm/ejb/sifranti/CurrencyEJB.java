// Stand-in for the maker's CurrencyEJB: active currencies from the stand-in NNVALUTE rows, amounts rounded
// half up to the currency's decimal places.
package si.galsavo.mm.ejb.sifranti;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.entities.Nnvalute;
import si.galsavo.mm.util.QueryUtils;

@Stateless
public class CurrencyEJB implements CurrencyEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Nnvalute getActiveCurrencyByOznaka(String oznaka) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT v FROM Nnvalute v WHERE v.oznaka = :oznaka AND v.act = :yes", Nnvalute.class)
				.setParameter("oznaka", oznaka).setParameter("yes", YesNoKey.YES.engVal()));
	}

	@Override
	public BigDecimal roundAmountForCurrency(Nnvalute currency, BigDecimal amount) {
		if (amount == null || currency == null || currency.getDecimalke() == null) {
			return amount;
		}
		return amount.setScale(currency.getDecimalke(), RoundingMode.HALF_UP);
	}
}
