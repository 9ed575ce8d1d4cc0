/*
 * Drives the REST server over HTTP through the Api helpers and checks the JSON envelope of each
 * answer: Errors, ErrorMessage, KeyValue and resultList. Writes are checked by reading the
 * database back with Api.value, and fixtures are put in place with Api.update. Only
 * authFilterNeedsASessionLogin turns REST_AUTHENTICATION on, and it sets it back in a finally
 * block, because the other tests call without logging in.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.fasterxml.jackson.databind.JsonNode;

/** Session login and AuthFilter, alarms, MStomarViri, ServisPlan. */
class SessionAlarmsPlanIT {

	private static final String JSON = "application/json";
	/**
	 * Turns REST authentication on when "Y" is bound and off when "N" is bound, which is how the
	 * auth test uses it.
	 */
	private static final String AUTH = "UPDATE SNASTAVITVE SET vrednost = ? WHERE sekcija = 'MARINA' AND naziv = 'REST_AUTHENTICATION'";

	private static JsonNode call(HttpClient c, String method, String path, String body) {
		return Api.json(Api.send(c, method, path, body == null ? null : JSON, body));
	}

	/**
	 * Uses a client from Api.client() rather than the caller's client; the auth test relies on
	 * such a call not sharing its logged-in session.
	 */
	private static JsonNode call(String method, String path, String body) {
		return call(Api.client(), method, path, body);
	}

	/**
	 * Reads one numeric field from each element of resultList and keeps the server's order, so
	 * tests can check sorting. Rows with idAlarm 100 and 102 give [100, 102]. A missing resultList
	 * or field throws a NullPointerException.
	 */
	private static List<Long> ids(JsonNode r, String field) {
		List<Long> ids = new ArrayList<>();
		r.get("resultList").forEach(n -> ids.add(n.get(field).asLong()));
		return ids;
	}

	/**
	 * Errors must be true, and the whole answer is the failure message if it is not. ErrorMessage
	 * must then match exactly.
	 */
	private static void assertError(JsonNode r, String message) {
		assertTrue(r.get("Errors").asBoolean(), r.toString());
		assertEquals(message, r.get("ErrorMessage").asText());
	}

	// only a known user with the right, non-blank password logs in
	@ParameterizedTest
	@CsvSource({ "Alogin/nope, true", "Alogin/%20, true", "Alogin/Asecret1?language=2&sfApp=P, false" })
	void login(String credentials, boolean errors) {
		// Each row puts user/password in the path. %20 is a single space, so that password is
		// blank. The good row adds query parameters that must not spoil the login.
		JsonNode r = call("GET", "user/login/" + credentials, null);
		assertEquals(errors, r.get("Errors").asBoolean(), r.toString());
		assertEquals(errors ? "Wrong user name or password." : "", r.get("ErrorMessage").asText());
	}

	/**
	 * The cast needs Api.client() to hand out a CookieManager. findFirst().get() throws if the
	 * server has set no JSESSIONID cookie.
	 */
	private static String sessionId(HttpClient c) {
		return ((CookieManager) c.cookieHandler().get()).getCookieStore().getCookies().stream().filter(k -> k.getName().equals("JSESSIONID")).findFirst().get()
				.getValue();
	}

