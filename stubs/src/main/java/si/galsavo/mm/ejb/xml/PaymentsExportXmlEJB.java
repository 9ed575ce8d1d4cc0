// Stand-in for the maker's PaymentsExportXmlEJB: a SEPA credit transfer (pain.001) XML with one transaction per
// ledger row (SALDKONT) given; the amount is the one given, else the row's outstanding amount.
package si.galsavo.mm.ejb.xml;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.SaldkontPaymentData;

@Stateless
public class PaymentsExportXmlEJB implements PaymentsExportXmlEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public String generateXmlStringForSepaPaymentsFromSaldkontList(MarinaProxy proxy, List<SaldkontPaymentData> payments) throws CheckException {
		BigDecimal sum = BigDecimal.ZERO;
		for (SaldkontPaymentData payment : payments) {
			sum = sum.add(amount(payment, saldkont(payment)));
		}
		String msgId = "MM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
		Xml xml = new Xml().open("Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:pain.001.001.03\"").open("CstmrCdtTrfInitn")
				.open("GrpHdr").el("MsgId", msgId).el("CreDtTm", LocalDateTime.now().withNano(0)).el("NbOfTxs", payments.size())
				.el("CtrlSum", sum).open("InitgPty").el("Nm", proxy.getUser()).close("InitgPty").close("GrpHdr")
				.open("PmtInf").el("PmtInfId", msgId).el("PmtMtd", "TRF").el("NbOfTxs", payments.size()).el("CtrlSum", sum)
				.el("ReqdExctnDt", LocalDate.now());
		for (SaldkontPaymentData payment : payments) {
			Saldkont s = saldkont(payment);
			Kupci k = s.getIdKupca() == null ? null : em.find(Kupci.class, s.getIdKupca());
			xml.open("CdtTrfTxInf").open("PmtId").el("EndToEndId", s.getNRacuna() != null ? s.getNRacuna() : s.getIdSaldkont()).close("PmtId")
					.open("Amt").el("InstdAmt Ccy=\"" + (s.getValutaRn() == null ? "EUR" : s.getValutaRn()) + "\"", amount(payment, s)).close("Amt")
					.open("Cdtr").el("Nm", k == null ? null : Xml.name(k.getIme(), k.getPriimek())).close("Cdtr")
					.open("RmtInf").el("Ustrd", s.getNRacuna()).close("RmtInf").close("CdtTrfTxInf");
		}
		return xml.close("PmtInf").close("CstmrCdtTrfInitn").close("Document").toString();
	}

	private Saldkont saldkont(SaldkontPaymentData payment) throws CheckException {
		Saldkont s = payment.getId() == null ? null : em.find(Saldkont.class, payment.getId());
		if (s == null) {
			throw new CheckException("Invoice " + payment.getId() + " not found!");
		}
		return s;
	}

	private static BigDecimal amount(SaldkontPaymentData payment, Saldkont s) {
		return (payment.getAmount() != null ? payment.getAmount() : s.getOutstandingAmount()).setScale(2, RoundingMode.HALF_UP);
	}
}
