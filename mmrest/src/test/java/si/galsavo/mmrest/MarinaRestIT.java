/*
 * Covers the marina endpoints that take forms, XML, Java-style JSON, mades records and multipart
 * files, checking each reply's status, body or logged call. It then runs the marina/post commands
 * for users, service plans, berths and contracts through one table. Logged calls are found by
 * taking the newest STUB_CALL_LOG id as a mark before a request and reading the latest matching
 * row after it with call.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.fasterxml.jackson.databind.JsonNode;

/** marina/postForm, postXml, postJava, mades, postBpay; marina/post, the commands DBCHECK..TRANSITCHECK and an unknown one. */
class MarinaRestIT {

	/**
	 * ANSWERS is the logged method name that the questionnaire tests look up.
	 */
	static final String FORM = "application/x-www-form-urlencoded", JSON = "application/json", ANSWERS = "checkAndInsertQuestionnaireAnswersFromPostParameters";

	/** The arguments of the last call of a stand-in method logged after mark, or null. */
	static String call(String method, long mark) {
		// Sorting by id descending makes the most recent call win when the method was logged more
		// than once after mark; calls from earlier requests fall below mark.
		return (String) Api.value("SELECT CAST(arguments AS VARCHAR) FROM STUB_CALL_LOG WHERE method = ? AND id > ? ORDER BY id DESC", method, mark);
	}

	@Test
	void postFormStoresTheAnswersOfAnActiveQuestionnaire() {
		long mark = Api.lastLogId();
		HttpResponse<String> r = Api.post("marina/postForm", FORM, "action=QUESTIONNAIRE_POST&code=D200&q1=Very+good");
		assertEquals("200 OK", r.statusCode() + " " + r.body());
		// The logged arguments are pipe-joined and show the form decoded, with Very+good arriving
		// as Very good.
		assertEquals("200|{action=QUESTIONNAIRE_POST, code=D200, q1=Very good}|true", call(ANSWERS, mark));
		// A fresh mark keeps the first post's logged call out of the second check.
		mark = Api.lastLogId();
		r = Api.post("marina/postForm", FORM, "action=QUESTIONNAIRE_POST&code=D201&q1=x&redirect_url=https%3A%2F%2Fmarina.test%2Fthanks");
		// With redirect_url the reply is a 303 whose Location is the decoded URL, and no answers
		// call is logged for code D201.
		assertEquals("303 https://marina.test/thanks", r.statusCode() + " " + r.headers().firstValue("Location").orElse(null));
		assertNull(call(ANSWERS, mark));
	}

	@ParameterizedTest
	@CsvSource(quoteCharacter = '~', value = { "~~", "action=QUESTIONNAIRE_POST&code=D201&redirect_url=no%20uri" })
	void postFormRejectsAnEmptyBodyAndABadRedirect(String body) {
		// ~~ sends an empty body, and no%20uri decodes to no uri, which is not a usable URI; both
		// get 400.
		assertEquals(400, Api.post("marina/postForm", FORM, body).statusCode());
	}

	@Test
	void postXmlAnswersOk() {
		// Only the status and the OK body are checked; nothing logged is compared.
		HttpResponse<String> r = Api.post("marina/postXml", "application/xml", "<boat id=\"D200\"/>");
		assertEquals("200 OK", r.statusCode() + " " + r.body());
	}

	@Test
	void postJavaHandsATagMovementToRfid() {
		long mark = Api.lastLogId();
		HttpResponse<String> r = Api.post("marina/postJava", JSON, "{\"command\":\"tag_movement\",\"intParam1\":207,\"strParam1\":\"D-TAG\"}");
		assertEquals("200 OK", r.statusCode() + " " + r.body());
		// tag_movement passes intParam1 and strParam1 on, and they are logged as 207|D-TAG.
		assertEquals("207|D-TAG", call("performActionOnTagMovement", mark));
	}

	@ParameterizedTest
	@CsvSource(delimiterString = " | ", quoteCharacter = '~', value = { "{'command':'DBCHECK'} | 400", "~ ~ | 400", "null | 400", "{'command': | 406" })
	void postJavaRejectsOtherCommandsAndBadBodies(String body, int status) {
		// In these rows DBCHECK is not accepted here, a single-space body and the literal null
		// give 400, and the cut-off JSON {"command": gives 406.
		assertEquals(status, Api.post("marina/postJava", JSON, body.replace('\'', '"')).statusCode());
	}

	@Test
	void madesAnswersOk() {
		JsonNode r = Api.json(Api.post("marina/mades", JSON, "{\"RecordId\":\"D200\",\"RecordStatus\":\"OK\",\"RecordErrorMessage\":\"\"}"));
		// Errors is joined as its JSON text, so a false flag reads false.
		assertEquals("false ok", r.get("Errors") + " " + r.get("Data").asText());
	}

