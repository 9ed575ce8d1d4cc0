/*
 * Drives the marina/post command endpoint. post wraps a command name and its JSON parameters into
 * the request body and reduces the reply to the Data text or an ERROR line, and each test compares
 * that answer with an expected pattern. The table-driven test then checks side effects, either
 * through the rows of an SQL query or through the calls logged in STUB_CALL_LOG after an id taken
 * before the post. The remaining tests run command pairs whose order matters, and one of them
 * restores the setting it changes.
 */
package si.galsavo.mmrest;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.fasterxml.jackson.databind.JsonNode;

/** marina/post, the commands updateBoatTemporaryDateTo..TEST: the answer, and the row or the stand-in calls they leave. */
class MarinaPostCommandsIT {

	/** Data, or "ERROR " + ErrorMessage; in json ' stands for " and ` for \" (JSON inside a parameter). */
	static String post(String command, String json) {
		try {
			// Jsondata is sent as one JSON string: ' becomes a double quote and ` a
			// backslash-quote. So {'param1':'{`dateTo`:`20032003`}'} turns into an object whose
			// param1 is itself escaped JSON text, and writeValueAsString then escapes the whole as
			// a string value.
			String body = Api.JSON.writeValueAsString(Map.of("Command", command, "Jsondata", json.replace("'", "\"").replace("`", "\\\"")));
			JsonNode r = Api.json(Api.post("marina/post", "application/json", body));
			// asText on an object node gives an empty string, so answers such as the GETPRICE JSON
			// can only match because Data comes back as a text value.
			return r.get("Errors").asBoolean() ? "ERROR " + r.get("ErrorMessage").asText() : r.get("Data").asText();
		} catch (Exception e) {
			// Checked exceptions from the HTTP call and the JSON parsing are wrapped so post can
			// be used inline in assertions; a failing test then carries the cause.
			throw new IllegalStateException(e);
		}
	}

