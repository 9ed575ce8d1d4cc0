// Stand-in for the maker's InvoiceExportEJB: lists the SALDKONT invoices (not payments) dated in the
// period, one ";"-separated line each under a header line.
package si.galsavo.mm.ejb.saldkont;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.enums.SdkRnPlType;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class InvoiceExportEJB implements InvoiceExportEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public String generateExportStringForInvoices(MarinaProxy proxy, Date from, Date to) {
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		StringBuilder text = new StringBuilder("nRacuna;datum;idKupca;vrstaRacuna;valuta;zaPlacilo");
		for (Saldkont s : em.createQuery("SELECT s FROM Saldkont s WHERE s.datum BETWEEN :from AND :to AND COALESCE(s.sdkRnPl, '') <> :payment"
				+ " ORDER BY s.datum, s.idSaldkont", Saldkont.class).setParameter("from", from).setParameter("to", to)
				.setParameter("payment", SdkRnPlType.PAYMENT.getCode()).getResultList()) {
			text.append('\n').append(s.getNRacuna()).append(';').append(format.format(s.getDatum())).append(';').append(s.getIdKupca()).append(';')
					.append(s.getVrstaRacuna()).append(';').append(s.getValutaRn()).append(';').append(s.getZaPlacilo());
		}
		return text.toString();
	}
}
