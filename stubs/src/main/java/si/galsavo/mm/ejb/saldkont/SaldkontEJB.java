// Stand-in for the maker's SaldkontEJB: an invoice is a SALDKONT row (number "<record type>-<id>") with
// its RACUNDATA lines; a card payment is an EXCHANGE row with one MONEY row a card, and raises the
// invoice's placano (zaprto "Y" once paid). A cancel adds a credit note (vrstaRacuna "DB", stornonr the
// invoice) and closes the invoice. The government tax invoice is a backend run, recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.saldkont;

import java.math.BigDecimal;
import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Exchange;
import si.galsavo.mm.entities.Money;
import si.galsavo.mm.entities.Nknjizba;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.enums.SdkRnTipType;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;

@Stateless
public class SaldkontEJB implements SaldkontEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@EJB
	private SettingsEJBLocal settingsEJB;

	@Override
	public PaymentData getPaymentDataForForInvoice(MarinaProxy proxy, Nknjizba.NknjizbaType type, PaymentData paymentData) {
		paymentData.setRecordType(type.getCode());
		paymentData.setPaymentCurrency(settingsEJB.getHomeCurrency(false));
		return paymentData;
	}

	// The invoice lines are the invoice data details, the payments the payment data details.
	@Override
	public Saldkont checkAndCreateAndInsertSaldkontTransactionsDataFromPaymentData(MarinaProxy proxy, PaymentData paymentData) throws CheckException {
		if (!NumberUtils.isBiggerThanZero(paymentData.getWholeAmount())) {
			throw new CheckException("Invoice amount error!");
		}
		BigDecimal paid = BigDecimal.ZERO;
		if (paymentData.getPaymentDataDetails() != null) {
			for (PaymentData payment : paymentData.getPaymentDataDetails()) {
				paid = paid.add(NumberUtils.zeroIfNull(payment.getWholeAmount()));
			}
		}
		Saldkont invoice = insertSaldkont(null, paymentData.getIdLastnika(), null, null, paymentData.getWholeAmount(), paid, paymentData.getRecordType(),
				proxy.getUser(), paymentData.getPaymentCurrency(), paymentData.getLocationId(), paymentData.getCompanyId());
		if (paymentData.getInvoiceDataDetails() != null) {
			for (PaymentData line : paymentData.getInvoiceDataDetails()) {
				em.persist(new RacunData(invoice.getIdSaldkont(), line.getIdDavek(), line.getId(), line.getServiceCode(), BigDecimal.ONE, line.getNetPrice(),
						line.getTotalPrice()));
			}
		}
		if (paid.signum() != 0) {
			Exchange exchange = insertExchange(invoice, paid);
			for (PaymentData payment : paymentData.getPaymentDataDetails()) {
				insertMoney(exchange, payment.getId(), payment.getIdCards(), paymentData.getPaymentCurrency(), payment.getWholeAmount());
			}
			invoice.setIdExchange(exchange.getId());
		}
		return invoice;
	}

	@Override
	public void createCreditCardPaymentForInvoice(MarinaProxy proxy, Saldkont invoice, Nncard card, BigDecimal amount, Object fifth, Object sixth)
			throws IrmException {
		if (!NumberUtils.isBiggerThanZero(amount)) {
			throw new IrmException("Payment amount error!");
		}
		Exchange exchange = insertExchange(invoice, amount);
		insertMoney(exchange, 1L, card.getIdCards(), invoice.getValutaRn(), amount);
		BigDecimal outstanding = invoice.getOutstandingAmount();
		em.createQuery("UPDATE Saldkont s SET s.placano = :placano, s.zaprto = :zaprto, s.idExchange = :exchange WHERE s.idSaldkont = :id")
				.setParameter("placano", NumberUtils.zeroIfNull(invoice.getZaPlacilo()).subtract(outstanding).add(amount))
				.setParameter("zaprto", (amount.compareTo(outstanding) >= 0 ? YesNoKey.YES : YesNoKey.NO).engVal()).setParameter("exchange", exchange.getId())
				.setParameter("id", invoice.getIdSaldkont()).executeUpdate();
	}

	@Override
	public void cancelSaldkont(MarinaProxy proxy, Long idSaldkont, boolean flag, String reason, Object fifth, Object sixth) throws CheckException {
		Saldkont invoice = findSaldkont(idSaldkont);
		if (!em.createQuery("SELECT s.idSaldkont FROM Saldkont s WHERE s.stornonr = :id").setParameter("id", idSaldkont).getResultList().isEmpty()) {
			throw new CheckException("Record " + idSaldkont + " is already cancelled!");
		}
		BigDecimal amount = NumberUtils.zeroIfNull(invoice.getZaPlacilo()).negate();
		insertSaldkont(idSaldkont, invoice.getIdKupca(), invoice.getIdPlovila(), reason, amount, amount, Nknjizba.NknjizbaType.RECORD_CREDIT.getCode(),
				proxy.getUser(), invoice.getValutaRn(), invoice.getNnlocationId(), null);
		em.createQuery("UPDATE Saldkont s SET s.zaprto = :yes WHERE s.idSaldkont = :id").setParameter("yes", YesNoKey.YES.engVal()).setParameter("id", idSaldkont)
				.executeUpdate();
	}

	// Only the newest record of its record type may go; its lines and register rows go with it.
	@Override
	public void deleteLastInvoice(MarinaProxy proxy, Long idSaldkont) throws CheckException {
		Saldkont invoice = findSaldkont(idSaldkont);
		Long last = em.createQuery("SELECT MAX(s.idSaldkont) FROM Saldkont s WHERE s.vrstaRacuna = :type", Long.class).setParameter("type", invoice.getVrstaRacuna())
				.getSingleResult();
		if (!idSaldkont.equals(last)) {
			throw new CheckException("Only the last invoice can be deleted!");
		}
		for (String delete : new String[] { "DELETE FROM RacunData r WHERE r.idSaldkont = :id",
				"DELETE FROM Money m WHERE m.idMenjave IN (SELECT e.id FROM Exchange e WHERE e.idSaldkont = :id)", "DELETE FROM Exchange e WHERE e.idSaldkont = :id" }) {
			em.createQuery(delete).setParameter("id", idSaldkont).executeUpdate();
		}
		em.remove(invoice);
	}

	@Override
	public void createInputInvoiceForGovernmentTaxesFromInvoice(MarinaProxy proxy, Long idSaldkont, Object third, Object fourth) {
		StubCalls.record(em, "SaldkontEJB", "createInputInvoiceForGovernmentTaxesFromInvoice", proxy.getUser(), idSaldkont);
	}

	private Saldkont findSaldkont(Long idSaldkont) throws CheckException {
		Saldkont invoice = em.find(Saldkont.class, idSaldkont);
		if (invoice == null) {
			throw new CheckException("Record " + idSaldkont + " not found!");
		}
		return invoice;
	}

	private Saldkont insertSaldkont(Long stornonr, Long idKupca, Long idPlovila, String komentar, BigDecimal amount, BigDecimal placano, String vrstaRacuna,
			String user, String valuta, Long nnlocationId, Long nnfirmaId) {
		Date now = new Date();
		Saldkont saldkont = new Saldkont(null, stornonr, idPlovila, null, null, idKupca, null, null, null,
				now, now, null, now, now, komentar,
				null, null, null, null, null, null, null,
				null, null, null, amount, null, null, null, BigDecimal.ONE, null, null, null,
				amount, placano, null, null, (placano.compareTo(amount) >= 0 ? YesNoKey.YES : YesNoKey.NO).engVal(),
				null, null, null, null, null, null, null, null, null, null,
				null, SdkRnTipType.ISSUED.getCode(), null, null, user, user, valuta, valuta, vrstaRacuna,
				null, null, null, null, null, null, null, null, null, null,
				nnlocationId, nnfirmaId,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		em.persist(saldkont);
		saldkont.setNRacuna(vrstaRacuna + "-" + saldkont.getIdSaldkont());
		return saldkont;
	}

	private Exchange insertExchange(Saldkont invoice, BigDecimal amount) {
		Exchange exchange = new Exchange(invoice.getIdSaldkont(), invoice.getIdKupca(), new Date(), invoice.getNRacuna(), amount);
		em.persist(exchange);
		return exchange;
	}

	private void insertMoney(Exchange exchange, Long zapSt, String idCards, String currency, BigDecimal amount) {
		Nncard card = idCards == null ? null : em.find(Nncard.class, idCards);
		em.persist(new Money(exchange.getId(), zapSt, card == null ? null : card.getVrstaDenarja(), idCards, currency, Money.CashRegisterType.DOMESTIC.getCode(),
				BigDecimal.ONE, amount, amount, amount, amount));
	}
}
