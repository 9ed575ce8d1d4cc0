/*
 * Exercises the MyMarina app endpoints for boats, berths, contracts, code lists, invoices and
 * customer or boat files, all with one bearer token fetched before the tests. Requests go through
 * call, which adds the token and an optional content type; json and invoice check the status and
 * parse the reply. Results are checked against reply fields or against database rows read with
 * Api.query and Api.value. File tests upload through a hand-built multipart body, find the file in
 * the list, and read it back both as base64 JSON and as a raw download.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.fasterxml.jackson.databind.JsonNode;

/** MyMarina boats, berths, contracts, codelist, invoice and files with the app token. */
class MyMarinaBoatsFilesIT {

	/**
	 * Set once before all tests and sent by call on every request, so call must not run before
	 * login.
	 */
	private static String token;

	@BeforeAll
	static void login() {
		token = Api.token();
	}

	@Test
	void listsTheActiveBoatsOfAnActiveCustomer() {
		// Boat 501 is not listed for customer 500; the error table shows it answering 404 on its
		// own.
		assertEquals(List.of("500", "502"), values(json("boats/list/500"), "boatId"));
	}

	@Test
	void boatShowsTypeModelFlagAndItsFirstExistingTemporaryBerth() {
		JsonNode b = json("boats/boat/500");
		assertEquals("Eos|Sailboat E|Elan E5|Slovenia|Pier E|E-12|PI-500|2030-06-30", String.join("|", b.get("boatName").asText(), b.get("type").asText(),
				b.get("model").asText(), b.get("flag").asText(), b.get("berthLocation").asText(), b.get("berthNumber").asText(),
				b.get("registrationNr").asText(), b.get("insuranceExpiryDate").asText()));
	}

	@Test
	void postWritesTheBoatBack() {
		String body = "{\"boatId\":502,\"customerId\":500,\"boatName\":\"Echo II\",\"type\":\"E6\",\"model\":\"E5\",\"flag\":\"SI\",\"vesselReg\":\"V-1\","
				+ "\"registrationNr\":\"KP-502\",\"length\":9.5,\"insuranceExpiryDate\":\"2031-01-15\"}";
		// boatId and customerId must belong together; mismatched pairs are answered 404 in the
		// error table.
		assertEquals(200, call("POST", "boats/post", "application/json", body.getBytes()).statusCode());
		Map<String, Object> row = Api.query("SELECT ime, ntip, registrskaN, dolzina, datumZavarovanje FROM PLOVILA WHERE id = 502").get(0);
		// The row shows the stored forms, with length 9.5 kept as 9.50 and the date as given.
		assertEquals("[Echo II, E6, KP-502, 9.50, 2031-01-15]", row.values().toString());
		// The type code E6 written above is read back as its description, the same pairing the
		// code list test expects.
		assertEquals("Motorboat E", json("boats/boat/502").get("type").asText());
	}

	@Test
	void berthByItsId() {
		JsonNode b = json("berths/500");
		assertEquals("E-12|Pier E|Pontoon E|14.0|3.2|Y", String.join("|", b.get("name").asText(), b.get("object").asText(), b.get("pier").asText(),
				b.get("length").asText(), b.get("depth").asText(), b.get("active").asText()));
	}

	@Test
	void contractWithItsBerths() {
		JsonNode c = json("contracts/500");
		assertEquals("E-500|Active|Eos|2024-01-01|2024-12-31|2023-12-15", String.join("|", c.get("number").asText(), c.get("status").asText(),
				c.get("boatName").asText(), c.get("dateFrom").asText(), c.get("dateTo").asText(), c.get("dateCreated").asText()));
		assertEquals(List.of("500", "501"), values(c.get("berths"), "berthId"));
	}

	@ParameterizedTest
	@CsvSource({ "customerId=500, 500:2 502:0", "customerId=500&boatId=500, 500:2", "customerId=500&locationId=500, 502:0", "customerId=599, ''" })
	void contractsLeaveCancelledOnesOutAndCarryOnlyTheirOwnBerths(String query, String expected) {
		// Each contract is reduced to contractId:number of berths, so customerId=500 yields 500:2
		// 502:0, a boat filter keeps only 500:2, and customer 599 yields the empty string.
		List<String> found = new ArrayList<>();
		json("contracts?" + query).forEach(c -> found.add(c.get("contractId").asText() + ":" + c.get("berths").size()));
		assertEquals(expected, String.join(" ", found));
	}