	// with REST authentication on, a session passes only between login and logout; the login gets a new session id and its password stays out of the log
	@Test
	void authFilterNeedsASessionLogin() {
		// Takes the log length before the test, so the password check reads only what the server
		// logged during it.
		int logged = Api.serverLog().length();
		Api.update(AUTH, "Y");
		// The finally block sets the switch back even when an assertion fails; otherwise every
		// later test would be refused with "Please log in."
		try {
			HttpClient c = Api.client();
			// This refused call must still leave a JSESSIONID cookie on the client, because
			// sessionId reads it next.
			assertError(call(c, "GET", "alarms/alarm/100", null), "Please log in.");
			String before = sessionId(c);
			assertError(call(c, "GET", "user/login/Alogin/nope", null), "Wrong user name or password.");
			assertFalse(call(c, "GET", "user/login/Alogin/Asecret1", null).get("Errors").asBoolean());
			assertEquals(List.of(100L), ids(call(c, "GET", "alarms/alarm/100", null), "idAlarm"));
			assertNotEquals(before, sessionId(c));
			// Replays the pre-login id by hand on a fresh client; that old session must not carry
			// the login.
			assertError(Api.json(Api.send(Api.client(), "GET", "alarms/alarm/100", null, null, "Cookie", "JSESSIONID=" + before)), "Please log in.");
			assertFalse(Api.serverLog().substring(logged).contains("Asecret1"));
			assertError(call("GET", "alarms/alarm/100", null), "Please log in.");
			JsonNode out = call(c, "GET", "user/logout", null);
			assertFalse(out.get("Errors").asBoolean());
			assertEquals("You are logged out.", out.get("ErrorMessage").asText());
			assertError(call(c, "GET", "alarms/alarm/100", null), "Please log in.");
		} finally {
			Api.update(AUTH, "N");
		}
		// With the switch back at "N", a client that never logged in reads alarm 100 again, so the
		// change takes effect at once.
		assertEquals(List.of(100L), ids(call("GET", "alarms/alarm/100", null), "idAlarm"));
	}