	// answer: Data ({log}: the id of the last stand-in call); check: the stand-in calls made (sql "-") or the rows of sql
	@ParameterizedTest(name = "{0} {1}")
	@CsvSource(delimiterString = " | ", quoteCharacter = '~', value = {
		"updateBoatTemporaryDateTo | {'param1':'{`idPlovila`:301,`dateTo`:`20032003`}'} | ok | 2003-03-20 | SELECT datumDo FROM REZERVAC WHERE id = 301",
		"CHANGEMEMBERSHIP | {'numberid':301,'param1':'GOLD'} | ok | changeMembershipType(301|GOLD) | -",
		"CHANGEAPPFORM | {'numberid':301,'param1':'APPROVED'} | ok | changeApplicationFormStatus(301|APPROVED) | -",
		"GET_SERVICES_TITLE | {'numberid':301,'departmentid':301} | Ana Novak, Galeb | - | -",
		"EMAIL_TEMPLATE | {'param1':'{`templateCode`:`INV`,`recordIds`:[301]}'} | ok | insertEmailsToSendOnUserExecution(EmailTemplateData[templateCode=INV, recordIds=[301]]|false) | -",
		"PUBLISH_IZPISEK | {'numberid':301} | ok | publishIzpisek(null|301) | -",
		"PUBLISH_IZPISEK | {'numberid':0,'param1':'31032003'} | ok | publishIzpisek(* Mar 31 00:00:00 * 2003|null) | -",
		"ADDSTATISTICS | {'stringid':'BERTH','numberid':301} | ok | addToStatisticsBuilder(BERTH|301) | -",
		"CALCULATEINCOME | {'stringid':'BERTH','numberid':301} | ok | calculateOneAsynchronous(BERTH|301|false) | -",
		"CALCULATEINCOME | {} | ok | calculateOnlineAsynchronous(null|null) | -",
		"GETPRICE | {'stringid':'D3P','param5':'{`dateFrom`:`01032003`,`dateTo`:`11032003`}'} | {'brutoTuja':0,'brutoDomaca':100.00,'netoTuja':0,'netoDomaca':81.97,'kolicina':10,'komentar':'Berth day','vrsta':''} | - | -",
		"CALCULATEOCCUPANCY | {'param1':'01032003'} | ok | calculateMarinaBerthPresentBoatsForPeriod(* Mar 01 00:00:00 * 2003|null) | -",
		"CALCULATEOCCUPANCY | {'param1':'01.03.2003'} | ERROR Unparseable date: '01.03.2003' | ~~ | -",
		"CALCULATEBERTHINCOME | {'param1':'01032003'} | ok | calculateBerthFullIncomeForPeriod(* Mar 01 00:00:00 * 2003|null|null|false) | -",
		"CREATEOWNERMAILACTIVITIES | {'numberid':301} | ok | createDefaultOwnerMailActivities(301) | -",
		"CHECKALARM | {'stringid':'A1','param1':'OK','param2':'05032003'} | ok | checkAndConfirmAlarm(A1|OK|* Mar 05 00:00:00 * 2003) | -",
		"CHECKALARM | {'stringid':'A1','param1':'OK'} | ok | checkAndConfirmAlarm(A1|OK|null) | -",
		"CREATEALARMS | {} | ok | automaticTimeoutCheckDataAlarm() | -",
		"RFIDCHECK | {} | ok | systemUp(RFID); systemCheckpoint(RFID); checkRfidMovement() | -",
		"EOL_CLIENT | {'param1':'01012090'} | *<Clients><Client><Id>302</Id><Code>D302</Code><Name>Bor Kos</Name><Country>SI</Country><Email>bor@d3.test</Email></Client></Clients> | - | -",
		"EOLXML | {} | *<Clients><Client><Id>1</Id>*<Client><Id>301</Id><Code>D301</Code><Name>Ana Novak</Name>* | - | -",
		"EOL_SALDKONT | {'param1':'01032003','param2':'31032003','param3':''} | *<Records count='2'><Record><Id>301</Id><DocumentNo>D3-301</DocumentNo><Date>2003-03-05</Date><CustomerId>301</CustomerId><Amount>100.00</Amount><Currency>EUR</Currency><Type>D3A</Type><LocationId>1</LocationId></Record><Record><Id>302</Id>*</Records> | - | -",
		"EOL_SALDKONT | {'param1':'01032003','param2':'31032003','param3':'0'} | *<Records count='1'><Record><Id>302</Id>* | - | -",
		"EOL_SALDKONT_DPM | {'param1':'01032003','param2':'31032003','param3':'1'} | *<DpmRecords count='1'><Record><Id>301</Id>* | - | -",
		"ZDRUZIKUPCA | {'numberid':301,'departmentid':302} | ok | N 301 | SELECT k.act, p.idLastnika FROM KUPCI k, PLOVILA p WHERE k.id = 302 AND p.id = 302",
		"ZDRUZIKUPCA | {'numberid':301,'departmentid':399} | Owner 399 not found! | - | -",
		"ZDRUZIPLOVILO | {'numberid':303,'departmentid':304} | ok | N 303 | SELECT p.act, r.idPlovila FROM PLOVILA p, REZERVAC r WHERE p.id = 304 AND r.id = 302",
		"SPREMENILASTNIKA | {'numberid':301} | ERROR Rest server internal error: Command not found. | - | -",
		"REPORT_DOCUMENT_COMPLETE | {'numberid':301} | ok | performActionsAfterSuccessfullReportDocumentCreation(301) | -",
		"CANCEL_SALDKONT | {'numberid':303,'param1':'Y','param2':'Wrong amount'} | ok | Y -30.00 Wrong amount | SELECT s.zaprto, c.zaPlacilo, c.komentar FROM SALDKONT s JOIN SALDKONT c ON c.stornonr = s.idSaldkont WHERE s.idSaldkont = 303",
		"DELETE_SALDKONT | {'numberid':304} | ok | 0 | SELECT COUNT(*) FROM SALDKONT WHERE idSaldkont = 304",
		"CALC_SUBLEASE_SERVICE | {'numberid':301,'param1':'Y'} | ok | createSubleaseOwnerReceivedInvoicesFromSubleaseService(301|true) | -",
		"DIVIDE_SERVICE | {'numberid':301,'amount':40} | ok | 60.00,40.00 | SELECT znesek FROM MSTORITVE WHERE storitev = 'D3D' ORDER BY znesek DESC",
		"CANCEL_SUBLEASE_SERVICE | {'numberid':301,'departmentid':302} | ok | cancelSubleaseOwnerReceivedInvoicesFromSubleaseService(301|302) | -",
		"GENERATE_EXPORT_STRING_FOR_UNDERLYING_DOCUMENTS | {'param1':'01032003','param2':'31032003','param3':'Y'} | 2003-03-05;D3-301;D3A;301;100.00\\n2003-03-06;D3-302;D3A;301;50.00\\n | markUnderlyingDocumentsExported([301, 302]) | -",
		"GENERATE_EXPORT_STRING_FOR_CLIENTS | {'param1':'01032003','param2':'31032003','param3':'N'} | 301;D301;Novak;Ana;;;;ana@d3.test\\n | ~~ | -",
		"GENERATE_EXPORT_STRING_FOR_INVOICES | {'param1':'01032003','param2':'31032003'} | nRacuna;datum;idKupca;vrstaRacuna;valuta;zaPlacilo\\nD3-301;05.03.2003;301;D3A;EUR;100.00\\nD3-302;06.03.2003;301;D3A;EUR;50.00 | - | -",
		"GENERATE_EXPORT_STRING_FOR_KNJIZBE_JOURNAL | {'numberid':302,'param1':'01032003','param2':'31032003'} | 2003-03-06;D3-302;D3A;301;50.00\\n | - | -",
		"SEPA_PAYMENTS_EXPORT | {'numberid':301,'amount':25} | *<NbOfTxs>1</NbOfTxs><CtrlSum>25.00</CtrlSum>*<EndToEndId>D3-301</EndToEndId>*<InstdAmt Ccy='EUR'>25.00</InstdAmt>*<Nm>Ana Novak</Nm>* | - | -",
		"CREATE_WORK_ORDER_FROM_TEMPLATE | {'numberid':301,'param1':'5','param2':'','param3':'Hull','param4':''} | ok | createWorkOrderWithServicesAndIssuesFromTemplate(301|5|null|Hull|null) | -",
		"REFUND_SERVICE | {'numberid':302,'param1':'15032003'} | ok | 80.00 2003-03-05,-80.00 2003-03-15 | SELECT znesek, datum FROM MSTORITVE WHERE storitev = 'D3R' ORDER BY znesek DESC",
		"PAYMENT_SYSTEM | {'numberid':301,'amount':20,'param1':'D3-301','param2':'7','param3':'CC','param4':'Y','param5':'9'} | {log} | makePayment(PaymentData[id=null, recordType=null, idLastnika=301, wholeAmount=20, documentNumber=D3-301, idKupciCc=7, idCards=CC, saveCreditCard=true, idMoneyOrg=9]) | -",
		"PAYMENT_SYSTEM_REFUND | {'numberid':301,'amount':5,'param1':'D3-301','param4':'N'} | {log} | refundPayment(PaymentData[*idLastnika=301, wholeAmount=5, documentNumber=D3-301, idKupciCc=null, idCards=null, saveCreditCard=false, idMoneyOrg=null]) | -",
		"SCHEDULER | {'numberid':1} | ok | runPlanCheck() | -",
		"SCHEDULER | {'numberid':2} | ok | runBerthPresentBoatsHistory(); runBerthPresentBoatsFuture() | -",
		"SCHEDULER | {'numberid':3} | ok | runIncomeStatistics() | -",
		"SCHEDULER | {'numberid':4} | ok | runBerthIncome(); runBerthIncomeFuture() | -",
		"SCHEDULER | {'numberid':5} | ok | runAlarmCheck() | -",
		"SERVERPATH | {} | Path: */standalone  Servername: * | - | -",
		"TEST_PAYMENT | {} | 0 | - | -",
		"CRYSTAL | {} | ok | runCrystalReport(g-stateonpiers.rpt|g-stateonpiers.sql|Porocila[referenceIdType=UNKNOWN]|ReportInfoData[parameters=[SQL_PARAMETER:COMPUTER=WORKSTATION(S), SQL_PARAMETER:datum=*(D), SQL_PARAMETER:prihod=*(D)], selection=[{NNPRIVEZ.KATEGORIJA}='A'], filters=[Pier: A]]) | -",
		"INVOICE_GEN_SAMPLE | {'numberid':303,'param1':'01042003','param2':'30042003','param3':'Y','param4':'P4'} | ok | createPrecheckReportDataFromInvoiceDataGroups(1|false|P4) | -",
		"INVOICE_GEN_SAMPLE | {'numberid':303,'departmentid':0,'param1':'01042003','param2':'30042003','param3':'N'} | ok | Sample 2003-04-01 - 2003-04-30 2003-04-01 | SELECT komentar, datum FROM MSTORITVE WHERE storitev = 'D3G' AND idStoritve <> 303",
		"INVOICE_GEN_CALCULATING_SERVICES | {'numberid':0,'departmentid':0,'param1':'01042003','param2':'30042003'} | ok | generateCalculatingWorkOrderServices(2003-04-01|2003-04-30|null|null) | -",
		"INVOICE_GEN_CREATE_PDF_REPORTS | {'numberid':0,'param1':'Y'} | ok | createAndSaveSaldkontReportsFromBatch(null|true) | -",
		"CLOSE_REGISTERS | {'param2':'31032003'} | ok | closeAllCashRegistersForDate(2003-03-31) | -",
		"CLOSE_CARDS | {'param2':'31032003'} | ok | closeAllCardsTransactionsForDate(2003-03-31) | -",
		"FISKALIZACIJA | {'numberid':301,'departmentid':0,'amount':12.5} | ok | 12.50 null | SELECT znesek, idSaldkontAko FROM SALDKONTFISC WHERE idSaldkont = 301",
		"FISKALIZACIJA | {'numberid':399} | Error: saldkontFisc not created! | ~~ | -",
		"QRCODE | {'numberid':301} | ok | checkAndCreateQrCodeForSaldkont(301) | -",
		"PROCESS_DD_CC_PAYMENTS | {'numberid':301} | ok | createDirectDebitOrCreditCardPaymentsForInvoicesFromBatch(301) | -",
		"IMPORT_DATA | {'param2':'KUPCI','param3':'a;b\\nc;d'} | ok | importDataFromAsciiFile(KUPCI|2|a;b\\nc;d) | -",
		"ATTACHMENT | {'numberid':301,'departmentid':302} | ok | updateAttachmentStateOnlineAndAllWorkingAttachments(301|302) | -",
		"ATTACHMENT_UPDATE | {'numberid':301} | ok | updateAttachmentCodebookData(301) | -",
		"GOVERNMENT_INVOICE | {'numberid':301} | ok | createInputInvoiceForGovernmentTaxesFromInvoice(301) | -",
		"SALDKONT_PAYMENT_CODE | {'numberid':301} | ok | genAndSavePaymentBarcode(301) | -",
		"LOYALTY | {'param1':'BERTH','numberid':301} | ok | checkAndCreateLoyaltyByType(BERTH|301) | -",
		"LOYALTY_DELETE | {'param1':'BERTH','numberid':301} | ok | removeLoyaltyByType(BERTH|301) | -",
		"LOYALTY_HISTORY | {'stringid':'31032003'} | ok | createLoyaltyHistory(2003-03-31) | -",
		"UNZIP_FILE | {'user':'D3'} | {log} | unzipSavedfile(D3) | -",
		"TEST | {} | ok | calculateLoyalty() | -" })
	void command(String command, String json, String answer, String check, String sql) {
		// The log id taken before the post limits the call check below to calls this command made,
		// since earlier tests leave their own rows in STUB_CALL_LOG.
		long before = Api.lastLogId();
		String data = post(command, json);
		// {log} is filled in only after the post, with the newest log id; for example,
		// PAYMENT_SYSTEM must answer with the id of the last call logged after it.
		Api.assertLike(answer.replace("'", "\"").replace("{log}", String.valueOf(Api.lastLogId())), data);
		// A check of - skips the side-effect check. The empty check ~~ still runs and then demands
		// that nothing was logged, as for the refused date 01.03.2003.
		if (!"-".equals(check)) {
			// With sql -, the calls logged after the mark are rendered as method(arguments) joined
			// by '; ', so RFIDCHECK gives systemUp(RFID); systemCheckpoint(RFID);
			// checkRfidMovement(). Otherwise each row of sql becomes its values joined by spaces,
			// and rows are joined by commas, so DIVIDE_SERVICE gives 60.00,40.00. Row keys are
			// read upper-case, as METHOD and A.
			Api.assertLike(check, "-".equals(sql)
					? Api.query("SELECT method, CAST(arguments AS VARCHAR) a FROM STUB_CALL_LOG WHERE id > ? ORDER BY id", before).stream()
							.map(r -> r.get("METHOD") + "(" + r.get("A") + ")").collect(joining("; "))
					: Api.query(sql).stream().map(r -> r.values().stream().map(String::valueOf).collect(joining(" "))).collect(joining(",")));
		}
	}

