// Stand-in for the maker's StatisticsCallerEJBLocal: local view of the statistics calculations.
package si.galsavo.mm.ejb.statistics;

import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface StatisticsCallerEJBLocal {
	void addToStatisticsBuilder(MarinaProxy proxy, String stringId, Long numberId);

	void calculateOneAsynchronous(MarinaProxy proxy, String stringId, Long numberId, boolean flag);

	void calculateOnlineAsynchronous(MarinaProxy proxy, Date dateFrom, Date dateTo);

	void calculateMarinaBerthPresentBoatsForPeriod(MarinaProxy proxy, Date dateFrom, Date dateTo);

	void calculateBerthFullIncomeForPeriod(MarinaProxy proxy, Date dateFrom, Date dateTo, Long idPrivez, boolean flag);
}
