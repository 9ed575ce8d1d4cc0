/*
 * Runs the purchase, invoice and import-link services inside the application server rather than
 * over HTTP. Arquillian deploys a small WAR that holds only this class. Its manifest dependency on
 * the deployed MarinaMasterRest WAR gives the test that WAR's classes and beans. Beans are fetched
 * by their global JNDI name, and the database is read and written directly through the server's
 * datasource. Builder helpers make receipts, lines and payments with fixed values that the
 * assertions depend on. Each test then checks the resulting rows and the calls logged in
 * STUB_CALL_LOG.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit5.ArquillianExtension;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.StringAsset;
import org.jboss.shrinkwrap.api.spec.WebArchive;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import si.galsavo.mm.entities.SDokument;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.mades.data.NavPaymentTransaction;
import si.galsavo.mmrest.mades.data.NavPurchaseLine;
import si.galsavo.mmrest.mades.data.NavPurchaseReceipt;
import si.galsavo.mmrest.mades.data.NavSalesInvoice;
import si.galsavo.mmrest.mades.services.NavImportLinksService;
import si.galsavo.mmrest.mades.services.NavInvoiceService;
import si.galsavo.mmrest.mades.services.NavPurchaseService;
import si.galsavo.mmrest.mades.services.NavUtilsService;

/** The NAV import calls, run inside the server on the beans of the deployed WAR. */
@ExtendWith(ArquillianExtension.class)
public class NavImportIT {

	@Deployment
	public static WebArchive deployment() {
		// Only this class goes into the archive. The Dependencies manifest entry supplies the
		// classes of the running MarinaMasterRest deployment instead of packaging them again.
		return ShrinkWrap.create(WebArchive.class, "nav-import-it.war").addClass(NavImportIT.class)
				.setManifest(new StringAsset("Dependencies: deployment.MarinaMasterRest.war\n"));
	}

	private static <T> T bean(Class<T> type) throws Exception {
		// Builds the java:global name from the module name, the type's simple name as bean name
		// and its full name as the view after !. It therefore finds only beans whose name equals
		// the simple name of the type asked for.
		return InitialContext.doLookup("java:global/MarinaMasterRest/" + type.getSimpleName() + "!" + type.getName());
	}

