/*
 * Turns stored invoices into outgoing sales-invoice objects, and turns incoming payment
 * transactions into local payment records. For an invoice, each line is filled in place with tax
 * code, ledger account, text and profit center. These come from the service, billing, article,
 * group and work-order tables, and a shared profit center found along the way becomes the invoice
 * department. For a payment, the payment method picks a card; the card sets the record type and
 * whether a register exchange with one money row is kept. An existing payment is updated rather
 * than duplicated.
 */
package si.galsavo.mmrest.mades.services;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.DateUtils;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.saldkont.ExchangeEJBLocal;
import si.galsavo.mm.ejb.saldkont.MoneyEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Exchange;
import si.galsavo.mm.entities.ImportLinks;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.MDeNa;
import si.galsavo.mm.entities.MNnstomar;
import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.Money;
import si.galsavo.mm.entities.Nknjizba;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.entities.Nnpc;
import si.galsavo.mm.entities.Nvezasg;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.entities.SArtikli;
import si.galsavo.mm.entities.SDavek;
import si.galsavo.mm.entities.SGrupe;
import si.galsavo.mm.entities.SObracun;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.entities.Temgru;
import si.galsavo.mm.enums.SdkRnPlType;
import si.galsavo.mm.enums.SdkRnTipType;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mmrest.mades.data.NavPaymentTransaction;
import si.galsavo.mmrest.mades.data.NavSalesInvoice;

@Stateless
@LocalBean
public class NavInvoiceService {

	/**
	 * Used for named queries, merges and flushes, while inserts, updates and deletes of whole
	 * entities go through utilsEJB and the exchange and money beans.
	 */
	@PersistenceContext
	private EntityManager em;

	@EJB
	private UtilsEJBLocal utilsEJB;

	@EJB
	private ExchangeEJBLocal exchangeEJB;

	@EJB
	private MoneyEJBLocal moneyEJB;

	@EJB
	private NavImportLinksService importLinksService;

	/**
	 * Supplies the customer lookup by external code, the user name, currency, location and firm,
	 * and the proxy passed to every insert, update and delete.
	 */
	@EJB
	private NavUtilsService utilsService;

