/*
 * Moves purchase receipts between this system's document, line and article entities and the
 * receipt and line data objects. getAndPreparePurchaseReceiptForSending reads a stored document
 * with its lines and location to build an outgoing receipt. For incoming receipts,
 * genSDokumentFromNavPurchaseReceipt finds or creates the header. genSPrometFromNavPurchaseLine
 * then takes the header id and a sequence number for each line, finds or creates the article
 * through getArtikelFromPurchaseLine, prices the line, inserts or updates it and adjusts warehouse
 * stock. Both gen methods are marked REQUIRES_NEW, so the header and each line commit in their own
 * transactions.
 */
package si.galsavo.mmrest.mades.services;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.ejb.warehouse.WarehouseStockEJBLocal;
import si.galsavo.mm.entities.MDeNa;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.entities.SArtikli;
import si.galsavo.mm.entities.SDavek;
import si.galsavo.mm.entities.SDokument;
import si.galsavo.mm.entities.SEnote;
import si.galsavo.mm.entities.SPromet;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.CommonUtils;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.mades.data.NavPurchaseLine;
import si.galsavo.mmrest.mades.data.NavPurchaseReceipt;

@Stateless
@LocalBean
public class NavPurchaseService {

	/**
	 * Used for named queries and to persist newly created articles and units within the current
	 * transaction.
	 */
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private SettingsEJBLocal settingsEJB;
	@EJB
	private WarehouseStockEJBLocal warehouseStockEJB;
	/**
	 * Supplies the proxy and username used for line writes, and maps a line's work order to the
	 * value stored on SPromet.
	 */
	@EJB
	private NavUtilsService utilsService;
	
	/**
	 * Returns null when no document has this id. Otherwise it gathers the work order number, the
	 * document's lines with article names filled in, and the location's profit center, then builds
	 * the receipt in the home currency.
	 */
	public NavPurchaseReceipt getAndPreparePurchaseReceiptForSending(Long idDokument) {
		NavPurchaseReceipt receipt = null;
		SDokument doc = utilsEJB.findEntity(SDokument.class, idDokument);
		if(Objects.nonNull(doc)) {
			String workOrder = null;
			// The work order stays null when the document has no delNalog or when that MDeNa row
			// is missing.
			if(Objects.nonNull(doc.getDelNalog())) {
				MDeNa dena = utilsEJB.findEntity(MDeNa.class, doc.getDelNalog());
				if(Objects.nonNull(dena)) {
					workOrder = dena.getStevilka();
				}
			}			
			List<SPromet> lines = em.createNamedQuery("SPromet.getAllByIdDokument", SPromet.class).setParameter("idDokument", idDokument).getResultList();
			// Lines whose article no longer exists keep whatever artikelNaziv they already had.
			for(SPromet line : lines) {
				SArtikli artikel = utilsEJB.findEntity(SArtikli.class, line.getIdArtikel());
				if(Objects.nonNull(artikel)) {
					line.setArtikelNaziv(artikel.getNaziv());
				}
			}
			Nnlocation location = utilsEJB.findEntity(Nnlocation.class, doc.getNnlocationId());
			// A missing location gives an empty department instead of null.
			String department =  Objects.isNull(location) ? "" : location.getProfitCenter();
			receipt = new NavPurchaseReceipt(doc, department, workOrder, settingsEJB.getHomeCurrency(false), lines);
		}
		return receipt;
	}
	
