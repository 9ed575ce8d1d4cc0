// Stand-in for the maker's StatisticsCallerEJB: the statistics calculations the project triggers are recorded in the call log.
package si.galsavo.mm.ejb.statistics;

import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class StatisticsCallerEJB implements StatisticsCallerEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void addToStatisticsBuilder(MarinaProxy proxy, String stringId, Long numberId) {
		StubCalls.record(em, "StatisticsCallerEJB", "addToStatisticsBuilder", proxy.getUser(), stringId, numberId);
	}

	@Override
	public void calculateOneAsynchronous(MarinaProxy proxy, String stringId, Long numberId, boolean flag) {
		StubCalls.record(em, "StatisticsCallerEJB", "calculateOneAsynchronous", proxy.getUser(), stringId, numberId, flag);
	}

	@Override
	public void calculateOnlineAsynchronous(MarinaProxy proxy, Date dateFrom, Date dateTo) {
		StubCalls.record(em, "StatisticsCallerEJB", "calculateOnlineAsynchronous", proxy.getUser(), dateFrom, dateTo);
	}

	@Override
	public void calculateMarinaBerthPresentBoatsForPeriod(MarinaProxy proxy, Date dateFrom, Date dateTo) {
		StubCalls.record(em, "StatisticsCallerEJB", "calculateMarinaBerthPresentBoatsForPeriod", proxy.getUser(), dateFrom, dateTo);
	}

	@Override
	public void calculateBerthFullIncomeForPeriod(MarinaProxy proxy, Date dateFrom, Date dateTo, Long idPrivez, boolean flag) {
		StubCalls.record(em, "StatisticsCallerEJB", "calculateBerthFullIncomeForPeriod", proxy.getUser(), dateFrom, dateTo, idPrivez, flag);
	}
}