	/** Each row of the query on the server's database as its values joined with "|". */
	private static List<String> rows(String sql, Object... params) throws Exception {
		// Parameters are bound from index 1 in the order given. A SQL NULL becomes the text null
		// through String.valueOf, which the payment test relies on, and a query with no rows gives
		// an empty list.
		DataSource ds = InitialContext.doLookup("java:jboss/datasources/MarinaMasterDS");
		try (Connection c = ds.getConnection(); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				s.setObject(i + 1, params[i]);
			}
			List<String> rows = new ArrayList<>();
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next()) {
					List<String> row = new ArrayList<>();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						row.add(String.valueOf(rs.getString(i)));
					}
					rows.add(String.join("|", row));
				}
			}
			return rows;
		}
	}

	/**
	 * Takes no parameters, so any values must already be written into the SQL text.
	 */
	private static void update(String sql) throws Exception {
		DataSource ds = InitialContext.doLookup("java:jboss/datasources/MarinaMasterDS");
		try (Connection c = ds.getConnection(); PreparedStatement s = c.prepareStatement(sql)) {
			s.executeUpdate();
		}
	}

	/**
	 * The order number is the document number with O in front, so FR-1 gives OFR-1. The receipt
	 * test finds that value as the document's stDokumenta and vendor V600 as its opomba.
	 */
	private static NavPurchaseReceipt receipt(String documentNo) {
		NavPurchaseReceipt r = new NavPurchaseReceipt();
		r.setDocumentNo(documentNo);
		r.setOrderNo("O" + documentNo);
		r.setBuyFromVendorNo("V600");
		r.setPostingDate(LocalDate.of(2024, 3, 10));
		return r;
	}

	/**
	 * Every line costs 8 per unit, so expected amounts start from 8 times the quantity before any
	 * margin or tax is applied.
	 */
	private static NavPurchaseLine line(String itemNo, String unit, String quantity) {
		NavPurchaseLine l = new NavPurchaseLine();
		l.setItemNo(itemNo);
		l.setDescription(itemNo + " from NAV");
		l.setUnitOfMeasure(unit);
		l.setDirectUnitCost(new BigDecimal("8"));
		l.setQuantity(new BigDecimal(quantity));
		l.setWorkOrder("WO600");
		return l;
	}

	/**
	 * Entry number 6001 and document FP-1 are what the payment test's query matches on. A
	 * re-import with these values therefore reaches the same booking.
	 */
	private static NavPaymentTransaction payment(String account, String method, String amount) {
		NavPaymentTransaction p = new NavPaymentTransaction();
		p.setAccountNo(account);
		p.setPaymentMethod(method);
		p.setPaymentAmount(new BigDecimal(amount));
		p.setPostingDate(LocalDate.of(2024, 3, 12));
		p.setEntryNo(6001L);
		p.setDocumentNo("FP-1");
		return p;
	}

	// a NAV receipt makes a document, a new article and unit and a line; the same receipt again updates them
	@Test
	public void purchaseReceiptIsImportedThenUpdated() throws Exception {
		NavPurchaseService nav = bean(NavPurchaseService.class);
		MarinaProxy proxy = bean(NavUtilsService.class).getNavMarinaProxy();
		List<Long> ids = new ArrayList<>();
		// The same receipt FR-1 is imported twice, first with quantity 5 and then with 3. Only one
		// document may exist, and its line must hold the second quantity: 3 at 8 gives 24.00.
		for (String quantity : new String[] { "5", "3" }) {
			SDokument doc = nav.genSDokumentFromNavPurchaseReceipt(proxy, 1L, "F6W", 600L, null, "NAV", null, receipt("FR-1"), SDokument.Tip.RECEIPT);
			nav.genSPrometFromNavPurchaseLine(null, line("F6NEW", "F6U", quantity), doc.getIdDokument(), 1, SDokument.Tip.RECEIPT);
			ids.add(doc.getIdDokument());
		}
		assertEquals(List.of(ids.get(0) + "|RECEIPT|OFR-1|V600"), rows("SELECT idDokument, tip, stDokumenta, opomba FROM SDOKUMENT WHERE stevilka = 'FR-1'"));
		assertEquals(List.of("3.00|24.00|600|F6U|8.00|F6U"), rows("SELECT p.kolicina, p.znesek, p.delNalog, a.idEnota, a.cenaSkl, e.osnEnota FROM SPROMET p"
				+ " JOIN SARTIKLI a ON a.idArtikel = p.idArtikel JOIN SENOTE e ON e.idEnota = a.idEnota WHERE p.idDokument = ? AND a.naziv = 'F6NEW'", ids.get(1)));
		// Keeps the last field of each logged stock call for warehouse F6W. The first import adds
		// 5, and the re-import first reverses it with -5.00 and then adds 3.
		assertEquals(List.of("5", "-5.00", "3"), rows("SELECT arguments FROM STUB_CALL_LOG WHERE arguments LIKE 'F6W|%' ORDER BY id").stream()
				.map(a -> a.substring(a.lastIndexOf('|') + 1)).collect(Collectors.toList()));
	}

	// an issue prices its line at cost plus FIXED_MARGIN (25 %) plus tax and takes the stock out; a failing line is named
	@Test
	public void issueLineIsPricedWithTheFixedMargin() throws Exception {
		NavPurchaseService nav = bean(NavPurchaseService.class);
		MarinaProxy proxy = bean(NavUtilsService.class).getNavMarinaProxy();
		SDokument doc = nav.genSDokumentFromNavPurchaseReceipt(proxy, 1L, "F6X", 600L, 600L, "NAV", null, receipt("FI-1"), SDokument.Tip.ISSUE);
		nav.genSPrometFromNavPurchaseLine(null, line("F6ART", "KOS", "5"), doc.getIdDokument(), 1, SDokument.Tip.ISSUE);
		// A cost of 8 plus the 25 % margin is 10 per unit, so 5 units give a net 50.00 and 61.00
		// once tax is added. cenaSkl keeps the cost and marza keeps the margin rate.
		assertEquals(List.of("50.00|8.00|25.00|61.00|61.00|50.00"),
				rows("SELECT cena, cenaSkl, marza, znesek, znesekInclGst, znesekExclGst FROM SPROMET WHERE idDokument = ?", doc.getIdDokument()));
		// Exactly one stock call is logged for warehouse F6X, and it takes the 5 units out.
		assertEquals(List.of("F6X|602|-5"), rows("SELECT arguments FROM STUB_CALL_LOG WHERE arguments LIKE 'F6X|%'"));
		// Document id -1 makes the line fail, and the error must start with the article and the
		// line number it was given.
		IrmException e = assertThrows(IrmException.class, () -> nav.genSPrometFromNavPurchaseLine(null, line("F6ART", "KOS", "1"), -1L, 2, SDokument.Tip.ISSUE));
		assertTrue(e.getMessage().startsWith("F6ART; 2: "), e.getMessage());
	}

	// an article the import makes keeps its cost as net price, so an issue without FIXED_MARGIN adds tax once; an article it can't make stops the line
	@Test
	public void issueOfANewArticleAddsTaxOnceAndAnArticleNotMadeStopsTheLine() throws Exception {
		NavPurchaseService nav = bean(NavPurchaseService.class);
		MarinaProxy proxy = bean(NavUtilsService.class).getNavMarinaProxy();
		SDokument doc = nav.genSDokumentFromNavPurchaseReceipt(proxy, 1L, "F6Y", 600L, 600L, "NAV", null, receipt("FI-2"), SDokument.Tip.ISSUE);
		// FIXED_MARGIN is set to 0 before the line is imported. The finally block puts 25 back and
		// removes DEFAULT_MARGIN, so later tests see the usual settings even when an assertion
		// fails.
		update("UPDATE SNASTAVITVE SET vrednost = '0' WHERE naziv = 'FIXED_MARGIN'");
		try {
			nav.genSPrometFromNavPurchaseLine(null, line("F6MP", "KOS", "5"), doc.getIdDokument(), 1, SDokument.Tip.ISSUE);
			// With DEFAULT_MARGIN set to a value that is not a number, the import cannot make
			// F6NOART, and the line must stop with that article's message.
			update("INSERT INTO SNASTAVITVE (sekcija, naziv, vrednost) VALUES ('MARINA', 'DEFAULT_MARGIN', 'x')");
			IrmException e = assertThrows(IrmException.class, () -> nav.genSPrometFromNavPurchaseLine(null, line("F6NOART", "KOS", "1"), doc.getIdDokument(), 2,
					SDokument.Tip.ISSUE));
			assertEquals("F6NOART does not exists.", e.getMessage());
		} finally {
			update("UPDATE SNASTAVITVE SET vrednost = '25' WHERE naziv = 'FIXED_MARGIN'");
			update("DELETE FROM SNASTAVITVE WHERE naziv = 'DEFAULT_MARGIN'");
		}
		// F6MP is made by the import with its cost as net price, so 5 at 8 gives a net 40.00. With
		// tax added only once, the gross is 44.00.
		assertEquals(List.of("40.00|44.00"), rows("SELECT cena, znesek FROM SPROMET WHERE idDokument = ?", doc.getIdDokument()));
	}

	// a NAV payment on a register card gets exchange and money rows, a re-import updates them, a transfer card removes them
	@Test
	public void navPaymentIsBookedUpdatedAndTakenOffTheRegister() throws Exception {
		NavInvoiceService invoices = bean(NavInvoiceService.class);
		String sql = "SELECT s.vrstaRacuna, s.zaPlacilo, s.nRacuna, m.idCards, m.znesek FROM SALDKONT s LEFT JOIN EXCHANGE e ON e.idSaldkont = s.idSaldkont"
				+ " LEFT JOIN MONEY m ON m.idMenjave = e.id WHERE s.idKupca = 600 AND s.nKnjizbe = 6001";
		// The first import books a PL row whose money row puts the full 100.00 on card F6C.
		Saldkont paid = invoices.genSaldkontFromNavPaymentTransaction(null, payment("F600", "F6Cash", "100"));
		assertEquals(List.of("PL|100.00|FP-1|F6C|100.00"), rows(sql));
		// Importing the same entry again with 120 must return the same SALDKONT and update both it
		// and its money row to 120.00.
		assertEquals(paid.getIdSaldkont(), invoices.genSaldkontFromNavPaymentTransaction(null, payment("F600", "F6Cash", "120")).getIdSaldkont());
		assertEquals(List.of("PL|120.00|FP-1|F6C|120.00"), rows(sql));
		// Passing the existing row with a transfer method turns it into PR and removes its
		// exchange and money rows, which the LEFT JOINs show as null. Account F699 is unknown, so
		// its import must throw.
		invoices.genSaldkontFromNavPaymentTransaction(paid, payment("F600", "F6Bank", "120"));
		assertEquals(List.of("PR|120.00|FP-1|null|null"), rows(sql));
		assertThrows(IrmException.class, () -> invoices.genSaldkontFromNavPaymentTransaction(null, payment("F699", "F6Cash", "1")));
	}

	// an invoice finds its SALDKONT link; a link is found by its guid, its int key, its int id and its ext key
	@Test
	public void importLinksAreFoundByTheirKeys() throws Exception {
		NavImportLinksService links = bean(NavImportLinksService.class);
		NavSalesInvoice invoice = new NavSalesInvoice();
		invoice.setDocumentId(600L);
		// A sales invoice with document id 600 must resolve to import link 600.
		assertEquals(600L, bean(NavInvoiceService.class).insertInvoiceToImportLinks(invoice).getIdImportLinks());
		Long byId = links.getOrInsertImportLinksRecord("F6TABLE", "K650", 650L, "g650", "OUT").getIdImportLinks();
		Long byExt = links.getOrInsertImportLinksRecordByExtKey("F6TABLE", "FX-1", "g652", "nav/x", "IN").getIdImportLinks();
		// The link made from table, int key, int id and guid must be found by each of its guid,
		// int key and int id. The link made by external key must be found by that key.
		assertEquals(List.of(byId, byId, byId, byExt), List.of(links.getByRecordGuid("g650").getIdImportLinks(),
				links.getByTableNameAndId("F6TABLE", "K650").getIdImportLinks(), links.getByTableNameAndId("F6TABLE", 650L).getIdImportLinks(),
				links.getByTableNameAndExtId("F6TABLE", "FX-1").getIdImportLinks()));
	}
}