	//one invoice - saldkont + lines (RacunData + MStoritve)
	public NavSalesInvoice getAndPrepareInvoiceForSending(Saldkont saldkont, List<RacunData> lines) {
		// Stays null, and null is returned, when saldkont is null; the lines are then left
		// untouched.
		NavSalesInvoice invoice = null;
		// Invoice-wide profit center: the first one reached through any line's work order wins,
		// because the helper returns a non-null value unchanged.
		String profitniCenter = null;
		if (Objects.nonNull(saldkont)) {
			// A null list loads every line of this invoice; an empty list is kept as is and yields
			// an invoice with no lines.
			if (Objects.isNull(lines)) {
				lines = em.createNamedQuery("RacunData.getAllByIdSaldkont", RacunData.class)
						.setParameter("idSaldkont", saldkont.getIdSaldkont())
						.getResultList();
			}
			for (RacunData line : lines) {
				// Reset for every line; service lines take it from the service itself, billing
				// lines from their work order.
				String profitCenter = null;
				// The tax code is the external id of the line's tax rate; lines without a tax id
				// keep whatever tax code they already carry.
				if (Objects.nonNull(line.getIdDavek())) {
					SDavek davek = utilsEJB.findEntity(SDavek.class, line.getIdDavek());
					line.setTaxCode(davek.getExtId());
				}
				String invoiceText = line.getRnTekst();
				// Ledger account for lines that are neither service nor billing lines, and the
				// default handed to the lookups below.
				String glAccount = "40100";
				if (Objects.nonNull(line.getIdStoritve())) {
					MStoritve service = utilsEJB.findEntity(MStoritve.class, line.getIdStoritve());
					if (Objects.nonNull(service)) {
						profitCenter = service.getProfitCenter();
						profitniCenter = getProfitCenterFromWorkOrder(service.getIdDn(), profitniCenter);
						// Text precedence runs line text, then service comment, then catalogue
						// description, then description plus comment; e.g. description "Crane"
						// with comment "lift" gives "Crane lift".
						invoiceText = StringUtils.emptyIfNull(service.getKomentar());
						MNnstomar stomar = utilsEJB.findEntity(MNnstomar.class, service.getStoritev());
						if (Objects.nonNull(stomar)) {
							invoiceText = stomar.getOpis();
						}
						if (Objects.nonNull(stomar) && Objects.nonNull(service.getKomentar())) {
							invoiceText =  stomar.getOpis() + " " + service.getKomentar();
						}
						// The ledger account comes from the service code's group, and stays 40100
						// when the code has no group link or the group row is missing.
						glAccount = getKontoFromTemgru(service.getStoritev(), glAccount);
					}
				} else if (Objects.nonNull(line.getIdObracun())) {
					String kontoArtikel = null;
					SObracun obracun = utilsEJB.findEntity(SObracun.class, line.getIdObracun());
					if (Objects.nonNull(obracun)) {
						// profitCenter is still null here, so the line gets its work order's
						// profit center whenever that chain resolves.
						profitCenter = getProfitCenterFromWorkOrder(obracun.getDelNalog(), profitCenter);
						profitniCenter = getProfitCenterFromWorkOrder(obracun.getDelNalog(), profitniCenter);
						invoiceText = obracun.getOpis();

						// Account precedence for billing lines: the article's own account, then
						// its group's account, then the group account of code 0MAT, then 40100.
						SArtikli artikel = utilsEJB.findEntity(SArtikli.class, obracun.getIdArtikel());
						if (Objects.nonNull(artikel)) {
							kontoArtikel = artikel.getKonto();
						}
						if (Objects.isNull(kontoArtikel) && Objects.nonNull(artikel) && Objects.nonNull(artikel.getIdGrupa())) {
							SGrupe grupa = utilsEJB.findEntity(SGrupe.class, artikel.getIdGrupa());
							kontoArtikel = grupa.getKonto();
						}						
					}
					// Also reached when the billing row itself is missing, so such a line still
					// gets an account.
					if (Objects.isNull(kontoArtikel)) {
						kontoArtikel = getKontoFromTemgru("0MAT", glAccount);
					}
					glAccount = kontoArtikel;
				}
				// A null text becomes an empty string, and surrounding spaces are removed.
				line.setInvoiceText(StringUtils.emptyIfNull(invoiceText).trim());
				line.setGlCode(glAccount);
				line.setProfitCenter(profitCenter);
			}
			Nnlocation location = utilsEJB.findEntity(Nnlocation.class, saldkont.getNnlocationId());
			// Falls back to the location's profit center only when no line reached a work-order
			// profit center, and to an empty string when the location is missing too.
			String department = profitniCenter;
			if (Objects.isNull(department)) {
				department = Objects.isNull(location) ? "" : location.getProfitCenter();
			}
			Kupci kupec = utilsEJB.findEntity(Kupci.class, saldkont.getIdKupca());
			// The customer's internal code identifies the buyer on the outgoing invoice.
			invoice = new NavSalesInvoice(saldkont, lines, department, kupec.getIntCode());

			// A credit record gets the number of the invoice it reverses, found through stornonr,
			// as the invoice to apply to; if that invoice is not found, the field stays unset.
			if (saldkont.getVrstaRacuna().equals(Nknjizba.NknjizbaType.RECORD_CREDIT.getCode())) {
				Saldkont storno = utilsEJB.findEntity(Saldkont.class, saldkont.getStornonr());
				if (Objects.nonNull(storno)) {
					invoice.setApplyToInvoiceNo(storno.getNRacuna());
					return invoice;
				}
			}
		}
		return invoice;
	}

	/**
	 * Follows the work order to its profit-center id and then to the Nnpc row, and returns that
	 * row's profit center. A non-null incoming value, a null id or any missing step returns the
	 * incoming value unchanged.
	 */
	private String getProfitCenterFromWorkOrder(Long idDn, String profitniCenter) {
		if (Objects.nonNull(profitniCenter)) {
			return profitniCenter;
		}
		if (Objects.isNull(idDn)) {
			return profitniCenter;
		}
		MDeNa dena = utilsEJB.findEntity(MDeNa.class, idDn);
		if (Objects.isNull(dena)) {
			return profitniCenter;
		}
		if (Objects.isNull(dena.getProfitniCenter())) {
			return profitniCenter;
		}
		Nnpc pc = utilsEJB.findEntity(Nnpc.class, dena.getProfitniCenter());
		if (Objects.isNull(pc)) {
			return profitniCenter;
		}
		return pc.getProfitniCenter();
	}

