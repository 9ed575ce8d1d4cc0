// Stand-in for the maker's MoneyEJB: MONEY rows of an exchange, and NNCARD lookups by external
// description or code.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.Money;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class MoneyEJB implements MoneyEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Money getFirstMoneyByIdMenjave(Long idMenjave) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT m FROM Money m WHERE m.idMenjave = :id ORDER BY m.zapSt, m.id", Money.class)
				.setParameter("id", idMenjave));
	}

	@Override
	public void insertMoney(MarinaProxy proxy, Long idMenjave, long zapSt, String idTipTrans, String idCards, Object sixth, String currency, String registerType,
			BigDecimal rate, BigDecimal znesek, BigDecimal znesekSit, BigDecimal stanje, BigDecimal stanjeVal, BigDecimal zero1, BigDecimal zero2,
			Object sixteenth) {
		em.persist(new Money(idMenjave, zapSt, idTipTrans, idCards, currency, registerType, rate, znesek, znesekSit, stanje, stanjeVal));
	}

	@Override
	public void updateMoney(MarinaProxy proxy, Money money) {
		em.merge(money);
	}

	@Override
	public Nncard getNncardByExtDescription(String extDescription) {
		return QueryUtils.getFirstResultOrNull(em.createNamedQuery("Nncard.getAllByExternalDescription", Nncard.class).setParameter("extDescription", extDescription));
	}

	@Override
	public Nncard getNncardByExtCode(String extCode) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT c FROM Nncard c WHERE c.extCode = :extCode ORDER BY c.idCards", Nncard.class)
				.setParameter("extCode", extCode));
	}
}