	// overdue ""/"Y"/none -> due by the DB date, other -> all; location 0/none -> every location
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "| 100 102", "?overdue=Y&location=1 | 100", "?overdue=&location=0 | 100 102", "?overdue=N | 100 102 101",
			"?overdue=all&location=1 | 100 101" })
	void alarmsOfUser(String query, String expected) {
		// JUnit turns the empty unquoted first query into null. The ids arrive as text such as
		// "100 102 101", which becomes [100, 102, 101]. Order is compared too, so "?overdue=N"
		// must list 101 last.
		List<Long> want = new ArrayList<>();
		for (String id : expected.split(" ")) {
			want.add(Long.valueOf(id));
		}
		// A null query adds nothing, so the first row calls alarms/user/Auser bare.
		JsonNode r = call("GET", "alarms/user/Auser" + (query == null ? "" : query), null);
		assertFalse(r.get("Errors").asBoolean());
		assertEquals(want, ids(r, "idAlarm"));
	}

	// the user's alarm history, last confirmed first
	@Test
	void alarmHistory() {
		JsonNode r = call("GET", "alarms/huser/Auser", null);
		assertEquals(List.of(101L, 100L), ids(r, "idAlarmHistory"));
		assertEquals("2024-04-03T09:00:00", r.get("resultList").get(0).get("datumPotrditve").asText());
	}

	// one alarm by its id
	@Test
	void oneAlarm() {
		JsonNode a = call("GET", "alarms/alarm/101", null).get("resultList");
		assertEquals(1, a.size());
		assertEquals("A later loc 1", a.get(0).get("opis").asText());
	}

	// 0 lists every source, another id that one
	@Test
	void getViri() {
		// Uses containsAll rather than equals because postViri adds rows on every run.
		assertTrue(ids(call("GET", "mstomarviri/get/0", null), "idStomarViri").containsAll(List.of(100L, 101L)));
		JsonNode one = call("GET", "mstomarviri/get/100", null).get("resultList");
		assertEquals(1, one.size());
		assertEquals("AVIR1", one.get(0).get("sifra").asText());
	}

	// a new source gets its stored id, a known id is updated, a missing code is a CheckException
	@Test
	void postViri() {
		JsonNode r = call("POST", "mstomarviri/post", "{\"sifra\":\"ANEW\",\"vrsta\":\"X\"}");
		assertFalse(r.get("Errors").asBoolean());
		long id = r.get("KeyValue").asLong();
		assertEquals("X", Api.value("SELECT vrsta FROM MSTOMARVIRI WHERE idStomarViri = ? AND sifra = 'ANEW'", id));
		// Posting with the returned id updates that row and gives back the same key instead of
		// inserting.
		r = call("POST", "mstomarviri/post", "{\"idStomarViri\":" + id + ",\"sifra\":\"ANEW\",\"vrsta\":\"Y\"}");
		assertEquals(String.valueOf(id), r.get("KeyValue").asText());
		assertEquals("Y", Api.value("SELECT vrsta FROM MSTOMARVIRI WHERE idStomarViri = ?", id));
		// A code of only a space counts as missing: no key comes back and no row with vrsta Z is
		// stored.
		r = call("POST", "mstomarviri/post", "{\"sifra\":\" \",\"vrsta\":\"Z\"}");
		assertError(r, "The code (sifra) is missing!");
		assertEquals("", r.get("KeyValue").asText());
		assertNull(Api.value("SELECT idStomarViri FROM MSTOMARVIRI WHERE vrsta = 'Z'"));
	}

	// delete removes the row; a missing row answers DELETE_FAILED
	@Test
	void deleteViri() {
		// Inserts or overwrites row 150, so the test can run again after an earlier run stopped
		// before deleting it.
		Api.update("MERGE INTO MSTOMARVIRI (idStomarViri, sifra, vrsta) KEY (idStomarViri) VALUES (150, 'ADEL', 'X')");
		assertFalse(call("DELETE", "mstomarviri/delete/150", null).get("Errors").asBoolean());
		assertNull(Api.value("SELECT sifra FROM MSTOMARVIRI WHERE idStomarViri = 150"));
		assertError(call("DELETE", "mstomarviri/delete/150", null), "Delete failed.");
	}

	// 0 lists every plan, another id that one
	@Test
	void getPlan() {
		assertTrue(ids(call("GET", "servisplan/get/0", null), "idServisPlan").containsAll(List.of(100L, 101L)));
		JsonNode one = call("GET", "servisplan/get/100", null).get("resultList");
		assertEquals(1, one.size());
		assertEquals("2024-05-06T08:00:00", one.get(0).get("uraOd").asText());
	}

	// a new plan gets its stored id, a known id is updated, an unknown id (null from the EJB) is an error; a plan with no start time is stored, an empty body is an error
	@Test
	void postPlan() {
		JsonNode r = call("POST", "servisplan/post", "{\"komentar\":\"A new\",\"uraOd\":\"2024-06-01T08:00:00\",\"idDn\":5,\"idOddelek\":1}");
		assertFalse(r.get("Errors").asBoolean());
		long id = r.get("KeyValue").asLong();
		assertEquals("A new", Api.value("SELECT komentar FROM SERVISPLAN WHERE idServisPlan = ?", id));
		r = call("POST", "servisplan/post", "{\"idServisPlan\":" + id + ",\"komentar\":\"A moved\",\"uraOd\":\"2024-06-02T08:00:00\"}");
		assertEquals(String.valueOf(id), r.get("KeyValue").asText());
		assertEquals("A moved", Api.value("SELECT komentar FROM SERVISPLAN WHERE idServisPlan = ?", id));
		// 199999 is used as an id that no plan has; the call must fail and store nothing under
		// this comment.
		r = call("POST", "servisplan/post", "{\"idServisPlan\":199999,\"komentar\":\"A lost\",\"uraOd\":\"2024-06-02T08:00:00\"}");
		assertError(r, "");
		assertNull(Api.value("SELECT idServisPlan FROM SERVISPLAN WHERE komentar = 'A lost'"));
		assertFalse(call("POST", "servisplan/post", "{\"komentar\":\"A no time\"}").get("Errors").asBoolean());
		// An empty but non-null body still goes out with the application/json content type, yet
		// has nothing to read.
		assertTrue(call("POST", "servisplan/post", "").get("Errors").asBoolean());
	}

	// delete removes the plan; a missing plan answers DELETE_FAILED
	@Test
	void deletePlan() {
		Api.update("MERGE INTO SERVISPLAN (idServisPlan, komentar, uraOd) KEY (idServisPlan) VALUES (150, 'A delete', '2024-05-07 08:00:00')");
		assertFalse(call("DELETE", "servisplan/delete/150", null).get("Errors").asBoolean());
		assertNull(Api.value("SELECT komentar FROM SERVISPLAN WHERE idServisPlan = 150"));
		assertError(call("DELETE", "servisplan/delete/150", null), "Delete failed.");
	}
}