	/**
	 * A caller-supplied dokument skips the lookup. Otherwise an existing header matching posting
	 * date, type, warehouse, document number and order number is reused, so re-sending a receipt
	 * updates the header instead of duplicating it. New headers are created CLOSED. Headers that
	 * already exist have their receipt fields overwritten.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public SDokument genSDokumentFromNavPurchaseReceipt(MarinaProxy marinaProxy, Long locationId, String warehouseId, Long navSupplyer,
			Long idDn, String username, SDokument dokument, NavPurchaseReceipt receipt, SDokument.Tip tip) {
		if(Objects.isNull(dokument)) {
			// Issues tied to a work order also match on idDn, so identical numbers under different
			// work orders give separate headers.
			if(SDokument.Tip.ISSUE == tip && Objects.nonNull(idDn)) {
				dokument = QueryUtils.getSingleResultOrNull(em.createNamedQuery("SDokument.getByDatumTipAndWarehouseAndStevilkaAndStDokumentaAndDn", 
						SDokument.class).setParameter("date", receipt.getPostingDate()).setParameter("tip", tip.getCode())
						.setParameter("idLokacija", warehouseId).setParameter("stevilka", receipt.getDocumentNo())
						.setParameter("stDokumenta", receipt.getOrderNo()).setParameter("idDn", idDn));
			} else {
				dokument = QueryUtils.getSingleResultOrNull(em.createNamedQuery("SDokument.getByDatumTipAndWarehouseAndStevilkaAndStDokumenta", 
						SDokument.class).setParameter("date", receipt.getPostingDate()).setParameter("tip", tip.getCode())
						.setParameter("idLokacija", warehouseId).setParameter("stevilka", receipt.getDocumentNo())
						.setParameter("stDokumenta", receipt.getOrderNo()));				
			}
			if(Objects.nonNull(dokument)) {
				// A header found by lookup gets zapSt reset to 1, the same value a new header gets
				// below. A dokument passed in by the caller keeps its own zapSt.
				dokument.setZapSt(1);
			}
		}
		if (Objects.isNull(dokument)) {			
			dokument = new SDokument(null, idDn, navSupplyer, null, 0, null, null, receipt.getDocumentId(), warehouseId, null, null, 
							receipt.getOrderNo(), SDokument.Status.CLOSED.getCode(), receipt.getDocumentNo(), 
							tip.getCode(), username, username, receipt.getPostingDate(), LocalDateTime.now(), LocalDateTime.now(), 
							null, null, null, null, null, locationId);
			if(SDokument.Tip.RECEIPT == tip) {
				// Only receipts keep the vendor number, in opomba. Issues leave it unset.
				dokument.setOpomba(receipt.getBuyFromVendorNo());
				
			}
			dokument.setZapSt(1);
			utilsEJB.insertEntity(marinaProxy, dokument);
		} else {
			dokument.setDobavitelj(navSupplyer);
			dokument.setDelNalog(idDn);
			dokument.setRefDok(receipt.getDocumentId());
			dokument.setIdLokacija(warehouseId);
			dokument.setStDokumenta(receipt.getOrderNo());
			dokument.setStevilka(receipt.getDocumentNo());
			dokument.setDatum(receipt.getPostingDate());
			dokument.setDtSpremembe(LocalDateTime.now());
			// On an update, issues keep their existing opomba.
			if(SDokument.Tip.RECEIPT == tip) {
				dokument.setOpomba(receipt.getBuyFromVendorNo());
			}
			utilsEJB.updateEntity(marinaProxy, dokument);
		}
		return dokument;
	}
	
	/**
	 * The promet argument is always replaced by the lookup on document id and zapSt, so calling
	 * again with the same sequence number updates that line. The dokument found here supplies the
	 * warehouse for stock updates. By default the net amount is unit cost times quantity and
	 * znesek is that net amount. Issues are repriced below and take the gross amount as znesek.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public SPromet genSPrometFromNavPurchaseLine(SPromet promet, NavPurchaseLine line, Long idDokument, int zapSt, SDokument.Tip tip) throws IrmException {
		SArtikli artikel = getArtikelFromPurchaseLine(line);
		SDokument dokument = utilsEJB.findEntity(SDokument.class, idDokument);
		if(Objects.nonNull(artikel)) {
			try {
				BigDecimal margin = BigDecimal.ZERO;
				BigDecimal price = line.getDirectUnitCost();
				BigDecimal tax = artikel.getDavStopnja();
				BigDecimal neto = NumberUtils.multiply(price, line.getQuantity());
				BigDecimal bruto = CommonUtils.getGrossPriceFromNetPrice(neto, tax);	
				BigDecimal znesek = neto;
				
				// For issues the price source is chosen in order: a positive FIXED_MARGIN setting,
				// then the article's cenaMp, then its cenazddv. With none of these, the purchase
				// cost is kept, but znesek is still the gross amount.
				if(tip == SDokument.Tip.ISSUE) {
					// Margin stays zero unless this setting is positive. That zero is also what
					// gets stored in marza.
					margin = NumberUtils.zeroIfNull(settingsEJB.getMarinaMarinaBigDecimalSetting(SNastavitveNaziv.FIXED_MARGIN, false));
					if(NumberUtils.isBiggerThanZero(NumberUtils.zeroIfNull(margin))) {
						neto = CommonUtils.getGrossPriceFromNetPrice(neto, margin);
						bruto = CommonUtils.getGrossPriceFromNetPrice(neto, tax);
						// The unit price is derived back from the marked-up net total, so it
						// reflects the margin.
						price = NumberUtils.divide(neto, line.getQuantity());
						if(Objects.nonNull(price) && price.equals(BigDecimal.ZERO)) {
							price = line.getDirectUnitCost();
						}
					} else if(Objects.nonNull(artikel.getCenaMp())) {
						price = artikel.getCenaMp();
						neto = NumberUtils.multiply(price, line.getQuantity());
						bruto = CommonUtils.getGrossPriceFromNetPrice(neto, tax);
					} else if(Objects.nonNull(artikel.getCenazddv())) {
						// cenazddv is treated as a gross unit price, so the net amount is derived
						// from the gross one.
						price = artikel.getCenazddv();
						bruto = NumberUtils.multiply(price, line.getQuantity());
						neto = CommonUtils.getNetPriceFromGrossPrice(bruto, tax);
					}
					znesek = bruto;
				}
				promet = QueryUtils.getSingleResultOrNull(em.createNamedQuery("SPromet.getByIdDokumentAndZapSt", SPromet.class)
						.setParameter("idDokument", idDokument)
						.setParameter("zapSt", new Long(zapSt)));
				if(Objects.isNull(promet)) {
					// cenaSkl always keeps the supplier's unit cost, while cena holds the possibly
					// marked-up net amount.
					promet = new SPromet(artikel.getIdArtikel(), idDokument, null, null, new Long(zapSt), neto, line.getDirectUnitCost(), tax, 
							utilsService.getNavWorkOrder(line.getWorkOrder()), line.getQuantity(), margin, 
							BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null, BigDecimal.ONE, BigDecimal.ZERO, znesek, artikel.getIdEnota(), 
							null, null, line.getDescription(), YesNoKey.YES.engVal(), null, BigDecimal.ZERO, neto, artikel.getIdDavek(),  artikel.getNaziv(), 
							line.getDescription(), null, null, null, false, false, null, neto, bruto, null, null, null, null, 
							null, null, null, null, null, null, null, null, null, null, null);
					utilsEJB.insertEntity(utilsService.getNavMarinaProxy(), promet);					
					// A new line changes stock by its quantity: added for receipts, removed for
					// issues.
					warehouseStockEJB.updateStockForWarehouseArticle(utilsService.getNavMarinaProxy(), dokument.getIdLokacija(), 
							promet.getIdArtikel(), getQuantityForStockUpdateFromTip(promet.getKolicina(), tip));
				} else {
					// revert the stock effect of the previous quantity before applying the new one
					warehouseStockEJB.updateStockForWarehouseArticle(utilsService.getNavMarinaProxy(), dokument.getIdLokacija(), promet.getIdArtikel(),
							getQuantityForStockUpdateFromTip(promet.getKolicina().negate(), tip));
					// The remaining fields are overwritten from the incoming line, as on insert.
					promet.setIdArtikel(artikel.getIdArtikel());
					promet.setCena(neto);
					promet.setCenaSkl(line.getDirectUnitCost());
					promet.setIdDavek(artikel.getIdDavek());
					promet.setDavStopnja(tax);
					promet.setMarza(margin);				
					promet.setDelNalog(utilsService.getNavWorkOrder(line.getWorkOrder()));
					promet.setKolicina(line.getQuantity());
					promet.setZnesek(znesek);
					promet.setIdEnota(artikel.getIdEnota());
					promet.setNaziv(line.getDescription());
					promet.setArtikelNaziv(artikel.getNaziv());
					promet.setArtikelNaziv1(line.getDescription());
					promet.setZnesekInclGst(bruto);
					promet.setZnesekExclGst(neto);
					promet.setInvoice(YesNoKey.YES.engVal());
					utilsEJB.updateEntity(utilsService.getNavMarinaProxy(), promet);					
					// This applies the new quantity after the reversal above. For example, on a
					// receipt whose quantity goes from 5 to 3, the two calls give -5 then +3, a
					// net stock change of -2.
					warehouseStockEJB.updateStockForWarehouseArticle(utilsService.getNavMarinaProxy(), dokument.getIdLokacija(), 
							promet.getIdArtikel(), getQuantityForStockUpdateFromTip(promet.getKolicina(), tip));
				}
				return promet;
			}catch (Exception e) {
				// Any failure, including a missing header document, is rethrown with the item
				// number and sequence number so the failing line can be identified.
				throw new IrmException(line.getItemNo() + "; " + zapSt + ": " + e.getMessage());
			}
		}
		// Reached when no article was found or created; getArtikelFromPurchaseLine returns null on
		// any internal error.
		throw new IrmException(line.getItemNo() + " does not exists.");
	}
	
	/**
	 * Turns a line quantity into a stock delta: issues take stock out, so their quantity is
	 * negated.
	 */
	private BigDecimal getQuantityForStockUpdateFromTip(BigDecimal kolicina, SDokument.Tip tip) {
		if(tip == SDokument.Tip.ISSUE) {
			return kolicina.negate();
		}
		return kolicina;
	}
	