	@Test
	void codelistOrdersByTheGivenColumn() {
		List<String> rows = new ArrayList<>();
		json("codelist?tableName=NNTIP&orderByColumnName=opis").forEach(r -> rows.add(r.get("code").asText() + "=" + r.get("description").asText()));
		// Ordering by opis puts Motorboat E before Sailboat E. The first test rejects a missing
		// E6, whose index -1 would otherwise pass, and a missing E5 fails the comparison.
		assertTrue(rows.indexOf("E6=Motorboat E") >= 0 && rows.indexOf("E6=Motorboat E") < rows.indexOf("E5=Sailboat E"), rows.toString());
	}

	@ParameterizedTest
	@CsvSource({ "NNPOMOL&locationId=500, 500, 501", "NNPOMOL&locationId=500&locationCanBeEmpty=true, 500 501, ''", "PLOVILA&active=true, 500 502, 501",
			"PLOVILA, 500 501, ''" })
	void codelistFiltersByLocationAndActive(String query, String present, String absent) {
		List<String> codes = values(json("codelist?tableName=" + query), "code");
		for (String code : present.split(" ")) {
			assertTrue(codes.contains(code), code + " in " + codes);
		}
		// absent names one code that must be missing, or is empty to skip the check; for example,
		// location 500 lists 500 but not 501 unless locationCanBeEmpty=true.
		assertFalse(!absent.isEmpty() && codes.contains(absent), absent + " in " + codes);
	}

	@Test
	void invoiceWritesServiceInvoiceAndCardPayment() {
		// The checks below read the invoice, its line joined to its service, and its card payment
		// by the returned id, each row compared as the list of its values in select order.
		JsonNode r = invoice("{\"customerId\":\"E-M500\",\"invoiceAmount\":122,\"creditCardType\":\"Visa\",\"invoiceType\":\"U\",\"location\":\"M1\"}", 200);
		long id = r.get("id").asLong();
		assertEquals("ok|Invoice created", r.get("status").asText() + "|" + r.get("message").asText());
		assertEquals("[500, BL, 122.00, 122.00, Y, 1, MYMARINA]", Api.query("SELECT idKupca, vrstaRacuna, zaPlacilo, placano, zaprto, nnlocationId, userKreiranja"
				+ " FROM SALDKONT WHERE idSaldkont = ?", id).get(0).values().toString());
		assertEquals("[E500, 100.00, 122.00, 500, E500, 122.00]", Api.query("SELECT r.rnTekst, r.neto, r.znesek, s.idLastnika, s.storitev, s.znesek AS sz FROM RACUNDATA r"
				+ " JOIN MSTORITVE s ON s.idStoritve = r.idStoritve WHERE r.idSaldkont = ?", id).get(0).values().toString());
		assertEquals("[CC, 122.00]", Api.query("SELECT m.idCards, m.znesek FROM MONEY m JOIN EXCHANGE e ON e.id = m.idMenjave WHERE e.idSaldkont = ?", id)
				.get(0).values().toString());
	}

