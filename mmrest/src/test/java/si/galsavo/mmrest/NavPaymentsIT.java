/*
 * Drives the endpoints under nav, plusmarine, mw and rcb through the Api helper, the way the
 * outside systems call them. It then checks JSON answers, database rows and calls logged in
 * STUB_CALL_LOG. Only the rcb calls carry a bearer token, read from a system property. The fields
 * helper flattens chosen JSON fields into one |-joined string, so each answer can be compared in a
 * single assertion. Tests that need a pending or unpaid state reset those rows first, and the
 * fob-key setting is restored after each change.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.fasterxml.jackson.databind.JsonNode;

/** The NAV, PlusMarine and payment endpoints as NAV, the fob-key readers and the gateways call them. */
class NavPaymentsIT {

	private static final String JSON = "application/json";
	/**
	 * If the property is unset, this is null and the header sent reads Bearer null.
	 */
	private static final String TOKEN = System.getProperty("rcb.bearer.token");
	private static final String FOB_KEYS = "UPDATE SNASTAVITVE SET vrednost = ? WHERE sekcija = 'MARINA' AND naziv = 'PLUSMARINE_FOB_KEYS'";

	private static String fields(JsonNode node, String... names) {
		// path gives a missing node for an absent field, and that node's text is empty, while a
		// JSON null gives the text null. So a trailing | means the last field is absent or empty,
		// and null means the field was null.
		return Arrays.stream(names).map(n -> node.path(n).asText()).collect(Collectors.joining("|"));
	}

	private static int navStatus(String type, String record, String status, String message) {
		// A null message is written as a JSON null field rather than being left out.
		return Api.post("nav/post", JSON, Api.JSON.createObjectNode().put("interfaceName", type).put("recordId", record).put("recordStatus", status)
				.put("recordErrorMessage", message).toString()).statusCode();
	}

	private static HttpResponse<String> reader(String body) {
		return Api.post("plusmarine/batchreader", JSON, body);
	}

	private static JsonNode rcb(String call, String body) {
		return Api.json(Api.post("rcb/" + call, JSON, body, "Authorization", "Bearer " + TOKEN));
	}

	// NAV reports an invoice transferred and a credit memo rejected
	@Test
	void navStatusUpdatesTheImportLink() {
		assertEquals(200, navStatus("SALESINVOICE", "F-600", "OK", null));
		assertEquals(200, navStatus("SALESCREDITMEMO", "F-601", "ERROR", "VAT missing"));
		// Records F-600 and F-601 map to import links 600 and 601. The OK report leaves no
		// description, while the ERROR report stores its message.
		assertEquals("[{STATUS=OK, DESCRIPTION=null}, {STATUS=ERROR, DESCRIPTION=VAT missing}]",
				Api.query("SELECT status, description FROM IMPORTLINKS WHERE idImportLinks IN (600, 601) ORDER BY idImportLinks").toString());
	}

	@ParameterizedTest
	@CsvSource({ "PURCHASERECEIPT, F-600, OK", "SALESINVOICE, F-699, OK", "SALESINVOICE, F-600, DONE", "SALESINVOICE, , OK" })
	void navStatusOfAnotherInterfaceAnUnknownRecordOrStatusIs404(String type, String record, String status) {
		// A blank CSV cell makes the record id null. An unmatched interface, an unknown record or
		// status, and a missing id all get 404.
		assertEquals(404, navStatus(type, record, status, null));
	}

	// an invoice for NAV: per line the account, text, profit centre and tax code; a credit note names the invoice it reverses; a line with no text has an empty one
	@Test
	void navInvoiceIsPreparedForSending() {
		JsonNode invoice = Api.json(Api.get("nav/invoice/600"));
		assertEquals("F-600|F600|SALESINVOICE|2024-03-01|2024-03-31", fields(invoice, "documentNo", "customerId", "documentType", "PostingDate", "DueDate"));
		List<String> lines = new ArrayList<>();
		invoice.get("salesLines").forEach(l -> lines.add(fields(l, "number", "description", "department", "gstPostingGroup", "unitPrice")));
		// Each line gives account, text, profit centre, tax code and unit price. The Wash line has
		// no tax code, so that field reads null.
		assertEquals(List.of("40600|Crane lift small|PC600|S22|50", "40200|Oil|PC601|S22|20", "40300|Filter|PC600|S22|10", "40100|Wash|SPC601|null|30"), lines);
		// MERGE keyed on id adds this negative line to SALDKONT 601 on the first run and only
		// overwrites it on later runs.
		Api.update("MERGE INTO RACUNDATA (id, idSaldkont, kolicina, neto, znesek) KEY (id) VALUES (690, 601, 1, -20, -20)");
		JsonNode credit = Api.json(Api.get("nav/invoice/601"));
		assertEquals("SALESCREDITMEMO|F-600", fields(credit, "documentType", "applyToInvoiceNo"));
		assertEquals("40100|", fields(credit.get("salesLines").get(0), "number", "description"));
		assertEquals(404, Api.get("nav/invoice/-1").statusCode());
	}

