// Stand-in for the maker's MoneyEJBLocal: cash-register money rows and card-type lookups.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;

import javax.ejb.Local;

import si.galsavo.mm.entities.Money;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface MoneyEJBLocal {

	Money getFirstMoneyByIdMenjave(Long idMenjave);

	void insertMoney(MarinaProxy proxy, Long idMenjave, long zapSt, String idTipTrans, String idCards, Object sixth, String currency, String registerType,
			BigDecimal rate, BigDecimal znesek, BigDecimal znesekSit, BigDecimal stanje, BigDecimal stanjeVal, BigDecimal zero1, BigDecimal zero2,
			Object sixteenth);

	void updateMoney(MarinaProxy proxy, Money money);

	Nncard getNncardByExtDescription(String extDescription);

	Nncard getNncardByExtCode(String extCode);
}