	/**
	 * AUTOPAY_HHYC_GET is called right after AUTOPAY_HHYC with the newest log id as numberid, so
	 * no other logged call may come between the two posts.
	 */
	@Test // AUTOPAY_HHYC, AUTOPAY_HHYC_GET
	void autopayFileIsGeneratedAndFetchedByItsId() {
		String file = post("AUTOPAY_HHYC", "{'param1':'10032003'}");
		// The expected file lists payment lines for customer 301 under a header in which the
		// 10032003 parameter appears as 2003-03-10.
		assertEquals("AUTOPAY;2003-03-10\n301;Novak;Ana;D3-301;100.00\n301;Novak;Ana;D3-302;50.00\n", file);
		assertEquals(file, post("AUTOPAY_HHYC_GET", "{'numberid':" + Api.lastLogId() + "}"));
	}

	/**
	 * The three posts must run in this order. The first expects document 303 to have no saved
	 * print document yet, so the data must start without one.
	 */
	@Test // SAVEPRINTDOK, LOADPRINTDOK
	void printDocumentLoadsOnceSaved() {
		assertEquals("failed", post("LOADPRINTDOK", "{'numberid':303}"));
		assertEquals("ok", post("SAVEPRINTDOK", "{'numberid':303}"));
		assertEquals("ok", post("LOADPRINTDOK", "{'numberid':303}"));
	}

