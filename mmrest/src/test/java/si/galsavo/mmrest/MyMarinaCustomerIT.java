/*
 * Exercises the customer, login and marina HTTP endpoints end to end through the Api helper,
 * checking status codes, JSON bodies, database rows and the server log. A bearer token is fetched
 * once before all tests and kept in a static field. The get, post and login helpers attach that
 * token to every call that needs it. Side effects of server beans are checked by counting rows in
 * the STUB_CALL_LOG table before and after a call, so the checks hold however many rows earlier
 * runs left. Some tests rewrite fixture rows first so that they can run again on the same
 * database.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import com.fasterxml.jackson.databind.JsonNode;

/** The MyMarina user, customer and marina calls with the app's bearer token. */
class MyMarinaCustomerIT {

	private static final String JSON = "application/json";
	private static String token;

	@BeforeAll
	static void login() {
		// Runs once before the first test; every helper below that sends a bearer header reads
		// this shared static token.
		token = Api.token();
	}

	private static HttpResponse<String> get(String path) {
		return Api.get(path, "Authorization", "Bearer " + token);
	}

	private static HttpResponse<String> post(String path, String body) {
		return Api.post(path, JSON, body, "Authorization", "Bearer " + token);
	}

	private static HttpResponse<String> login(String user, String password) {
		// Form values are joined without URL encoding, so user names and passwords passed here
		// must not contain characters such as & or =. The bearer header is sent along with the
		// credentials.
		return Api.post("customers/login", Api.FORM, "username=" + user + "&password=" + password, "Authorization", "Bearer " + token);
	}

	private static long calls(String bean, String user, String args) {
		// Counts log rows for one bean and user whose arguments match a SQL LIKE pattern, such as
		// LOGIN|% for any login of that user. The result goes through Number because the JDBC type
		// of COUNT(*) depends on the database.
		return ((Number) Api.value("SELECT COUNT(*) FROM STUB_CALL_LOG WHERE bean = ? AND userName = ? AND arguments LIKE ?", bean, user, args)).longValue();
	}

	/**
	 * The echo and the app login need no bearer token. The app login accepts only a POST with a
	 * form body, so the GET gets 405. A good login returns the token both in the JSON body and as
	 * the Authorization response header, and the token has the three dot-separated parts of a JWT.
	 */
	@Test
	void echoAndAppLoginGiveTheMarinaASignedToken() {
		assertEquals("plain echo", Api.get("user/echo?message=plain%20echo").body());
		assertEquals(405, Api.get("user/app/login?username=marina&password=marina").statusCode());
		HttpResponse<String> r = Api.post("user/app/login", Api.FORM, "username=marina&password=marina");
		assertEquals(200, r.statusCode());
		JsonNode login = Api.json(r);
		assertEquals("1", login.get("customerId").asText());
		assertEquals("Bearer", login.get("tokenType").asText());
		assertEquals("Bearer " + login.get("token").asText(), r.headers().firstValue("Authorization").orElse(null));
		assertEquals(3, login.get("token").asText().split("\\.").length);
	}

	// another customer, a wrong password
	@ParameterizedTest
	@CsvSource({ "e400,pw400", "marina,wrong" })
	void appLoginIsForbiddenToAllButTheMarina(String user, String password) {
		// Only the marina account may use the app login: another customer's valid credentials and
		// the marina with a wrong password both get 403.
		assertEquals(403, Api.post("user/app/login", Api.FORM, "username=" + user + "&password=" + password).statusCode());
	}

