// Stand-in for the maker's KnjizbaExportEJB: the exports are ";"-separated lines built from the
// SALDKONT records dated in the period (the journal: the one record asked for, if any) and from the
// KUPCI rows of those records. There is no export flag column, so marking records exported is recorded
// in STUB_CALL_LOG.
package si.galsavo.mm.ejb.bookkeeping;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Knjizbe;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class KnjizbaExportEJB implements KnjizbaExportEJBLocal {

	@PersistenceContext
	private EntityManager em;

	private List<Saldkont> records(Knjizbe params) {
		return em.createQuery("SELECT s FROM Saldkont s WHERE s.datum BETWEEN :from AND :to ORDER BY s.datum, s.idSaldkont", Saldkont.class)
				.setParameter("from", params.getExportDateFrom()).setParameter("to", params.getExportDateTo()).getResultList();
	}

	public static String line(Object... values) {
		return Arrays.stream(values).map(v -> v == null ? "" : v.toString()).collect(Collectors.joining(";")) + "\n";
	}

	private String lines(List<Saldkont> records) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return records.stream().map(s -> line(df.format(s.getDatum()), s.getNRacuna(), s.getVrstaRacuna(), s.getIdKupca(), s.getZaPlacilo()))
				.collect(Collectors.joining());
	}

	private void markExported(MarinaProxy proxy, Knjizbe params, String method, List<?> ids) {
		if (params.isMarkExported()) {
			StubCalls.record(em, "KnjizbaExportEJB", method, proxy.getUser(), ids);
		}
	}

	@Override
	public String generateExportStringForUnderlyingDocuments(MarinaProxy proxy, Knjizbe params) {
		List<Saldkont> records = records(params);
		markExported(proxy, params, "markUnderlyingDocumentsExported", records.stream().map(Saldkont::getIdSaldkont).collect(Collectors.toList()));
		return lines(records);
	}

	@Override
	public String generateExportStringForClients(MarinaProxy proxy, Knjizbe params) {
		List<Long> ids = records(params).stream().map(Saldkont::getIdKupca).distinct().collect(Collectors.toList());
		List<Kupci> clients = ids.isEmpty() ? List.of()
				: em.createQuery("SELECT k FROM Kupci k WHERE k.id IN :ids ORDER BY k.id", Kupci.class).setParameter("ids", ids).getResultList();
		markExported(proxy, params, "markClientsExported", ids);
		return clients.stream().map(k -> line(k.getId(), k.getIntCode(), k.getPriimek(), k.getIme(), k.getNaslov(), k.getPosta(), k.getMesto(), k.getEmail()))
				.collect(Collectors.joining());
	}

	@Override
	public String generateExportStringForJournal(MarinaProxy proxy, Knjizbe params) throws CheckException {
		if (NumberUtils.isEmptyOrZero(params.getIdSaldkontExport())) {
			return lines(records(params));
		}
		Saldkont record = em.find(Saldkont.class, params.getIdSaldkontExport());
		if (record == null) {
			throw new CheckException("Record " + params.getIdSaldkontExport() + " not found!");
		}
		return lines(List.of(record));
	}
}