	@Test
	void postBpayHandsTheFileToTheImport() {
		long mark = Api.lastLogId();
		// The multipart body is written by hand with CRLF line ends and boundary D5; the file
		// part's text must reach the import method as the logged argument, without the framing.
		String body = "--D5\r\nContent-Disposition: form-data; name=\"file\"; filename=\"bpay.txt\"\r\nContent-Type: text/plain\r\n\r\nD-BPAY;207;12.50\r\n--D5--\r\n";
		assertEquals(200, Api.post("marina/postBpay", "multipart/form-data; boundary=D5", body).statusCode());
		assertEquals("D-BPAY;207;12.50", call("importPaymentTransactionDataFromMerchantWarriorBPayNotificationFile", mark));
	}

	// marina/post: answer is Data or !ErrorMessage; check is a SELECT (its ? bound to key's values) or a stand-in method whose logged
	// arguments match expected ({data}: the answer); in data ' stands for " and ` for \" (JSON inside a parameter)
	@ParameterizedTest(name = "{0} {1}")
	@CsvSource(delimiterString = " | ", quoteCharacter = '~', value = {
		"DBCHECK | {'param1':'DTEST','param2':'DBCHECK'} | D-ok | - | - | -",
		"DBVERSION | {} | 1.4.197 | - | - | -",
		"DBVERSION | ~~ | 1.4.197 | - | - | -",
		"PWDCHANGE | {'user':'Dchange','param1':'newpass12'} | ok | SELECT password || mustChangePassword || lockCount FROM NUSER WHERE username = ? | Dchange | newpass12N0",
		"PWDRESET | {'user':'Dreset','param1':'resetpw12'} | ok | SELECT password || mustChangePassword FROM NUSER WHERE username = ? | Dreset | resetpw12Y",
		"USERLOCKRESET | {'param1':'Dunlock'} | ok | SELECT lockCount FROM NUSER WHERE username = ? | Dunlock | 0",
		"USERLOCKRESET | {'param1':'Dnobody'} | failed | - | - | -",
		"PWDCHECK | {'param1':'longenough1'} | ok | - | - | -",
		"PWDCHECK | {'user':'Dchange','param1':'short'} | !The password must have at least 8 characters! | - | - | -",
		"PWDEXPIRED | {'param1':'Dexpired'} | expired | - | - | -",
		"PWDEXPIRED | {'param1':'Dlocked'} | ok | - | - | -",
		"PWDLOGINFAILED | {'param1':'Dfail'} | locked | SELECT lockCount FROM NUSER WHERE username = ? | Dfail | 3",
		"PWDLOGINFAILED | {'param1':'Dmust'} | ok | SELECT lockCount FROM NUSER WHERE username = ? | Dmust | 1",
		"USERLOCKED | {'param1':'Dlocked'} | locked | - | - | -",
		"USERLOCKED | {'param1':'Dexpired'} | ok | - | - | -",
		"USERMUSTCHANGEPASSWORD | {'param1':'Dmust'} | change | - | - | -",
		"USERMUSTCHANGEPASSWORD | {'param1':'Dlocked'} | ok | - | - | -",
		"CALCPLAN | {'departmentid':209} | plans: 1\\n209;219;03.06.2024 10:00;D calc | - | - | -",
		"DNTOPLAN | {'numberid':230,'departmentid':231,'param1':'D new'} | * | SELECT idServisPlan || '/' || komentar || '/' || idOddelek FROM SERVISPLAN WHERE idDn = ? | 230 | {data}/D new/231",
		"DNDELPLAN | {'numberid':232} | 1 | SELECT COUNT(*) FROM SERVISPLAN WHERE idDn = ? | 232 | 0",
		"SERVISPARAM | {'numberid':203} | {'idServisPlan':203,'komentar':'D param','uraOd':'2024-06-01T08:00:00','idDn':233,'idOddelek':234} | - | - | -",
		"CHANGESERVISPLAN | {'param1':'{`idServisPlan`:204,`komentar`:`D changed`,`idDn`:235}'} | 204 | SELECT komentar || '/' || idDn FROM SERVISPLAN WHERE idServisPlan = ? | 204 | D changed/235",
		"INITPLAN | {'departmentid':236} | ok | initPlan | - | 236",
		"LISTPLAN | {} | ok | listPlan | - | ~~",
		"RECIEVEBOAT | {'user':'admin','param1':'{`idPlovila`:200,`berths`:[210],`dateFrom`:`01062024`,`idPogodbe`:220}'} | ok | SELECT idPrivez || '/' || idPogodbe FROM PRIVEZI WHERE idPlovila = ? | 200 | 210/220",
		"MOVEBOAT | {'param1':'{`idPlovila`:201,`berths`:[212],`idRezervacije`:203}'} | ok | SELECT p.idPrivez || '/' || d.idPrivez FROM PRIVEZI p, REZERVACDETAIL d WHERE p.idPlovila = ? AND d.idRezervac = ? | 201,203 | 212/212",
		"SWAPBOAT | {'param1':'{`idPlovila`:202,`berths`:[214]}'} | ok | SELECT GROUP_CONCAT(idPlovila || ':' || idPrivez ORDER BY idPlovila) FROM PRIVEZI WHERE idPlovila IN (?, ?) | 202,203 | 202:214,203:213",
		"TEMPORARYEXIT | {'param1':'{`idPlovila`:204,`berths`:[217],`dateFrom`:`01062024`,`dateTo`:`15062024`}'} | ok | temporaryExitFromPlovilaMovementData | - | PlovilaMovementData[idPlovila=204, berths=[217], dateFrom=Sat Jun 01 00:00:00 * 2024, dateTo=Sat Jun 15 00:00:00 * 2024, *",
		"CONTRACTRETURN | {'param1':'{`idPlovila`:204,`dateFrom`:`01062024`,`dateTo`:`15062024`,`idPogodbe`:223}'} | ok | contractReturnFromPlovilaMovementData | - | *dateFrom=Sat Jun 01 00:00:00 * 2024, dateTo=null, cancellationDate=null, idPogodbe=223*",
		"FINALDEPARTURE | {'param1':'{`idPlovila`:205}'} | ok | SELECT COUNT(*) FROM PRIVEZI WHERE idPlovila = ? | 205 | 0",
		"CONTRACTRESERVATION | {'param1':'{`idPlovila`:206,`berths`:[218],`dateTo`:`31072024`,`idPogodbe`:224}'} | ok | contractReservationCheck | - | *idPlovila=206, berths=[218], dateFrom=null, dateTo=Wed Jul 31 00:00:00 * 2024, cancellationDate=null, idPogodbe=224*",
		"CONTRACTCHECK | {'param1':'{`berths`:[216],`dateFrom`:`10062024`,`dateTo`:`20062024`}'} | Berth 216 is reserved by reservation [204] | - | - | -",
		"CANCELCONTRACT | {'param1':'{`idPogodbe`:221}'} | ok | SELECT storno FROM REZERVAC WHERE idPogodbe = ? | 221 | Y",
		"CANCELCONTRACTFULL | {'param1':'{`idPogodbe`:222,`cancellationDate`:`30062024`}'} | ok | SELECT status || '/' || datumPrekinitve FROM VPOGODBE WHERE idPogodbe = ? | 222 | CANCELLED/2024-06-30",
		"STORNOREZERVAC | {'param1':'{`idRezervacije`:206,`comment`:`D storno`}'} | ok | SELECT storno || '/' || komentar FROM REZERVAC WHERE id = ? | 206 | Y/D storno",
		"LISTRESERVATIONERRORS | {} | ok | listReservationsWithErrors | - | *",
		"REPAIRRESERVATIONS | {'numberid':207} | ok | checkAndRepairReservations | - | 207|*",
		"LISTCONTRACTERRORS | {} | ok | checkActiveContractsReservations | - | null|*|false",
		"REPAIRCONTRACT | {'numberid':207} | ok | checkActiveContractsReservations | - | 207|*|true",
		"TRANSITCHECK | {} | ok | - | - | -",
		"TRANSITCHECK | {bad | !Bad JSON for MarinaRestData: * | - | - | -",
		"NOSUCH | {} | !Rest server internal error: Command not found. | - | - | -" })
	void postRunsTheCommand(String command, String data, String answer, String check, String key, String expected) throws Exception {
		// The mark is taken before the post so a method check sees only this command's calls.
		long mark = Api.lastLogId();
		// ObjectNode.put escapes the converted data as a string value, so parameters such as
		// CHANGESERVISPLAN's param1 carry escaped JSON. The empty ~~ data of DBVERSION sends an
		// empty Jsondata.
		String body = Api.JSON.createObjectNode().put("Command", command).put("Jsondata", data.replace("'", "\"").replace("`", "\\\"")).toString();
		HttpResponse<String> r = Api.post("marina/post", JSON, body);
		// The status is 200 even for failed commands such as NOSUCH; failures are told apart by
		// the Errors flag in the body.
		assertEquals(200, r.statusCode());
		JsonNode json = Api.json(r);
		// Errors are prefixed with !, and newlines in Data are turned into a literal \n, so
		// CALCPLAN's two-line answer fits one CSV cell.
		String got = json.get("Errors").asBoolean() ? "!" + json.get("ErrorMessage").asText() : json.get("Data").asText().replace("\n", "\\n");
		Api.assertLike(answer.replace('\'', '"'), got);
		if (check.startsWith("SELECT")) {
			// For a SELECT check the key cell is split on commas, and the cast hands the parts
			// over as the varargs array, so each is bound as its own parameter; for example,
			// MOVEBOAT binds 201 and 203. {data} in expected is replaced by the answer, so
			// DNTOPLAN expects the returned plan id followed by /D new/231. A null result is
			// compared as the text null.
			Api.assertLike(expected.replace("{data}", got), String.valueOf(Api.value(check, (Object[]) key.split(","))));
		} else if (!"-".equals(check)) {
			// Otherwise check names a method, and expected is matched against its latest arguments
			// logged after mark; for example, INITPLAN is logged with 236 and LISTPLAN with empty
			// arguments.
			Api.assertLike(expected, call(check, mark));
		}
	}
}