	@Test
	void invoiceFindsTheCustomerByEmailAndBooksOtherTypesByPost() {
		// The unknown customerId E-none is resolved through customerEmail to customer 500; the
		// upper-case VISA is accepted, while type X is booked as PO.
		long id = invoice("{\"customerId\":\"E-none\",\"customerEmail\":\"eva@e500.test\",\"invoiceAmount\":61,\"creditCardType\":\"VISA\",\"invoiceType\":\"X\","
				+ "\"location\":\"Marina Portoroz\"}", 200).get("id").asLong();
		assertEquals("[500, PO, 61.00]", Api.query("SELECT idKupca, vrstaRacuna, placano FROM SALDKONT WHERE idSaldkont = ?", id).get(0).values().toString());
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "E-M500|0|Visa|U|M1|Invoice amount error!", "E-M500|5||U|M1|Error, credit card is missing!",
			"E-M500|5|Visa||M1|Error, invoice type is missing!", "|5|Visa|U|M1|Error, customer is missing!", "E-none|5|Visa|U|M1|",
			"E-M500|5|Visa|U||Location is missing!", "E-M500|5|Visa|U|ZZ|Location ZZ not found!",
			"E-M500|5|Amex|U|M1|Error, payment type not found. Check codebook for Amex payment type!" })
	void invoiceChecksAnswer400WithTheirMessage(String customer, String amount, String card, String type, String location, String message) throws Exception {
		// A mutable map is needed because fields are added. amount always parses, but an empty CSV
		// cell yields null and that field is left out, so the row starting with | sends no
		// customerId.
		Map<String, Object> fields = new HashMap<>(Map.of("invoiceAmount", new BigDecimal(amount)));
		String[] names = { "customerId", "creditCardType", "invoiceType", "location" };
		String[] given = { customer, card, type, location };
		for (int i = 0; i < names.length; i++) {
			if (given[i] != null) {
				fields.put(names[i], given[i]);
			}
		}
		// The two counts for customer 500 are joined into one text and read before and after, to
		// prove that a refused invoice writes neither SALDKONT nor MSTORITVE rows.
		String count = "SELECT (SELECT COUNT(*) FROM SALDKONT WHERE idKupca = 500) || '|' || (SELECT COUNT(*) FROM MSTORITVE WHERE idLastnika = 500)";
		Object before = Api.value(count);
		JsonNode r = invoice(Api.JSON.writeValueAsString(fields), 400);
		assertEquals("error", r.get("status").asText());
		// An empty message cell, as in the E-none row, accepts any message.
		assertTrue(message == null || message.equals(r.get("message").asText()), r.toString());
		assertEquals(before, Api.value(count));
	}

	@Test
	void customerFileUploadGetDownloadList() {
		// The bytes include 0, 0xff, CR, LF and a closing --, so the test catches any change to
		// binary content on its way through the multipart upload.
		byte[] content = { '%', 'P', 'D', 'F', 0, (byte) 0xff, (byte) 0xc3, 10, 13, '-', '-' };
		// A nanoTime name keeps this run's file apart from files left by earlier runs.
		String name = "e" + System.nanoTime() + ".pdf";
		assertEquals(200, upload("files/uploadcustomer?type=CON&comment=signed&customerId=500&filename=" + name, content));
		// The .txt copy is accepted with 200, but listed must never see a .txt name.
		assertEquals(200, upload("files/uploadcustomer?type=OTH&customerId=500&filename=" + name + ".txt", content));
		JsonNode listed = listed("customerId=500", name);
		assertEquals("500|CON|signed", listed.get("customerId").asText() + "|" + listed.get("type").asText() + "|" + listed.get("comment").asText());
		assertFileBack("fileId=" + listed.get("fileId").asText() + "&customerId=500", name, "application/pdf", content);
	}

	@Test
	void boatFileUploadGetDownloadList() {
		byte[] content = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, (byte) 0x80 };
		String name = "e" + System.nanoTime() + ".png";
		assertEquals(200, upload("files/uploadboat?comment=bow&boatId=500&filename=" + name, content));
		JsonNode listed = listed("boatId=500", name);
		// With no type parameter the boat file is listed as OTH.
		assertEquals("500|OTH|bow", listed.get("boatId").asText() + "|" + listed.get("type").asText() + "|" + listed.get("comment").asText());
		assertFileBack("fileId=" + listed.get("fileId").asText() + "&boatId=500", name, "image/png", content);
	}

	@ParameterizedTest
	@CsvSource({ "GET, boats/list/501, 404", "GET, boats/boat/501, 404", "ANON, boats/boat/500, 401",
			"POST, '{\"boatId\":501,\"customerId\":500}', 404", "POST, '{\"boatId\":502,\"customerId\":501}', 404", "POST, '{\"boatId\":502,\"customerId\":600}', 404",
			"GET, berths/599, 404",
			"GET, contracts/599, 404", "GET, codelist, 400", "GET, codelist?tableName=NOPE, 500", "FILE, files/uploadcustomer?filename=a.pdf&customerId=599, 400",
			"FILE, files/uploadcustomer?filename=a.pdf, 400", "FILE, files/uploadboat?filename=a.pdf&boatId=599, 400", "GET, files/file?fileId=1, 404",
			"GET, files/file?fileId=999999&customerId=500, 404", "GET, files/file?fileId=999999&boatId=500, 404",
			"GET, files/download?fileId=999999&customerId=500, 404", "GET, files/download?customerId=500, 404", "GET, files/file?fileId=590&customerId=400, 404",
			"GET, files/file?fileId=591&boatId=502, 404", "GET, files/download?fileId=590&customerId=400, 404", "GET, files/download?fileId=591&boatId=502, 404" })
	void errorAnswers(String method, String target, int status) {
		// FILE rows upload one byte, POST rows carry the boat JSON in the target cell, ANON rows
		// send no Authorization header and get 401, and the rest are GETs with the token.
		int got = method.equals("FILE") ? upload(target, new byte[] { 1 })
				: method.equals("POST") ? call("POST", "boats/post", "application/json", target.getBytes()).statusCode()
						: Api.get(target, method.equals("ANON") ? new String[0] : new String[] { "Authorization", "Bearer " + token }).statusCode();
		assertEquals(status, got);
	}

	private static void assertFileBack(String query, String name, String contentType, byte[] content) {
		// The server log length is taken first so only lines written while fetching the file are
		// searched for the base64 content.
		int logged = Api.serverLog().length();
		JsonNode f = json("files/file?" + query);
		assertEquals(name + "|" + contentType, f.get("fileName").asText() + "|" + f.get("contentType").asText());
		assertArrayEquals(content, Base64.getDecoder().decode(f.get("base64Content").asText()));
		assertFalse(Api.serverLog().substring(logged).contains(f.get("base64Content").asText()));
		// The download must return the raw bytes with an attachment header naming the file.
		HttpResponse<byte[]> d = call("GET", "files/download?" + query, null, null);
		assertEquals("attachment;filename=" + name, d.headers().firstValue("Content-Disposition").orElse(""));
		assertArrayEquals(content, d.body());
	}

	private static JsonNode listed(String query, String name) {
		JsonNode found = null;
		for (JsonNode f : json("files/list?" + query)) {
			// Every listed name is checked for .txt, and the last entry named name is kept.
			assertFalse(f.get("fileName").asText().endsWith(".txt"), f.toString());
			found = f.get("fileName").asText().equals(name) ? f : found;
		}
		assertTrue(found != null, name);
		return found;
	}

	private static int upload(String path, byte[] content) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The part's own filename is the fixed f; the stored name comes from the filename query
		// parameter, which is what listed compares.
		out.writeBytes(("--e5b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"f\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes());
		out.writeBytes(content);
		out.writeBytes("\r\n--e5b--\r\n".getBytes());
		return call("POST", path, "multipart/form-data; boundary=e5b", out.toByteArray()).statusCode();
	}

	private static JsonNode invoice(String body, int status) {
		HttpResponse<byte[]> r = call("POST", "invoice/create", "application/json", body.getBytes());
		// The reply body is the failure message, and the parsed body is returned for 200 and 400
		// alike.
		assertEquals(status, r.statusCode(), new String(r.body(), StandardCharsets.UTF_8));
		return tree(r);
	}

	private static JsonNode json(String path) {
		HttpResponse<byte[]> r = call("GET", path, null, null);
		// The path is the failure message for a non-200 status.
		assertEquals(200, r.statusCode(), path);
		return tree(r);
	}

	private static JsonNode tree(HttpResponse<byte[]> r) {
		try {
			return Api.JSON.readTree(r.body());
		} catch (Exception e) {
			// Parse errors are wrapped so the helpers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	private static List<String> values(JsonNode array, String field) {
		List<String> list = new ArrayList<>();
		array.forEach(n -> list.add(n.get(field).asText()));
		return list;
	}

	private static HttpResponse<byte[]> call(String method, String path, String contentType, byte[] body) {
		// The token is sent on every request made here, so anonymous requests go through Api.get
		// instead; a null body sends no body.
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(Api.BASE + path)).header("Authorization", "Bearer " + token)
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
		// Content-Type is set only when given, so GET and download requests carry none.
		if (contentType != null) {
			b.header("Content-Type", contentType);
		}
		try {
			return Api.client().send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