	/**
	 * Takes the first service-to-group link for the code and returns that group's kontoSit, which
	 * replaces the default even when null; with no link or no group, the default comes back.
	 */
	private String getKontoFromTemgru(String serviceCode, String defaultKonto) {
		String konto = defaultKonto;
		Nvezasg veza = QueryUtils.getFirstResultOrNull(em.createNamedQuery("Nvezasg.getBySifraStor", Nvezasg.class)
				.setParameter("sifStor", serviceCode));
		if (Objects.nonNull(veza)) {
			Temgru temgru = utilsEJB.findEntity(Temgru.class, veza.getId().getSifGrupe());
			if (Objects.nonNull(temgru)) {
				konto = temgru.getKontoSit();
			}
		}
		return konto;
	}

	/**
	 * Upsert: with no saldkont given, an existing payment is matched on customer, posting date,
	 * entry number and derived record type. Re-importing the same payment therefore updates that
	 * row, as long as the payment method still maps to the same type. Runs in its own transaction,
	 * so each payment commits or rolls back independently of the caller.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public Saldkont genSaldkontFromNavPaymentTransaction(Saldkont saldkont,
			NavPaymentTransaction payment) throws IrmException {
		// Null when the payment has no method or no card matches it; a null card gives type
		// TRANSFER and no exchange.
		Nncard nncard = getNCardsFromNavPaymentType(payment);
		Kupci kupec = utilsService.getKupecFromNavCustomerCode(payment.getAccountNo());
		
		// Only a caller that passes no record triggers the lookup; a record that is passed in is
		// updated as it is.
		if (Objects.isNull(saldkont)) {
			saldkont = QueryUtils.getFirstResultOrNull(em.createNamedQuery("Saldoknt.getPaymentByNKnjizbeAndKupecAndVrsta", Saldkont.class)
					.setParameter("idKupca", kupec.getId())
					.setParameter("datum", DateUtils.convertLocalDateToDate(payment.getPostingDate()))
					.setParameter("nKnjizbe", payment.getEntryNo())
					.setParameter("vrstaRacuna", getVrstaRacunaFromNncard(nncard)));
		}
		
		if (Objects.isNull(saldkont)) {
			saldkont = createSaldkontFromNavPaymentTransaction(payment, kupec, nncard);
		} else {
			//update existing payment entry
			saldkont = updateSaldkontFromNavPaymentTransaction(payment, saldkont, kupec, nncard);
		}
		return saldkont;
	}

	private Saldkont createSaldkontFromNavPaymentTransaction(NavPaymentTransaction payment, Kupci kupec, Nncard nncard) throws IrmException {
		// The posting date fills three date fields, the current time two more, and the payment
		// amount three amount fields; the rates are one. Kind PAYMENT, tip ISSUED and the
		// card-derived type are set, with user, currency, location and firm from utilsService.
		Saldkont saldkont = new Saldkont(null, null, null, null, null,
				kupec.getId(), null, null, null,
				DateUtils.convertLocalDateToDate(payment.getPostingDate()), new Date(), 
				DateUtils.convertLocalDateToDate(payment.getPostingDate()),
				DateUtils.convertLocalDateToDate(payment.getPostingDate()),
				new Date(), null, null,
				null, null, null,
				null, null, null,
				BigDecimal.ZERO, payment.getEntryNo(), BigDecimal.ZERO,
				payment.getPaymentAmount(), null, null,
				null, BigDecimal.ONE, BigDecimal.ONE,
				BigDecimal.ONE, null, payment.getPaymentAmount(),
				payment.getPaymentAmount(), null, null,
				"N", null, null,
				null, null, payment.getDocumentNo(),
				null, null, null,
				null, null, SdkRnPlType.PAYMENT.getCode(),
				SdkRnTipType.ISSUED.getCode(), null, null,
				utilsService.getUsername(), utilsService.getUsername(), utilsService.getCurrency(),
				utilsService.getCurrency(), getVrstaRacunaFromNncard(nncard), "0",
				null, null, null,
				payment.getDocumentNo(), null, null,
				null, null, null,
				utilsService.getLocation(), utilsService.getFirma(utilsService.getLocation()), null,
				null, null, null,
				null, null, null,
				null, null, null,
				null, null, null,
				null, null);
		// Inserted first, because the exchange built next reads this record's id, customer, date,
		// number and amount.
		utilsEJB.insertEntity(utilsService.getNavMarinaProxy(), saldkont);
		if (isCreateExchangeRecord(nncard)) {
			createExchangeFromNavPaymentTransaction(payment, saldkont, nncard);
		}
		return saldkont;
	}

	private Saldkont updateSaldkontFromNavPaymentTransaction(NavPaymentTransaction payment, Saldkont saldkont, Kupci kupec, Nncard nncard) throws IrmException {
		// Only customer, amounts, dates, document number and type are refreshed; all other stored
		// fields keep their values.
		saldkont.setIdKupca(kupec.getId());
		saldkont.setZnesek(payment.getPaymentAmount());
		saldkont.setZaPlacilo(payment.getPaymentAmount());
		saldkont.setDatum(DateUtils.convertLocalDateToDate(payment.getPostingDate()));
		saldkont.setDatumPlacila(DateUtils.convertLocalDateToDate(payment.getPostingDate()));
		saldkont.setNRacuna(payment.getDocumentNo());
		saldkont.setVrstaRacuna(getVrstaRacunaFromNncard(nncard));
		em.merge(saldkont);
		
		if (isCreateExchangeRecord(nncard)) {
			// Only the first exchange of the record is synced, and one is created if the record
			// has none.
			Exchange exchange = exchangeEJB.getFirstExchangeByIdSaldkont(saldkont.getIdSaldkont());
			if (Objects.isNull(exchange)) {
				exchange = createExchangeFromNavPaymentTransaction(payment, saldkont, nncard);
			} else {
				updateExchangeFromNavPaymentTransaction(payment, saldkont, nncard, exchange);
			}
		} else {
			// When the card no longer applies to the register, the first exchange and its first
			// money row are removed, and the payment no longer points to the exchange. The money row
			// goes first because it refers to the exchange id.
			Exchange exchange = exchangeEJB.getFirstExchangeByIdSaldkont(saldkont.getIdSaldkont());
			if (Objects.nonNull(exchange)) {
				Money money = moneyEJB.getFirstMoneyByIdMenjave(exchange.getId());
				if (Objects.nonNull(money)) {
					utilsEJB.deleteEntity(utilsService.getNavMarinaProxy(), money);
				}
				utilsEJB.deleteEntity(utilsService.getNavMarinaProxy(), exchange);
				saldkont.setIdExchange(null);
				em.merge(saldkont);
			}
		}
		return saldkont;
	}

	private Exchange createExchangeFromNavPaymentTransaction(NavPaymentTransaction payment, Saldkont saldkont, Nncard nncard) {
		// The exchange takes the record's customer, date, number and amount to pay, so those must
		// already be set on the record before this call.
		Exchange exchange = exchangeEJB.insertExchange(utilsService.getNavMarinaProxy(), saldkont.getIdSaldkont(), saldkont.getIdKupca(),
				saldkont.getDatum(), saldkont.getNRacuna(), saldkont.getZaPlacilo());

		// One money row in the domestic register type at rate one, with card and transaction type
		// taken from the card; the payment amount fills four amount fields and zero the two
		// remaining ones.
		moneyEJB.insertMoney(utilsService.getNavMarinaProxy(), exchange.getId(), 1L, nncard.getVrstaDenarja(), nncard.getIdCards(), null, utilsService.getCurrency(),
				Money.CashRegisterType.DOMESTIC.getCode(), BigDecimal.ONE, payment.getPaymentAmount(),
				payment.getPaymentAmount(), payment.getPaymentAmount(), payment.getPaymentAmount(),
				BigDecimal.ZERO, BigDecimal.ZERO, null);
		// The record points back to the exchange, and flush writes both changes now, so a database
		// error shows up inside this call rather than at commit.
		saldkont.setIdExchange(exchange.getId());
		em.merge(saldkont);
		em.flush();
		return exchange;
	}

	private void updateExchangeFromNavPaymentTransaction(NavPaymentTransaction payment, Saldkont saldkont, Nncard nncard, Exchange exchange) {
		// Values are copied from the already updated record, not from the payment.
		exchange.setIdKupca(saldkont.getIdKupca());
		exchange.setDatum(saldkont.getDatum());
		exchange.setNRacuna(saldkont.getNRacuna());
		exchange.setZaPlacilo(saldkont.getZaPlacilo());
		exchangeEJB.updateExchange(utilsService.getNavMarinaProxy(), exchange);

		Money money = moneyEJB.getFirstMoneyByIdMenjave(exchange.getId());
		// A missing money row is created just as in the create path; an existing one gets the
		// card, transaction type, currency, amounts and balances of this payment.
		if (Objects.isNull(money)) {
			moneyEJB.insertMoney(utilsService.getNavMarinaProxy(), exchange.getId(), 1L, nncard.getVrstaDenarja(), nncard.getIdCards(),
					null, utilsService.getCurrency(), Money.CashRegisterType.DOMESTIC.getCode(), BigDecimal.ONE, payment.getPaymentAmount(),
					payment.getPaymentAmount(), payment.getPaymentAmount(), payment.getPaymentAmount(),
					BigDecimal.ZERO, BigDecimal.ZERO, null);
		} else {
			money.setIdCards(nncard.getIdCards());
			money.setIdTipTrans(nncard.getVrstaDenarja());
			money.setNvaluta(utilsService.getCurrency());
			money.setZnesek(payment.getPaymentAmount());
			money.setZnesekSit(payment.getPaymentAmount());
			money.setStanje(payment.getPaymentAmount());
			money.setStanjeVal(payment.getPaymentAmount());
			moneyEJB.updateMoney(utilsService.getNavMarinaProxy(), money);
		}
	}

	private Nncard getNCardsFromNavPaymentType(NavPaymentTransaction payment) {
		if (Objects.isNull(payment.getPaymentMethod())) {
			return null;
		}
		// The first card whose external description equals the payment method, or null when none
		// matches.
		return QueryUtils.getFirstResultOrNull(em.createNamedQuery("Nncard.getAllByExternalDescription", Nncard.class)
				.setParameter("extDescription", payment.getPaymentMethod()));
	}

	private boolean isCreateExchangeRecord(Nncard nncard) {
		// An exchange is kept only for a known card that applies to the register.
		if (Objects.nonNull(nncard)) {
			return nncard.isApplicableForRegister();
		}
		return false;
	}

	private String getVrstaRacunaFromNncard(Nncard nncard) {
		//vrsta saldkonta, ki je pripeljana iz kartic
		// payment/prenos_v_drugo_blagajno/drugo
		if (Objects.nonNull(nncard)) {
			// A card flagged to generate a record supplies its own type; otherwise an account
			// transfer gives TRANSFER, a register card gives PAYMENT, and every other case, no
			// card included, gives TRANSFER.
			if (nncard.isGenerateRecord()) {
				return nncard.getSaldkont();
			} else {
				if (nncard.isAccountTransfer()) {
					return Nknjizba.NknjizbaType.TRANSFER.getCode();
				} else if (nncard.isApplicableForRegister()) {
					return Nknjizba.NknjizbaType.PAYMENT.getCode();
				} else {
					return Nknjizba.NknjizbaType.TRANSFER.getCode();
				}
			}
		} else {
			return Nknjizba.NknjizbaType.TRANSFER.getCode();
		}
		
	}

	public ImportLinks insertInvoiceToImportLinks(NavSalesInvoice invoice) {
		// Looks up the existing import link for the SALDKONT table and the invoice's document id;
		// nothing is inserted here.
		return importLinksService.getByTableNameAndId(ImportLinks.LinkTableType.SALDKONT.getCode(), invoice.getDocumentId());
	}
}