	// a warehouse receipt for NAV with its lines
	@Test
	void navReceiptIsPreparedForSending() {
		JsonNode receipt = Api.json(Api.get("nav/receipt/600"));
		assertEquals("FR-600|2024-03-02|EUR", fields(receipt, "DocumentNo", "PostingDate", "CurrencyCode"));
		assertEquals("1|Engine oil|PC1|WO600|L|5.0", fields(receipt.get("ReceiptLines").get(0), "LineNo", "Description", "Department", "Job", "UnitofMeasureCode", "Quantity"));
		assertEquals(404, Api.get("nav/receipt/-1").statusCode());
	}

	// flag 1 is acknowledged; a reading gets the pending credit and socket to write back, the next one confirms it was written
	@Test
	void plusMarineReaderWritesThePendingCreditThenConfirms() {
		// Marks data exchange 600 as waiting to be written and not yet sent, so the reader has
		// something pending.
		Api.update("UPDATE DEVICEDATAEXCHANGE SET write = 'Y', sent = NULL WHERE dataExchangeId = 600");
		String reading = "{\"pcName\":\"F6PC\",\"serialNumber\":\"F6SN\",\"flag\":%d,\"creditoRes\":%s,\"contatore\":7}";
		// A reading with flag 1 is only acknowledged, with an empty 200 answer.
		HttpResponse<String> r = reader(String.format(reading, 1, "10"));
		assertEquals("200|", r.statusCode() + "|" + r.body());
		// A flag 0 reading gets back what to write: the counter one past the reader's 7, the
		// pending credit 50.00 and socket 3.
		assertEquals("F6SN|8|50.00|3", fields(Api.json(reader(String.format(reading, 0, "10"))), "serialNumber", "contatore", "creditoRes", "codCont"));
		// Reporting the written credit of 50.00 confirms the write. The row then ends with write N
		// and sent and confirmed Y, and setInvoiceAsSentToFobKey is called once for 602.
		r = reader(String.format(reading, 0, "50.00"));
		assertEquals("200|", r.statusCode() + "|" + r.body());
		assertEquals("[{WRITE=N, SENT=Y, CONFIRMED=Y}]", Api.query("SELECT write, sent, confirmed FROM DEVICEDATAEXCHANGE WHERE dataExchangeId = 600").toString());
		assertEquals(1L, Api.value("SELECT COUNT(*) FROM STUB_CALL_LOG WHERE method = 'setInvoiceAsSentToFobKey' AND CAST(arguments AS VARCHAR) = '602'"));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "N|{\"pcName\":\"F6PC\",\"flag\":1}|406", "Y|{\"pcName\":\"F6PC\",\"flag\":2}|406", "Y|not json|400",
			"Y|{\"serialNumber\":\"F6SN\",\"flag\":1}|400" })
	void plusMarineRefusesWhenSwitchedOffAndBadReadings(String system, String body, int expected) {
		// The PLUSMARINE_FOB_KEYS value is saved and put back in finally, so switching it to N or
		// Y here never reaches other tests.
		Object was = Api.value("SELECT vrednost FROM SNASTAVITVE WHERE sekcija = 'MARINA' AND naziv = 'PLUSMARINE_FOB_KEYS'");
		Api.update(FOB_KEYS, system);
		try {
			// With the setting N, even a valid reading gets 406, and so does flag 2. A body that
			// is not JSON or that lacks pcName gets 400.
			assertEquals(expected, reader(body).statusCode());
		} finally {
			Api.update(FOB_KEYS, was);
		}
	}

	// the gateways answer their echo; a MerchantWarrior POS answer is handed to the payment system
	@Test
	void merchantWarriorPosResponseReachesThePaymentSystem() {
		// Both echo endpoints answer without a token.
		assertEquals("hi|hi", Api.get("mw/echo?message=hi").body() + "|" + Api.get("rcb/echo?message=hi").body());
		assertEquals(200, Api.post("mw/handlePosResponse", JSON, "{\"responseCode\":\"0\",\"transactionID\":\"F6T1\"}").statusCode());
		// The POS answer must reach updatePaymentResponseFromMerchantWarriorPosResponse exactly
		// once, logged as a map of its two fields.
		assertEquals(1L, Api.value("SELECT COUNT(*) FROM STUB_CALL_LOG WHERE method = 'updatePaymentResponseFromMerchantWarriorPosResponse'"
				+ " AND CAST(arguments AS VARCHAR) = '{responseCode=0, transactionID=F6T1}'"));
	}

	// the bank asks what the latest invoice of a pump (article group) still owes
	@ParameterizedTest
	@CsvSource({ "601, 0|F6 Boat|50.0", "602, 6|Invoice already paid|null", "699, 3|Pump/invoice not found|null" })
	void rcbAmountNotice(String pump, String expected) {
		// The latest invoice for pump 601 owes 50.0 (code 0). The one for 602 is already paid
		// (code 6), and 699 has none (code 3); both of these carry no amount.
		assertEquals(expected, fields(rcb("GetAmountNotice", "{\"primaryId\":\"" + pump + "\"}"), "code", "message", "amountNo"));
	}

	// the bank commits a card payment for the pump's latest invoice, which closes it; a failed booking answers code 7
	@Test
	void rcbCommitRecordsThePaymentAndClosesTheInvoice() {
		// Invoice 604 is reset to unpaid and open, so the commit below always has something to
		// pay.
		Api.update("UPDATE SALDKONT SET placano = 0, zaprto = 'N' WHERE idSaldkont = 604");
		// A good commit answers code 0 with no message. Invoice 604 then shows 40.00 paid and
		// closed, with a CC money row of 40.00.
		assertEquals("0|", fields(rcb("CommitNoticeTransaction", "{\"primaryId\":\"603\",\"amountNo\":40}"), "code", "message"));
		assertEquals("[{PLACANO=40.00, ZAPRTO=Y, IDCARDS=CC, ZNESEK=40.00}]", Api.query("SELECT s.placano, s.zaprto, m.idCards, m.znesek FROM SALDKONT s"
				+ " JOIN EXCHANGE e ON e.id = s.idExchange JOIN MONEY m ON m.idMenjave = e.id WHERE s.idSaldkont = 604").toString());
		// A zero amount for pump 601 answers code 7, and SALDKONT 602 must keep 30.00 paid.
		// BigDecimal equals also compares scale, so the stored value must be exactly 30.00.
		assertEquals("7|Payment amount error!", fields(rcb("CommitNoticeTransaction", "{\"primaryId\":\"601\",\"amountNo\":0}"), "code", "message"));
		assertEquals(new BigDecimal("30.00"), Api.value("SELECT placano FROM SALDKONT WHERE idSaldkont = 602"));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "mw/handlePosResponse||[1,2|400", "mw/handlePosResponse|||400", "rcb/GetAmountNotice||{\"primaryId\":\"601\"}|401",
			"rcb/CommitNoticeTransaction|Bearer wrong|{\"primaryId\":\"603\",\"amountNo\":1}|401", "rcb/GetAmountNotice|Bearer TOKEN|{}|400",
			"rcb/CommitNoticeTransaction|Bearer TOKEN|{\"amountNo\":1}|400" })
	void badGatewayCallsAreRefused(String path, String auth, String body, int expected) {
		// An empty auth cell sends no header at all, and TOKEN in a cell is replaced by the real
		// token. A missing or wrong token gets 401, a valid token with no primaryId gets 400, and
		// a broken or empty POS body gets 400.
		String[] headers = auth == null ? new String[0] : new String[] { "Authorization", auth.replace("TOKEN", TOKEN) };
		assertEquals(expected, Api.post(path, JSON, body, headers).statusCode());
	}
}
