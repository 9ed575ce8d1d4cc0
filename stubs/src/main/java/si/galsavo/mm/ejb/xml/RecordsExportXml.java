// Stand-in for the maker's RecordsExportXml: EOL XML exports of the stand-in tables. The clients export lists the
// customers with ledger rows (SALDKONT) dated from dateFrom on (all customers without a date); the record exports
// list the ledger rows of the period and location (null: all, "NULL": rows without a location, else the location id).
package si.galsavo.mm.ejb.xml;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Saldkont;

@Stateless
public class RecordsExportXml implements RecordsExportXmlLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public String genEolClientsXml(Date dateFrom) {
		TypedQuery<Kupci> query = dateFrom == null ? em.createQuery("SELECT k FROM Kupci k ORDER BY k.id", Kupci.class)
				: em.createQuery("SELECT k FROM Kupci k WHERE k.id IN (SELECT s.idKupca FROM Saldkont s WHERE s.datum >= :dateFrom) ORDER BY k.id", Kupci.class)
						.setParameter("dateFrom", dateFrom);
		Xml xml = new Xml().open("Clients");
		for (Kupci k : query.getResultList()) {
			xml.open("Client").el("Id", k.getId()).el("Code", k.getIntCode()).el("Name", Xml.name(k.getIme(), k.getPriimek()))
					.el("Address", k.getNaslov()).el("PostCode", k.getPosta()).el("City", k.getMesto()).el("Country", k.getNdrzava())
					.el("Email", k.getEmail()).el("Phone", k.getTelefon1()).close("Client");
		}
		return xml.close("Clients").toString();
	}

	@Override
	public String genEolRecordsXml(Date from, Date to, String location) {
		return recordsXml("Records", from, to, location);
	}

	@Override
	public String genEolDpmRecordsXml(Date from, Date to, String location) {
		return recordsXml("DpmRecords", from, to, location);
	}

	private String recordsXml(String root, Date from, Date to, String location) {
		String jpql = "SELECT s FROM Saldkont s WHERE s.datum >= :dateFrom AND s.datum <= :dateTo";
		if ("NULL".equals(location)) {
			jpql += " AND s.nnlocationId IS NULL";
		} else if (location != null) {
			jpql += " AND s.nnlocationId = :location";
		}
		TypedQuery<Saldkont> query = em.createQuery(jpql + " ORDER BY s.datum, s.idSaldkont", Saldkont.class)
				.setParameter("dateFrom", from).setParameter("dateTo", to);
		if (location != null && !"NULL".equals(location)) {
			query.setParameter("location", Long.valueOf(location));
		}
		List<Saldkont> rows = query.getResultList();
		Xml xml = new Xml().open(root + " count=\"" + rows.size() + "\"");
		for (Saldkont s : rows) {
			xml.open("Record").el("Id", s.getIdSaldkont()).el("DocumentNo", s.getNRacuna()).el("Date", s.getDatum())
					.el("DueDate", s.getDatumValutacije()).el("CustomerId", s.getIdKupca()).el("Amount", s.getZaPlacilo())
					.el("Currency", s.getValutaRn()).el("Rate", s.getTecajValute()).el("Type", s.getVrstaRacuna())
					.el("Comment", s.getKomentar()).el("LocationId", s.getNnlocationId()).close("Record");
		}
		return xml.close(root).toString();
	}
}