	/**
	 * Changes the WEB_SERVER_NAME setting row and puts the earlier state back in finally, so later
	 * tests see the setting as it was.
	 */
	@Test // SETASMAIN
	void setAsMainStoresThisServersName() {
		// The FROM and WHERE part is kept apart so the same row can be read, compared and, when it
		// did not exist before, deleted.
		String sql = "FROM SNASTAVITVE WHERE sekcija = 'MARINA' AND naziv = 'WEB_SERVER_NAME'";
		// A null old value means the setting row was absent before the test.
		Object old = Api.value("SELECT vrednost " + sql);
		try {
			assertEquals("ok", post("SETASMAIN", "{}"));
			// SERVERPATH answers Path: ... Servername: name; replaceAll drops everything up to
			// Servername: so only the name is compared with the stored value.
			assertEquals(post("SERVERPATH", "{}").replaceAll(".*Servername: ", ""), Api.value("SELECT vrednost " + sql));
		} finally {
			// Restores either by deleting the row when none existed before, or by writing the old
			// value back as the single bound parameter; the empty array keeps the varargs call for
			// DELETE, which has no parameters.
			Api.update(old == null ? "DELETE " + sql : "UPDATE SNASTAVITVE SET vrednost = ? WHERE sekcija = 'MARINA' AND naziv = 'WEB_SERVER_NAME'", old == null ? new Object[0] : new Object[] { old });
		}
	}
}