	/**
	 * Looks up the article by item number stored in naziv and creates it if absent. Any exception
	 * is logged and turned into a null result, so callers must handle null rather than catch.
	 */
	public SArtikli getArtikelFromPurchaseLine(NavPurchaseLine line) throws IrmException {
		SArtikli artikel = null;
		try {
			artikel = getNavArtikelFromNaziv(line.getItemNo());
			if(Objects.isNull(artikel)) {
				// Makes sure the unit of measure exists before the new article refers to it.
				createNavUnit(line.getUnitOfMeasure());
				artikel = new SArtikli();
				artikel.setNaziv(line.getItemNo());
				artikel.setNaziv1(line.getDescription());
				artikel.setIdEnota(line.getUnitOfMeasure());
				// New articles always get this one tax code. Their rate comes from that SDavek
				// row, or 10 if that row is missing.
				artikel.setIdDavek(getDefaultTaxCode());
				SDavek davek = utilsEJB.findEntity(SDavek.class, artikel.getIdDavek());
				if(Objects.nonNull(davek)) {
					artikel.setDavStopnja(davek.getStopnja());
				} else {
					artikel.setDavStopnja(new BigDecimal("10"));
				}
				artikel.setDtVpisa(utilsEJB.getCurrentDBLocalDateTime());
				artikel.setUporVpis(utilsService.getUsername());
				artikel.setStocks(YesNoKey.YES.engVal());
				artikel.setRecipe(YesNoKey.NO.engVal());
				artikel.setSale(YesNoKey.YES.engVal());
				artikel.setVUporabi(YesNoKey.YES.engVal());
				artikel.setCenaSkl(line.getDirectUnitCost());
				BigDecimal marza = settingsEJB.getMarinaMarinaBigDecimalSetting(SNastavitveNaziv.DEFAULT_MARGIN, false);
				if(NumberUtils.isBiggerThanZero(marza)) {
					// percentage margin to multiplication factor
					marza = NumberUtils.divide(marza, new BigDecimal("100")).add(BigDecimal.ONE);
					// With DEFAULT_MARGIN 25 the factor is 1.25, so a unit cost of 8 becomes 10
					// net (cenaMp), and cenazddv is that price with tax.
					artikel.setCenaMp(NumberUtils.multiply(line.getDirectUnitCost(), marza));
					artikel.setCenazddv(CommonUtils.getGrossPriceFromNetPrice(NumberUtils.multiply(line.getDirectUnitCost(), marza), artikel.getDavStopnja()));
				} else {
					// Without a positive default margin, the net sale price equals the purchase
					// cost.
					artikel.setCenaMp(line.getDirectUnitCost());
					artikel.setCenazddv(CommonUtils.getGrossPriceFromNetPrice(line.getDirectUnitCost(), artikel.getDavStopnja()));
				}
				// Persisted in the caller's transaction; for a line, that is the line's own new
				// transaction.
				em.persist(artikel);
			}
		}catch(Exception e) {
			Logger.log("navexception getArtikelFromPurchaseLine: " + e.getMessage());
			artikel = null;
		}
		return artikel;
	}	
	
	private SArtikli getNavArtikelFromNaziv(String navMaterialCode) throws IrmException {
		// Only the first match is used, so duplicate naziv values resolve to whichever row the
		// query returns first.
		SArtikli artikel = QueryUtils.getFirstResultOrNull(em.createNamedQuery("SArtikli.getByNaziv",SArtikli.class).setParameter("naziv", navMaterialCode));
		if(Objects.nonNull(artikel)) {
			return artikel;
		}
		return null;
	}

	private Long getDefaultTaxCode() {
		return 4L;
	}
	
	/**
	 * Creates a missing unit as its own base unit, with ratio and base quantity 1 and all text
	 * fields set to the given code.
	 */
	private void createNavUnit(String navEnota) {
		SEnote enota = utilsEJB.findEntity(SEnote.class, navEnota);
		if(Objects.isNull(enota)) {
			enota = new SEnote();
			enota.setIdEnota(navEnota);
			enota.setRazmerje(BigDecimal.ONE);
			enota.setNaziv(navEnota);
			enota.setOsnEnota(navEnota);
			enota.setOsnKol(BigDecimal.ONE);
			enota.setInterniOpis(navEnota);
			em.persist(enota);
		}
	}
}
