// Stand-in for the maker's AutopayEJB: the autopay file lists the open SALDKONT records dated up to
// the given day (customer, surname, name, invoice, outstanding amount); the generated file is kept as a
// STUB_CALL_LOG row, and its id fetches it again.
package si.galsavo.mm.ejb.ceniki;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.ejb.bookkeeping.KnjizbaExportEJB;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.entities.StubCallLog;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class AutopayEJB implements AutopayEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public String genHhycAutopayFile(MarinaProxy proxy, Date dateTo) {
		String text = "AUTOPAY;" + new SimpleDateFormat("yyyy-MM-dd").format(dateTo) + "\n"
				+ em.createQuery("SELECT s FROM Saldkont s WHERE s.datum <= :dateTo ORDER BY s.idKupca, s.datum, s.idSaldkont", Saldkont.class)
						.setParameter("dateTo", dateTo).getResultList().stream().filter(s -> !s.isClosed() && NumberUtils.isBiggerThanZero(s.getOutstandingAmount()))
						.map(s -> {
							Kupci k = s.getIdKupca() == null ? null : em.find(Kupci.class, s.getIdKupca());
							return KnjizbaExportEJB.line(s.getIdKupca(), k == null ? null : k.getPriimek(), k == null ? null : k.getIme(), s.getNRacuna(),
									s.getOutstandingAmount().toPlainString());
						}).collect(Collectors.joining());
		StubCalls.record(em, "AutopayEJB", "genHhycAutopayFile", proxy.getUser(), text);
		return text;
	}

	@Override
	public String getHhycAutopayFile(MarinaProxy proxy, Long id) throws CheckException {
		StubCallLog file = id == null ? null : em.find(StubCallLog.class, id);
		if (file == null || !"AutopayEJB".equals(file.getBean()) || !"genHhycAutopayFile".equals(file.getMethod())) {
			throw new CheckException("Autopay file " + id + " not found!");
		}
		return file.getArguments();
	}
}