	// no bearer token, a token that fails the check
	@ParameterizedTest
	@ValueSource(strings = { "none", "tampered" })
	void secureResourcesRefuseAMissingOrBadToken(String kind) {
		String[] parts = token.split("\\.");
		// Decodes the payload of the real token and swaps its subject from marina to e400. The
		// header and signature in parts 0 and 2 are kept, so the signature no longer matches the
		// payload and the server must refuse the token. The forged token is built in both cases
		// but is used only for the tampered one.
		String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8).replace("\"sub\":\"marina\"", "\"sub\":\"e400\"");
		String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
		String path = "customers/protectedecho?message=x";
		HttpResponse<String> r = kind.equals("none") ? Api.get(path) : Api.get(path, "Authorization", "Bearer " + forged);
		// The kind is passed as the failure message, so a failing run shows which case broke.
		assertEquals(401, r.statusCode(), kind);
	}

	@Test
	void protectedEchoLogsTheTokensSubject() {
		// nanoTime makes the message unique per run, so the log line found below can only come
		// from this call. That line must name marina, the subject of the shared token.
		String message = "t4echo" + System.nanoTime();
		assertEquals(message, get("customers/protectedecho?message=" + message).body());
		assertTrue(Api.serverLog().contains("ProtectedEcho: " + message + " from marina"));
	}

	@Test
	void customerLoginWritesALoginEvent() {
		// Counting before and after means the test needs exactly one new LOGIN row for e400, not
		// an empty log.
		long before = calls("ActEJB", "e400", "LOGIN|%");
		HttpResponse<String> r = login("e400", "pw400");
		assertEquals(200, r.statusCode());
		assertEquals("400", Api.json(r).get("customerId").asText());
		assertEquals(before + 1, calls("ActEJB", "e400", "LOGIN|%"));
	}

	// a customer not active, a wrong password
	@ParameterizedTest
	@CsvSource({ "e404,pw404", "e400,wrong" })
	void customerLoginIsForbiddenAndWritesAWrongLogin(String user, String password) {
		// Both the inactive customer e404 and a wrong password for e400 must be refused, and each
		// must add exactly one WRONG_LOGIN row under that user name.
		long before = calls("ActEJB", user, "WRONG_LOGIN|%");
		assertEquals(403, login(user, password).statusCode());
		assertEquals(before + 1, calls("ActEJB", user, "WRONG_LOGIN|%"));
	}

	// location from a contract berth, a temporary berth, a future reservation, the enquiry, none
	@ParameterizedTest
	@CsvSource({ "400,400,E Marina Izola", "408,400,E Marina Izola", "401,401,E Marina Closed", "402,1,Marina Portoroz", "407,," })
	void customerLocationComesFromBerthsReservationsOrEnquiry(long id, Long locationId, String location) {
		// An empty CSV cell arrives as null, so customer 407 expects locationId and location both
		// to be JSON null, whose asText is the string null. The fields must still be present,
		// because get returns null for a missing field and asText would then throw.
		HttpResponse<String> r = get("customers/customer/" + id);
		assertEquals(200, r.statusCode());
		JsonNode c = Api.json(r);
		assertEquals(id, c.get("customerId").asLong());
		assertEquals(locationId == null ? "null" : locationId.toString(), c.get("locationId").asText());
		assertEquals(location == null ? "null" : location, c.get("location").asText());
		if (id == 400) {
			assertEquals("Slovenia", c.get("country").asText());
			assertEquals("2020-05-01", c.get("membershipStartDate").asText());
		}
	}

	// a closed customer is not found
	@Test
	void closedCustomerIsNotFound() {
		long id = 405;
		// Customer 405 is closed, so the read, the overdue query and the update all answer 404
		// instead of acting on it.
		assertEquals(404, get("customers/customer/" + id).statusCode());
		assertEquals(404, get("customers/overdue?id=" + id).statusCode());
		assertEquals(404, post("customers/post", "{\"customerId\":" + id + ",\"surname\":\"X\"}").statusCode());
	}

	@ParameterizedTest
	@CsvSource({ "400,true,150.50", "401,false,0" })
	void overdueSumsTheNegativeBalance(long id, boolean status, String amount) {
		JsonNode o = Api.json(get("customers/overdue?id=" + id));
		assertEquals(status, o.get("status").asBoolean());
		// compareTo ignores scale, so an amount returned as 150.5 still matches 150.50, and 0
		// matches 0.00.
		assertEquals(0, new java.math.BigDecimal(amount).compareTo(o.get("amount").decimalValue()));
	}

	@Test
	void postUpdatesTheCustomer() {
		// Only some posted fields are read back from KUPCI. CONCAT_WS joins them with | in the
		// same order as the expected string.
		String body = "{\"customerId\":407,\"title\":\"Mr\",\"givenName\":\"Rok\",\"surname\":\"Turk Novak\",\"address\":\"Obala 1\",\"postalCode\":\"6320\","
				+ "\"city\":\"Portoroz\",\"email\":\"rok@cust.test\",\"mobile\":\"041 407\",\"telephone\":\"05 407\",\"membershipNumber\":\"M407\",\"membershipStartDate\":\"2021-03-04\"}";
		assertEquals(200, post("customers/post", body).statusCode());
		assertEquals("Turk Novak|Obala 1|rok@cust.test|041 407|05 407|M407|2021-03-04", Api.value(
				"SELECT CONCAT_WS('|', priimek, naslov, email, telex, telefon1, idMember, startYcMembership) FROM KUPCI WHERE id = 407"));
	}

	@Test
	void defaultLocationSetsTheEnquiry() {
		HttpResponse<String> r = post("customers/defaultLocation", "{\"ownerId\":403,\"locationId\":400}");
		assertEquals(200, r.statusCode());
		// Customer 403 has no berth or reservation, so the location it reports is the one just set
		// as the enquiry default.
		assertEquals("E Marina Izola", Api.json(get("customers/customer/403")).get("location").asText());
	}

	// no body, a missing id, an unknown location or owner
	@ParameterizedTest
	@ValueSource(strings = { "", "{\"ownerId\":403}", "{\"ownerId\":403,\"locationId\":9999}", "{\"ownerId\":9999,\"locationId\":400}" })
	void defaultLocationRejectsABadRequest(String body) {
		// The empty-string case sends no body at all. The other cases send JSON that lacks
		// locationId or names location 9999 or owner 9999, and all four must get 400.
		assertEquals(400, post("customers/defaultLocation", body.isEmpty() ? null : body).statusCode());
	}

	@Test
	void locationsListsTheActiveOnes() {
		String list = get("customers/locations").body();
		// The entry is matched as exact JSON text, including key order and the desctiption key, so
		// any change in serialisation breaks this check.
		assertTrue(list.contains("{\"id\":400,\"desctiption\":\"E Marina Izola\"}"), list);
		assertFalse(list.contains("E Marina Closed"), list);
	}

	// a password, none, an unknown e-mail, a closed customer
	@ParameterizedTest
	@CsvSource({ "e400@cust.test,200,ok", "e402@cust.test,200,error", "nobody@cust.test,404,error", "e405@cust.test,403,error" })
	void passwordExists(String email, int code, String status) {
		HttpResponse<String> r = get("customers/PasswordExists?email=" + email);
		assertEquals(code, r.statusCode());
		// Every case answers JSON with a status field: ok only for a customer who has a password.
		// The HTTP code tells an unknown e-mail (404) apart from a closed customer (403).
		assertEquals(status, Api.json(r).get("status").asText());
	}

	@Test
	void temporaryPasswordLetsTheCustomerSaveANewOne() {
		// Clearing both passwords of customer 406 first makes the test repeatable, since an
		// earlier run leaves a saved password.
		Api.update("UPDATE KUPCI SET password = NULL, tempPassword = NULL WHERE id = 406");
		String email = "e406@cust.test";
		assertEquals(200, post("customers/CreateTemporaryPassword?email=" + email, null).statusCode());
		String temp = (String) Api.value("SELECT tempPassword FROM KUPCI WHERE id = 406");
		assertNotNull(temp);
		// The pattern has no wildcard, so exactly one OwnerCredentialEJB row must carry the id,
		// the e-mail and this temporary password.
		assertEquals(1, calls("OwnerCredentialEJB", "MYMARINA", "406|" + email + "|" + temp));
		assertEquals(401, get("customers/TemporaryLogin?email=" + email + "&password=wrong").statusCode());
		assertEquals(200, get("customers/TemporaryLogin?email=" + email + "&password=" + temp).statusCode());
		// Each step is tried first with a wrong temporary password (401) and then with the right
		// one. The final login by e-mail with the new password shows that SavePassword stored it.
		assertEquals(401, post("customers/SavePassword?email=" + email + "&temppassword=wrong&password=new406", null).statusCode());
		assertEquals(200, post("customers/SavePassword?email=" + email + "&temppassword=" + temp + "&password=new406", null).statusCode());
		assertEquals("406", Api.json(login(email, "new406")).get("customerId").asText());
	}

	// an unknown e-mail
	@Test
	void temporaryPasswordForUnknownEmailIsNotFound() {
		assertEquals(404, post("customers/CreateTemporaryPassword?email=nobody@cust.test", null).statusCode());
		assertEquals(404, get("customers/TemporaryLogin?email=nobody@cust.test&password=x").statusCode());
	}

	@Test
	void settingsListTheMarinaSectionAndHomeCurrency() {
		String settings = get("marina/settings").body();
		assertTrue(settings.contains("{\"name\":\"DOMACAVALUTA\",\"value\":\"EUR\"}"), settings);
		assertTrue(settings.contains("{\"name\":\"VERSION\",\"value\":\"1.0.0\"}"), settings);
		// Only the marina section is listed: the home currency and version entries must appear,
		// and DEFAULT_SUPPLIER must not.
		assertFalse(settings.contains("DEFAULT_SUPPLIER"), settings);
	}

	@Test
	void languagesFlagTheDefault() {
		JsonNode languages = Api.json(get("marina/languages"));
		StringBuilder seen = new StringBuilder();
		// Flattens each language to code=default so that one string can be searched: en_GB must be
		// the default, sl_SI listed but not default, and de_DE absent.
		languages.forEach(l -> seen.append(l.get("code").asText()).append('=').append(l.get("defaultLanguage").asBoolean()).append(' '));
		assertTrue(seen.toString().contains("en_GB=true"), seen.toString());
		assertTrue(seen.toString().contains("sl_SI=false"), seen.toString());
		assertFalse(seen.toString().contains("de_DE"), seen.toString());
	}

	// all master texts, one locale
	@ParameterizedTest
	@CsvSource({ "'',Hello+Zdravo", "sl-SI,Zdravo" })
	void translationsOfTheMasterResource(String locale, String texts) {
		// The quoted '' cell gives an empty localeCode, which must return every master text, while
		// sl-SI must return only its own.
		String body = get("marina/translations?localeCode=" + locale).body();
		for (String text : new String[] { "Hello", "Zdravo" }) {
			// Each text must appear as an E_HELLO entry exactly when the expected list names it,
			// so an extra text fails as surely as a missing one.
			assertEquals(texts.contains(text), body.contains("{\"name\":\"E_HELLO\",\"value\":\"" + text + "\"}"), body);
		}
		assertFalse(body.contains("Adijo"), body);
	}

	@Test
	void contactUsIsRecorded() {
		String subject = "t4-" + System.nanoTime();
		assertEquals(200, post("marina/contactUs", "{\"name\":\"Eva\",\"email\":\"eva@cust.test\",\"subject\":\"" + subject + "\",\"message\":\"Berth in July?\"}").statusCode());
		// The unique subject lets this call's log row be found by the end of its argument text,
		// which ends with the subject, the message and a closing bracket.
		assertEquals(1, calls("ContactEJB", "MYMARINA", "%subject=" + subject + ", message=Berth in July?]"));
		assertEquals(400, post("marina/contactUs", null).statusCode());
	}
}
