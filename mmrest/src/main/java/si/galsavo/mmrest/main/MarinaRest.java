/*
 * Exposes a stateless JAX-RS resource under the marina/ path that lets outside callers start
 * server-side work by posting form text, JSON or multipart data. Each endpoint turns its payload
 * into a MarinaProxy execution context and passes the work to one of the injected EJBs. The main
 * JSON endpoint, postMarina, sends everything through callCommand. callCommand decodes a
 * MarinaRestData envelope, loads the calling user's entity, rights and departments, and runs the
 * block whose command string matches. Endpoints answer either with a plain HTTP status or with a
 * BaseResponse serialized to JSON. Across calls the bean holds only the date formatter and the
 * container-injected references; all per-request data lives in locals.
 */
package si.galsavo.mmrest.main;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.annotations.providers.multipart.MultipartForm;
import org.jboss.resteasy.plugins.providers.multipart.InputPart;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.enums.Const;
import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.DateUtils;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.common.utils.Utils;
import si.galsavo.mm.ejb.AlarmEJBLocal;
import si.galsavo.mm.ejb.EnvBean;
import si.galsavo.mm.ejb.MarinaRestClientLocal;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.attachment.AttachmentsEJBLocal;
import si.galsavo.mm.ejb.bookkeeping.KnjizbaExportEJBLocal;
import si.galsavo.mm.ejb.ceniki.AutopayEJBLocal;
import si.galsavo.mm.ejb.ceniki.CenikEJBLocal;
import si.galsavo.mm.ejb.contract.ContractEJBLocal;
import si.galsavo.mm.ejb.email.EmailTemplateCallerEJBLocal;
import si.galsavo.mm.ejb.email.EmailTemplateEJBLocal;
import si.galsavo.mm.ejb.file.PrintDokFileEJBLocal;
import si.galsavo.mm.ejb.kupci.KupciEJBLocal;
import si.galsavo.mm.ejb.kupci.OwnerActivityEJBLocal;
import si.galsavo.mm.ejb.loyalty.LoyaltyEJBLocal;
import si.galsavo.mm.ejb.membership.ApplicationFormEJBLocal;
import si.galsavo.mm.ejb.membership.MembershipEJBLocal;
import si.galsavo.mm.ejb.nnprivez.BerthSubleaseEJBLocal;
import si.galsavo.mm.ejb.planiranje.ServisPlanEJBLocal;
import si.galsavo.mm.ejb.plovila.PlovilaEJBLocal;
import si.galsavo.mm.ejb.questionnaire.QuestionnaireEJBLocal;
import si.galsavo.mm.ejb.report.CrystalReportsEJBLocal;
import si.galsavo.mm.ejb.report.CrystalToolsEJBLocal;
import si.galsavo.mm.ejb.report.ReportBatchEJBLocal;
import si.galsavo.mm.ejb.rezervac.RezervacEJBLocal;
import si.galsavo.mm.ejb.rfid.RfidCallerEJBLocal;
import si.galsavo.mm.ejb.rfid.RfidEJBLocal;
import si.galsavo.mm.ejb.saldkont.ExchangeEJBLocal;
import si.galsavo.mm.ejb.saldkont.InvoiceBarcodeHelperEJBLocal;
import si.galsavo.mm.ejb.saldkont.InvoiceDataEJBLocal;
import si.galsavo.mm.ejb.saldkont.InvoiceExportEJBLocal;
import si.galsavo.mm.ejb.saldkont.PaymentLinkEJBLocal;
import si.galsavo.mm.ejb.saldkont.PaymentSystemEJBLocal;
import si.galsavo.mm.ejb.saldkont.PaymentTransactionEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontCallerEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontIzpiskiEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontReportCallerEJBLocal;
import si.galsavo.mm.ejb.saldkont.fiscalization.FiscalizationEJBLocal;
import si.galsavo.mm.ejb.scheduler.AlarmSchedulerEJBLocal;
import si.galsavo.mm.ejb.scheduler.RfidSchedulerEJBLocal;
import si.galsavo.mm.ejb.scheduler.SchedulerEJBLocal;
import si.galsavo.mm.ejb.scheduler.ServisPlanSchedulerEJBLocal;
import si.galsavo.mm.ejb.scheduler.StatisticsCallerSchedulerEJBLocal;
import si.galsavo.mm.ejb.service.InvoiceGeneratorEJBLocal;
import si.galsavo.mm.ejb.service.ServicesEJBLocal;
import si.galsavo.mm.ejb.statistics.StatisticsCallerEJBLocal;
import si.galsavo.mm.ejb.user.DepartmentEJBLocal;
import si.galsavo.mm.ejb.user.RightsEJBLocal;
import si.galsavo.mm.ejb.user.UserCredentialEJBLocal;
import si.galsavo.mm.ejb.user.UsersEJBLocal;
import si.galsavo.mm.ejb.util.DataImportEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.ejb.workorder.WorkOrderEJBLocal;
import si.galsavo.mm.ejb.xml.PaymentsExportXmlEJBLocal;
import si.galsavo.mm.ejb.xml.PaymentsImportXmlEJBLocal;
import si.galsavo.mm.ejb.xml.RecordsExportXmlLocal;
import si.galsavo.mm.entities.Knjizbe;
import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.entities.Porocila;
import si.galsavo.mm.entities.Questionnaire;
import si.galsavo.mm.entities.SaldkontFisc;
import si.galsavo.mm.entities.ServisPlan;
import si.galsavo.mm.entities.SystemStatus;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.enums.CrystalObjectType;
import si.galsavo.mm.enums.ReportIdType;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.InternalException;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mm.utils.data.AppFormStatusChangeCheckData;
import si.galsavo.mm.utils.data.EmailTemplateData;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.MarinaRestData;
import si.galsavo.mm.utils.data.PaymentData;
import si.galsavo.mm.utils.data.PlovilaMovementData;
import si.galsavo.mm.utils.data.PriceData;
import si.galsavo.mm.utils.data.PriceSelectData;
import si.galsavo.mm.utils.data.ReportInfoData;
import si.galsavo.mm.utils.data.SaldkontPaymentData;

/**
 * The container manages this bean as stateless, so any pooled instance may serve any request. For
 * that reason no request data is kept in fields; each call builds its own MarinaProxy.
 */
@Stateless
@Path("marina/")
public class MarinaRest {
	/**
	 * Every date parameter in callCommand goes through this format: a two-digit day, a two-digit
	 * month and a four-digit year, with no separators. If the text does not match, parse throws
	 * ParseException. callCommand declares that exception and postMarina turns it into an Errors
	 * response. A null parameter fails inside parse, and the generic catch in postMarina handles
	 * that too.
	 */
	private final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("ddMMyyyy");
	
	@PersistenceContext
	private EntityManager em;
	@EJB
	private ServisPlanEJBLocal spEjb;
	@EJB
	private RezervacEJBLocal rezEjb;
	@EJB
	private UsersEJBLocal usersEjb;
	@EJB
	private RightsEJBLocal rightsEJB;
	@EJB
	private SettingsEJBLocal settingsEJB;
	@EJB
	private MembershipEJBLocal membEJB;
	@EJB
	private ApplicationFormEJBLocal appFormEjb;
	@EJB
	private AutopayEJBLocal autopayEJB;
	@EJB
	private EmailTemplateEJBLocal emailTemplateEJB;
	@EJB
	private EmailTemplateCallerEJBLocal emailTemplateCallerEJB;
	@EJB
	private SaldkontIzpiskiEJBLocal izpiskiEJB;
	@EJB
	private StatisticsCallerEJBLocal statcallerEJB;
	@EJB
	private CenikEJBLocal cenikEjb;
	@EJB
	private OwnerActivityEJBLocal ownerActivityEJB;
	@EJB
	private ServicesEJBLocal servicesEJB;
	@EJB
	private AlarmEJBLocal alarmEJB;
	@EJB
	private RfidEJBLocal rfidEJB;
	@EJB
	private RfidCallerEJBLocal rfidCallerEJB;
	@EJB
	private RfidSchedulerEJBLocal rfidScheduleEJB;
	@EJB
	private RecordsExportXmlLocal xmlEJB;
	@EJB
	private ReportBatchEJBLocal repBatchEJB;
	@EJB
	private SaldkontEJBLocal saldkontEJB;
	@EJB
	private BerthSubleaseEJBLocal berthSubleaseEJB;
	@EJB
	private KnjizbaExportEJBLocal knjizbaExportEJB;
	@EJB
	private InvoiceExportEJBLocal invoiceExportEJB;
	@EJB
	private PaymentLinkEJBLocal paymentLinkEJB;
	@EJB
	private WorkOrderEJBLocal workOrderEJB;
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private PaymentSystemEJBLocal paymentEJB;
	@EJB
	private StatisticsCallerSchedulerEJBLocal statSchedEJB;
	@EJB
	private ServisPlanSchedulerEJBLocal planSchedEJB;
	@EJB
	private AlarmSchedulerEJBLocal alarmSchedEJB;
	@EJB
	private PrintDokFileEJBLocal printDokFileEJB;
	@EJB
	private CrystalReportsEJBLocal crystalEJB;
	@EJB
	private CrystalToolsEJBLocal crToolsEJB;
	@EJB
	private InvoiceGeneratorEJBLocal invoiceGeneratorEJB;
	@EJB
	private KupciEJBLocal kupciEJB;
	@EJB
	private PlovilaEJBLocal plovilaEJB;
	@EJB
	private FiscalizationEJBLocal fiscEJB;
	/**
	 * Used only by the PROCESS_DD_CC_PAYMENTS command, which creates direct-debit or card payments
	 * for the invoices of one batch.
	 */
	@EJB
	private SaldkontCallerEJBLocal invPaymentEJB;
	@EJB
	private DataImportEJBLocal importEJB;
	@EJB
	private UserCredentialEJBLocal userCredentialEJB;
	@EJB
	private AttachmentsEJBLocal attachmentsEJB;
	@EJB
	private MarinaRestClientLocal restClientEJB;
	@EJB
	private SaldkontReportCallerEJBLocal saldkontReportEJB;
	@EJB
	private ExchangeEJBLocal exchangeEJB;
	@EJB
	private PaymentsExportXmlEJBLocal paymentExportEJB;
	@EJB
	private QuestionnaireEJBLocal questionnaireEJB;
	@EJB
	private PaymentsImportXmlEJBLocal paymentImpEJB;
	@EJB
	private InvoiceBarcodeHelperEJBLocal invoiceBarcodeHelperEJB;
	@EJB
	private SchedulerEJBLocal schedulerEJB;
	@EJB
	private LoyaltyEJBLocal loyaltyEJB;
	@EJB
	private ContractEJBLocal contractEJB;
	@EJB
	private DepartmentEJBLocal departmentEJB;
	@EJB
	private InvoiceDataEJBLocal invoiceDataEJB;
	@EJB
	private PaymentTransactionEJBLocal paymentTransactionEJB;
	
	/**
	 * Handles a form post whose body is a parameter/value string, which Utils turns into a map. An
	 * empty map gets 400 before any work is done. The form is handled first. Then, if a
	 * redirect_url parameter is present, the client gets 303 See Other to it; otherwise the answer
	 * is plain OK. An IrmException from the handler and a malformed redirect URI both map to 400.
	 */
	@POST
	@Path("postForm")
	@Consumes({MediaType.WILDCARD})
	@Produces({MediaType.WILDCARD})
	public Response post(String request, @Context HttpHeaders headers) {
		Logger.log("post: request=" + request);
		Map<String, String> parameterValueMap = Utils.getParameterValueMapFromParamValueString(request);
		if(parameterValueMap.isEmpty()) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		
		// Form posts have no logged-in user, so they run as the fixed user INFO with the SYSTEM
		// application flag.
		MarinaProxy marinaProxy = new MarinaProxy("INFO", ActSfapp.SYSTEM);
		try {
			handleFormPostFromParameterValueMap(marinaProxy, parameterValueMap);
			// redirect_url is read only after handling returns normally, so a post that throws
			// never redirects.
			String redirectUrl = parameterValueMap.get("redirect_url");
			if(StringUtils.isNotBlank(redirectUrl)) {
				return Response.seeOther(new URI(redirectUrl)).build();
			}
			return Response.ok("OK").build();
		} catch(IrmException | URISyntaxException e) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}
	
	/**
	 * Acts only when the action parameter equals QUESTIONNAIRE_POST after trimming and
	 * upper-casing both sides. With any other action the map goes unprocessed, and post still
	 * answers OK or redirects.
	 */
	private void handleFormPostFromParameterValueMap(MarinaProxy marinaProxy, Map<String, String> parameterValueMap) throws IrmException {
		if(StringUtils.areTrimmedUpperStrEql(parameterValueMap.get("action"), "QUESTIONNAIRE_POST")) {
			// The code parameter selects the questionnaire. If nothing comes back for it, no
			// answers are stored and the caller still sees success.
			Questionnaire questionnaire = questionnaireEJB.getActiveQuestionnaireByCode(parameterValueMap.get("code"));
			if(Objects.nonNull(questionnaire)) {
				// The whole parameter map is passed on, and the questionnaire bean picks the
				// answer fields out of it itself.
				questionnaireEJB.checkAndInsertQuestionnaireAnswersFromPostParameters(marinaProxy, questionnaire.getId(), parameterValueMap, true);
			}
		}
	}
	
	/**
	 * Logs the raw body and always answers OK. The body is not parsed or stored here.
	 */
	@POST
	@Path("postXml")
	@Consumes({MediaType.WILDCARD})
	@Produces({MediaType.APPLICATION_JSON})
	public Response postXml(String request) {
		Logger.log("postXml: request=" + request);
		return Response.ok("OK").build();
	}
	
	/**
	 * Handles a JSON MarinaRequest. A blank body gets 400. A body the converter rejects throws
	 * CheckException, which becomes 406. Any other body is passed to handleMarinaRequest, which
	 * chooses the final status.
	 */
	@POST
	@Path("postJava")
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_JSON})
	public Response postJava(String request) {
		Logger.log("postJava: request=" + request);
		if (StringUtils.isBlank(request)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		try {
			MarinaRequest marinaRequest = RestConverter.jsonToClass(request, MarinaRequest.class);
			return handleMarinaRequest(marinaRequest);
		} catch (CheckException e) {
			return Response.status(Response.Status.NOT_ACCEPTABLE).build();
		}
	}
	
	/**
	 * A converter result of null gets 400. Otherwise the command code is mapped to the Command
	 * enum. Only TAG_MOVEMENT is acted on; every other command goes to default and gets 400.
	 */
	private Response handleMarinaRequest(MarinaRequest marinaRequest) {
		if(marinaRequest == null) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		MarinaRequest.Command command = MarinaRequest.Command.fromCode(marinaRequest.getCommand());
		switch (command) {
			case TAG_MOVEMENT:
				// intParam1 and strParam1 go straight to the RFID bean as the tag-movement
				// arguments, without validation here.
				rfidEJB.performActionOnTagMovement(marinaRequest.getIntParam1(), marinaRequest.getStrParam1());
				return Response.ok("OK").build();
			default:
				return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}
	
	/**
	 * Logs the record id, status and error message reported by the peer. It then answers with a
	 * BaseResponse whose Data is ok; nothing is stored.
	 */
	@POST
	@Path("mades")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response postMarinaNavision(DataExchangeRequest request) {
		Logger.log("post: reqeust=" + request.getRecordId() + ";" + request.getRecordStatus() + ";" + request.getRecordErrorMessage());
		BaseResponse response = new BaseResponse();
		try {
			response.Data = "ok";
		} catch(Exception e) {
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		}
		return Response.ok(RestConverter.convert(response)).build();
	}

	/**
	 * Main JSON command endpoint. The command name and its JSON payload are passed to callCommand,
	 * and the returned string becomes Data. The four catch blocks behave the same way: print the
	 * stack trace, set Errors to true and copy the exception message. The HTTP status is therefore
	 * 200 even when a command fails, and clients must check Errors rather than the status.
	 */
	@POST
	@Path("post")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response postMarina(BaseRequest request) {
		// the JSON payload can carry passwords, so only the command is logged
		Logger.log("postMarina: reqeust=" + request.getCommand());
		BaseResponse response = new BaseResponse();
		try {
			response.Data = callCommand(request.getCommand(), request.getJsonData());
		} catch (CheckException e) {
			e.printStackTrace();
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		} catch (InternalException e) {
			e.printStackTrace();
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		} catch (IrmException e) {
			e.printStackTrace();
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		} catch (Exception e) {
			e.printStackTrace();
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		}
		// RestConverter serializes BaseResponse to a JSON string itself, instead of leaving it to
		// the JAX-RS provider.
		return Response.ok(RestConverter.convert(response)).build();
	}
	
	/**
	 * Receives a multipart upload and imports payment-notification transactions from the part
	 * named file. Only the first file part is read. A form without a file part skips the import
	 * and still answers OK. Any exception during reading or import is logged and answered with
	 * 500.
	 */
	@POST
	@Path("postBpay")
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	public Response postBPay(@MultipartForm MultipartFormDataInput form) {
		Logger.log("postBPay");
		try {
			List<InputPart> fileParts = form.getFormDataMap().get("file");
			if(fileParts != null) {
				InputPart filePart = fileParts.get(0);
				// try-with-resources closes the part's stream whether the import returns or
				// throws. The import runs as the system INFO user.
				try(InputStream inputStream = filePart.getBody(InputStream.class, null)) {
					MarinaProxy marinaProxy = new MarinaProxy("INFO", ActSfapp.SYSTEM);
					paymentTransactionEJB.importPaymentTransactionDataFromMerchantWarriorBPayNotificationFile(marinaProxy, inputStream);
				}
			}
		}catch(Exception e) {
			Logger.log(e);
			return Response.serverError().build();
		}
		return Response.ok("OK").build();
	}

	/**
	 * Decodes the envelope, builds the user context, then tests the command against every known
	 * name in turn. The tests are separate if statements rather than else-if, so every comparison
	 * runs. Because all names differ, at most one block matches, and the comparison is
	 * case-sensitive. Checked exceptions from the EJBs and from date parsing propagate to
	 * postMarina.
	 */
	public String callCommand(String command, String jsondata) throws CheckException, InternalException, IrmException, ParseException {
		Logger.log("callCommand " + command);
		MarinaRestData data = new MarinaRestData();
		Locale locale;
		// Without a payload, the fields of a fresh MarinaRestData are used and the locale falls
		// back to en_GB. With a payload, the locale comes from the envelope's old-style language
		// code.
		if(jsondata != null && !jsondata.equals("")) {
			data = RestConverter.jsonToClass(jsondata, MarinaRestData.class);
			locale = BaseLocaleID.getLocaleFromOldLanguageCode(data.language);
		}else {
			locale = BaseLocaleID.en_GB.getLocale();
		}
		// The proxy carries the user id, locale, application flag and the PC app version into
		// every EJB call below.
		MarinaProxy marinaProxy = new MarinaProxy(data.getUser(), locale, ActSfapp.fromString(data.getSfapp()), AppVersion.PC);
		// The user entity, rights and departments are loaded only when a user id is present.
		// Commands sent without one run with a proxy that lacks them.
		if(Objects.nonNull(data.getUser())) {
			marinaProxy.setNuser(utilsEJB.findEntity(Nuser.class, data.getUser()));
			// A null or zero location id leaves the proxy's location as constructed.
			if(NumberUtils.isNotEmptyOrZero(data.getLocationid())) {
				marinaProxy.setLocationId(data.getLocationid());
			}
			// Rights and departments are loaded as sets, so the bean methods can test membership
			// for the current user without further queries from here.
			marinaProxy.setRightsSetForUser(rightsEJB.getAllRightsForUserInSet(marinaProxy.getNuser()));
			marinaProxy.setDepartmentSetForUser(departmentEJB.getAllDepartmentsForUserInSet(marinaProxy.getNuser()));
		}
		// Sentinel value checked after all blocks. Any command that no block matched still holds
		// it and is reported as unknown.
		String ret = "not found";

		// param1, param2 and the literal DBCHECK are passed to the settings bean, and its answer
		// is returned as it stands.
		if(command.equals("DBCHECK")) {
			ret = settingsEJB.getCustomNastavitev(data.getParam1(), data.getParam2(), "DBCHECK");
		}
		if(command.equals("DBVERSION")) {
			ret = EnvBean.database_version.toString();
		}
		// param1 is the new password for the proxy's user. The answer is ok unless the bean
		// throws.
		if(command.equals("PWDCHANGE")) {
			userCredentialEJB.setNewPasswordForUser(marinaProxy, data.getParam1());
			ret = "ok";
		}
		// The post-reset user values are applied only when setting the password returns true, but
		// the answer is ok either way.
		if(command.equals("PWDRESET")) {
			if (userCredentialEJB.setNewPasswordForUser(marinaProxy, data.getParam1())) {
				userCredentialEJB.setUserValuesAfterPasswordReset(marinaProxy, data.getParam1());
			}
			ret = "ok";
		}
		// The boolean result from the bean is mapped to ok or failed instead of an exception.
		if(command.equals("USERLOCKRESET")) {
			if (userCredentialEJB.resetUsersLockCount(marinaProxy, data.getParam1())) {
				ret = "ok";
			} else {
				ret = "failed";
			}
		}
		// An invalid password can only surface as an exception from the bean, which postMarina
		// turns into Errors. A normal return means ok.
		if(command.equals("PWDCHECK")) {
			userCredentialEJB.checkIfPasswordIsValid(marinaProxy, data.getParam1());
			ret = "ok";
		}
		if(command.equals("PWDEXPIRED")) {
			if (userCredentialEJB.checkIfPasswordExpired(marinaProxy, data.getParam1())) {
				ret = "expired";
			} else {
				ret = "ok";
			}
		}
		// The failed-attempt counter is raised first and the lock state read afterwards. The lock
		// check therefore already counts this attempt.
		if(command.equals("PWDLOGINFAILED")) {
			userCredentialEJB.increaseUsersIlegalPasswordLockingCounter(marinaProxy, data.getParam1());
			if (userCredentialEJB.checkIfUserIsLocked(marinaProxy, data.getParam1())) {
				ret = "locked";
			} else {
				ret = "ok";
			}
		}
		if(command.equals("USERLOCKED")) {
			if (userCredentialEJB.checkIfUserIsLocked(marinaProxy, data.getParam1())) {
				ret = "locked";
			} else {
				ret = "ok";
			}
		}
		if(command.equals("USERMUSTCHANGEPASSWORD")) {
			if (userCredentialEJB.checkIfUserMustChangePassword(marinaProxy, data.getParam1())) {
				ret = "change";
			} else {
				ret = "ok";
			}
		}
		// Unlike the other commands, this one passes the raw jsondata envelope, not a decoded
		// parameter, to the plan calculation.
		if(command.equals("CALCPLAN")) {
			ret = spEjb.calculateServisPlan(null, jsondata);
		}
		// 0L goes in as the first argument and the whole decoded envelope as the second.
		if(command.equals("DNTOPLAN")) {
			ret = spEjb.addDelovniNalogToPlan(0L, data);
		}
		if(command.equals("DNDELPLAN")) {
			ret = spEjb.deleteDelovniNalogFromPlan(data.getNumberid());
		}
		if(command.equals("SERVISPARAM")) {
			ret = spEjb.getServisParam(data.getNumberid());
		}
		// param1 holds a nested JSON ServisPlan, which is decoded here before the manual change is
		// applied.
		if(command.equals("CHANGESERVISPLAN")) {
			ServisPlan sp = RestConverter.jsonToClass(data.getParam1(), ServisPlan.class);
			ret = spEjb.mannuallyChangePlan(marinaProxy, sp);
		}
		if(command.equals("INITPLAN")) {
			spEjb.initPlan(data.getDepartmentid());
			ret = "ok";
		}
		if(command.equals("LISTPLAN")) {
			spEjb.listPlan();
			ret = "ok";
		}
		// This movement command and the ones after it carry a nested JSON PlovilaMovementData in
		// param1. A malformed nested document makes the converter throw CheckException before any
		// bean is called.
		if(command.equals("RECIEVEBOAT")) {
			rezEjb.recieveBoat(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("MOVEBOAT")) {
			rezEjb.moveBoatFromPlovilaMovementData(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("SWAPBOAT")) {
			rezEjb.swapBoatsFromPlovilaMovementData(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("TEMPORARYEXIT")) {
			rezEjb.temporaryExitFromPlovilaMovementData(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		// dateTo is cleared before the call, so the contract return never uses an end date sent by
		// the client.
		if(command.equals("CONTRACTRETURN")) {
			PlovilaMovementData returnData = RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class);
			returnData.setDateTo(null);
			rezEjb.contractReturnFromPlovilaMovementData(marinaProxy, returnData);
			ret = "ok";
		}
		// Cancels through the contract bean instead of the reservation bean. It uses the contract
		// id and cancellation date from the nested data, converting the Date to LocalDate first.
		if(command.equals("CANCELCONTRACTFULL")) {
			PlovilaMovementData pmData = RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class);
			contractEJB.cancelContract(marinaProxy, pmData.getIdPogodbe(), DateUtils.convertDateToLocalDate(pmData.getCancellationDate()));
			ret = "ok";
		}
		if(command.equals("FINALDEPARTURE")) {
			rezEjb.finalDepartureFromPlovilaMovementData(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("CONTRACTRESERVATION")) {
			rezEjb.contractReservationCheck(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		// Returns the bean's check result instead of ok.
		if(command.equals("CONTRACTCHECK")) {
			ret = rezEjb.contractCheck(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
		}
		if(command.equals("CANCELCONTRACT")) {
			rezEjb.cancelContract(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("STORNOREZERVAC")) {
			PlovilaMovementData pmd = RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class);
			rezEjb.doRegularReversalOnRezervacWithOfferCheck(marinaProxy, pmd.getIdRezervacije(), pmd.getComment());
			ret = "ok";
		}
		// Passes null for both bounds and the current time as the reference date.
		if(command.equals("LISTRESERVATIONERRORS")) {
			rezEjb.listReservationsWithErrors(marinaProxy, null, null, new Date());
			ret = "ok";
		}
		// A positive numberid limits the repair to that id. A null, zero or negative value passes
		// null, so the repair runs without that restriction.
		if(command.equals("REPAIRRESERVATIONS")) {
			if(data.getNumberid() != null && data.getNumberid() > 0) {
				rezEjb.checkAndRepairReservations(marinaProxy, data.getNumberid(), null, new Date());
			}else {
				rezEjb.checkAndRepairReservations(marinaProxy, null, null, new Date());
			}
			
			ret = "ok";
		}
		// This command and REPAIRCONTRACT call the same method with the same id rule. The only
		// difference is the last flag: false here, true for REPAIRCONTRACT.
		if(command.equals("LISTCONTRACTERRORS")) {
			if(data.getNumberid() != null && data.getNumberid() > 0) {
				rezEjb.checkActiveContractsReservations(marinaProxy, data.getNumberid(), null, new Date(), false);
			}
			else {
				rezEjb.checkActiveContractsReservations(marinaProxy, null, null, new Date(), false);
			}
			ret = "ok";
		}
		if(command.equals("REPAIRCONTRACT")) {
			if(data.getNumberid() != null && data.getNumberid() > 0) {
				rezEjb.checkActiveContractsReservations(marinaProxy, data.getNumberid(), null, new Date(), true);
			}
			else {
				rezEjb.checkActiveContractsReservations(marinaProxy, null, null, new Date(), true);
			}
			ret = "ok";
		}
		// Answers ok without calling any bean.
		if(command.equals("TRANSITCHECK")) {
			ret = "ok";
		}
		if(command.equals("updateBoatTemporaryDateTo")) {
			plovilaEJB.updateBoatTemporaryDateTo(marinaProxy, RestConverter.jsonToClass(data.getParam1(), PlovilaMovementData.class));
			ret = "ok";
		}
		if(command.equals("CHANGEMEMBERSHIP")) {
			membEJB.changeMembershipType(marinaProxy, data.getNumberid(), data.getParam1());
			ret = "ok";
		}
		if(command.equals("CHANGEAPPFORM")) {
			appFormEjb.changeApplicationFormStatus(marinaProxy, data.getNumberid(), data.getParam1(), new AppFormStatusChangeCheckData());
			ret = "ok";
		}
		// param1 must be a date in ddMMyyyy form, and the bean's returned string becomes the
		// response.
		if(command.equals("AUTOPAY_HHYC")) {
			Date dateTo = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			ret = autopayEJB.genHhycAutopayFile(marinaProxy, dateTo);
		}
		if(command.equals("AUTOPAY_HHYC_GET")) {
			ret = autopayEJB.getHhycAutopayFile(marinaProxy, data.getNumberid());
		}
		if(command.equals("GET_SERVICES_TITLE")) {
			ret = servicesEJB.generateServiceTitleFromOwnerAndBoat(marinaProxy, data.getNumberid(), data.getDepartmentid());
		}
		if(command.equals("EMAIL_TEMPLATE")) {
			EmailTemplateData emailTemplate = RestConverter.jsonToClass(data.getParam1(), EmailTemplateData.class);
			emailTemplateCallerEJB.insertEmailsToSendOnUserExecution(marinaProxy, emailTemplate, false);
			ret = "ok";
		}
		// There are two exclusive modes. A non-zero numberid publishes that record and leaves
		// dateTo null; for example numberid 42 gives idIzpisek 42 with no date. A null or zero
		// numberid instead parses param1 as the date and leaves the id null.
		if(command.equals("PUBLISH_IZPISEK")) {
			Date dateTo = null;
			Long idIzpisek = null;
			if(!NumberUtils.isEmptyOrZero(data.getNumberid())) {
				idIzpisek = data.getNumberid();
			}else {
				dateTo = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			}
			izpiskiEJB.publishIzpisek(marinaProxy, dateTo, idIzpisek);
			ret = "ok";
		}
		if(command.equals("ADDSTATISTICS")) {
			statcallerEJB.addToStatisticsBuilder(marinaProxy, data.getStringid(), data.getNumberid());
			ret = "ok";
		}
		// A non-null, non-zero numberid starts the single calculation for stringid and that id.
		// Null or zero starts the online calculation with null bounds.
		if(command.equals("CALCULATEINCOME")) {
			if(data.getNumberid() != null && data.getNumberid() != 0) {
				statcallerEJB.calculateOneAsynchronous(marinaProxy, data.getStringid(), data.getNumberid(), false);
			}else {
				statcallerEJB.calculateOnlineAsynchronous(marinaProxy, null, null);
			}
			ret = "ok";
		}
		// After pricing, null amounts and quantity are set to zero and null text fields to empty.
		// The JSON sent back therefore has a value in every one of these fields.
		if(command.equals("GETPRICE")) {
			PriceSelectData priceSelectData = getPriceSelectDataFromMarinaRestData(data);
			PriceData price = cenikEjb.getPrice(marinaProxy, priceSelectData);
			price.setBrutoTuja(NumberUtils.zeroIfNull(price.getBrutoTuja()));
			price.setBrutoDomaca(NumberUtils.zeroIfNull(price.getBrutoDomaca()));
			price.setNetoTuja(NumberUtils.zeroIfNull(price.getNetoTuja()));
			price.setNetoDomaca(NumberUtils.zeroIfNull(price.getNetoDomaca()));
			price.setKomentar(StringUtils.emptyIfNull(price.getKomentar()));
			price.setVrsta(StringUtils.emptyIfNull(price.getVrsta()));
			price.setKolicina(NumberUtils.zeroIfNull(price.getKolicina()));
			ret = RestConverter.classToJson(price, PriceData.class);
		}
		if(command.equals("CALCULATEOCCUPANCY")) {
			Date dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			statcallerEJB.calculateMarinaBerthPresentBoatsForPeriod(marinaProxy, dateFrom, null);
			ret = "ok";
		}
		if(command.equals("CALCULATEBERTHINCOME")) {
			Date dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			statcallerEJB.calculateBerthFullIncomeForPeriod(marinaProxy, dateFrom, null, null, false);
			ret = "ok";
		}
		if(command.equals("CREATEOWNERMAILACTIVITIES")) {
			ownerActivityEJB.createDefaultOwnerMailActivities(marinaProxy, data.getNumberid());
			ret ="ok";
		}
		// param2 is optional. When it is blank the alarm date stays null; otherwise it must be in
		// ddMMyyyy form.
		if(command.equals("CHECKALARM")) {
			Date dataDate = null;
			if(!StringUtils.isBlank(data.getParam2())) {
				dataDate = DEFAULT_DATE_FORMAT.parse(data.getParam2());
			}
			alarmEJB.checkAndConfirmAlarm(data.getStringid(), data.getParam1(), dataDate);
			ret = "ok";
		}
		if(command.equals("CREATEALARMS")) {
			alarmEJB.automaticTimeoutCheckDataAlarm();
			ret = "ok";
		}
		// Marks the RFID subsystem as up and records a checkpoint, in that order, before checking
		// tag movement.
		if(command.equals("RFIDCHECK")) {
			rfidEJB.systemUp(SystemStatus.SystemStatusType.RFID);
			rfidEJB.systemCheckpoint(SystemStatus.SystemStatusType.RFID);
			rfidCallerEJB.checkRfidMovement(marinaProxy);
			ret = "ok";
		}
		// A null or empty param1 means no lower date bound is passed.
		if(command.equals("EOL_CLIENT")) {
			Date dateFrom = null;
			if(data.getParam1() != null && !data.getParam1().equals("")) {
				dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			}
			ret = xmlEJB.genEolClientsXml(dateFrom);
		}
		// param3 encodes the location. An empty string becomes null, any numeric zero becomes the
		// text NULL, and any other number passes through as text. For example, "" gives null, "0"
		// and "00" give "NULL", and "7" stays "7". Non-numeric text makes Long.valueOf throw
		// NumberFormatException.
		if(command.equals("EOL_SALDKONT")) {
			Date dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			Date dateTo = DEFAULT_DATE_FORMAT.parse(data.getParam2());
			String location = data.getParam3();
			if("".equals(location)){ 
				location = null;
			}else if(location != null && Long.valueOf(location).equals(0L)) {
				location = "NULL";
			}
			ret = xmlEJB.genEolRecordsXml(dateFrom, dateTo, location);
		}
		// Uses the same date and location rules as EOL_SALDKONT but calls the DPM record
		// generator.
		if(command.equals("EOL_SALDKONT_DPM")) {
			Date dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			Date dateTo = DEFAULT_DATE_FORMAT.parse(data.getParam2());
			String location = data.getParam3();
			if("".equals(location)){ 
				location = null;
			}else if(location != null && Long.valueOf(location).equals(0L)) {
				location = "NULL";
			}
			ret = xmlEJB.genEolDpmRecordsXml(dateFrom, dateTo, location);
		}
		// Behaves exactly like EOL_CLIENT under a second command name.
		if(command.equals("EOLXML")) {
			Date dateFrom = null;
			if(data.getParam1() != null && !data.getParam1().equals("")) {
				dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			}
			ret = xmlEJB.genEolClientsXml(dateFrom);
		}
		// Errors are caught here and their message is returned as the result. postMarina therefore
		// reports the message as Data with Errors false. numberid and departmentid are passed as
		// the two ids to join.
		if(command.equals("ZDRUZIKUPCA")) {
			try {
				kupciEJB.joinTwoOwnersIntoOne(marinaProxy, data.getNumberid(), data.getDepartmentid());
				ret = "ok";
			}catch(Exception e) {
				Logger.log(e.getMessage());
				ret = e.getMessage();
			}
		}
		// Uses the same local error handling as ZDRUZIKUPCA, applied to the two vessel ids.
		if(command.equals("ZDRUZIPLOVILO")) {
			try {
				plovilaEJB.joinTwoVesselsIntoOne(marinaProxy, data.getNumberid(), data.getDepartmentid());
				ret = "ok";
			}catch(Exception e) {
				Logger.log(e.getMessage());
				ret = e.getMessage();
			}
		}
		if(command.equals("SPREMENILASTNIKA")) {
		}
		if(command.equals("REPORT_DOCUMENT_COMPLETE")) {
			repBatchEJB.performActionsAfterSuccessfullReportDocumentCreation(data.getNumberid());
			ret = "ok";
		}
		// The flag is true only when param1 equals the English yes value, so param1 must not be
		// null. param2 is passed through, and the last two arguments are null.
		if(command.equals("CANCEL_SALDKONT")) {
			saldkontEJB.cancelSaldkont(marinaProxy, data.getNumberid(), data.getParam1().equals(YesNoKey.YES.engVal()), data.getParam2(), null, null);
			ret = "ok";
		}
		if(command.equals("DELETE_SALDKONT")) {
			saldkontEJB.deleteLastInvoice(marinaProxy, data.getNumberid());
			ret = "ok";
		}
		if(command.equals("CALC_SUBLEASE_SERVICE")) {
			// The flag is true only when param1 is exactly Y.
			berthSubleaseEJB.createSubleaseOwnerReceivedInvoicesFromSubleaseService(marinaProxy, data.getNumberid(), data.getParam1().equals("Y"));
			ret = "ok";
		}
		if(command.equals("DIVIDE_SERVICE")) {
			servicesEJB.createDividedOpenServiceFromExistingService(marinaProxy, data.getNumberid(), data.getAmount());
			ret = "ok";
		}
		if(command.equals("CANCEL_SUBLEASE_SERVICE")) {
			berthSubleaseEJB.cancelSubleaseOwnerReceivedInvoicesFromSubleaseService(marinaProxy, data.getNumberid(), data.getDepartmentid());
			ret = "ok";
		}
		// This export and the client export build a Knjizbe used only to hold parameters. It gets
		// customer types from settings, a ddMMyyyy range from param1 and param2, and a
		// mark-exported flag read from param3 as an English boolean.
		if(command.equals("GENERATE_EXPORT_STRING_FOR_UNDERLYING_DOCUMENTS")) {
			Knjizbe knjizbeParamData = new Knjizbe();
			knjizbeParamData.setExportCustomerTypeCode(settingsEJB.getExportCustomers(true));
			knjizbeParamData.setExportDateFrom(DEFAULT_DATE_FORMAT.parse(data.getParam1()));
			knjizbeParamData.setExportDateTo(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			knjizbeParamData.setMarkExported(StringUtils.getBoolFromEngStr(data.getParam3()));
			ret = knjizbaExportEJB.generateExportStringForUnderlyingDocuments(marinaProxy, knjizbeParamData);
		}
		if(command.equals("GENERATE_EXPORT_STRING_FOR_CLIENTS")) {
			Knjizbe knjizbeParamData = new Knjizbe();
			knjizbeParamData.setExportCustomerTypeCode(settingsEJB.getExportCustomers(true));
			knjizbeParamData.setExportDateFrom(DEFAULT_DATE_FORMAT.parse(data.getParam1()));
			knjizbeParamData.setExportDateTo(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			knjizbeParamData.setMarkExported(StringUtils.getBoolFromEngStr(data.getParam3()));
			ret = knjizbaExportEJB.generateExportStringForClients(marinaProxy, knjizbeParamData);
		}
		if(command.equals("GENERATE_EXPORT_STRING_FOR_INVOICES")) {
			Date dateFrom = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			Date dateTo = DEFAULT_DATE_FORMAT.parse(data.getParam2());
			ret = invoiceExportEJB.generateExportStringForInvoices(marinaProxy, dateFrom, dateTo);
		}
		// The export bean works on lists, so the single id and amount are wrapped in a one-element
		// list.
		if(command.equals("SEPA_PAYMENTS_EXPORT")) {
			SaldkontPaymentData spd = new SaldkontPaymentData();
			spd.setId(data.getNumberid());
			spd.setAmount(data.getAmount());
			List<SaldkontPaymentData> spdList = new ArrayList<>();
			spdList.add(spd);
			ret = paymentExportEJB.generateXmlStringForSepaPaymentsFromSaldkontList(marinaProxy, spdList);
		}
		// param1 and param2 are converted to Long ids, and param3 and param4 become null when
		// empty, before the template is expanded for numberid.
		if(command.equals("CREATE_WORK_ORDER_FROM_TEMPLATE")) {
			workOrderEJB.createWorkOrderWithServicesAndIssuesFromTemplate(marinaProxy, data.getNumberid(), 
					StringUtils.getLongFromStr(data.getParam1()), StringUtils.getLongFromStr(data.getParam2()), StringUtils.nullIfEmpty(data.getParam3()), StringUtils.nullIfEmpty(data.getParam4()));
			ret = "ok";
		}
		// param1 must be a ddMMyyyy refund date.
		if(command.equals("REFUND_SERVICE")) {
			Date refundDate = DEFAULT_DATE_FORMAT.parse(data.getParam1());
			servicesEJB.refundService(marinaProxy, data.getNumberid(), refundDate);
			ret = "ok";
		}
		// A blank param3 falls back to the stored deferrals-only setting; otherwise param3 decides
		// as an English boolean. Text output is always on, and numberid selects the export record.
		if(command.equals("GENERATE_EXPORT_STRING_FOR_KNJIZBE_JOURNAL")) {
			Knjizbe knjizbeParamData = new Knjizbe();
			knjizbeParamData.setExportDateFrom(DEFAULT_DATE_FORMAT.parse(data.getParam1()));
			knjizbeParamData.setExportDateTo(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			boolean deferralsOnly = StringUtils.isBlank(data.getParam3()) ? settingsEJB.isGlExportDeferralsOnly(true) 
					: StringUtils.getBoolFromEngStr(data.getParam3());
			knjizbeParamData.setDeferralsOnly(deferralsOnly);
			knjizbeParamData.setExportToText(true);
			knjizbeParamData.setIdSaldkontExport(data.getNumberid());
			ret = knjizbaExportEJB.generateExportStringForJournal(marinaProxy, knjizbeParamData);
		}
		// The payment bean writes its response id into the same PaymentData object it receives. If
		// the id is still null after the call, that is treated as failure and an IrmException is
		// thrown, which postMarina reports as Errors.
		if(command.equals("PAYMENT_SYSTEM")) {
			PaymentData paymentData = getPaymentParamDataFromMarinaRestData(data);
			paymentEJB.makePayment(marinaProxy, paymentData);
			if(paymentData.getPaymentResponseId() != null) {
				ret = paymentData.getPaymentResponseId().toString();
			}else {
				throw new IrmException("Error creating payment, check payment system settings!");
			}
		}
		// Uses the same parameter mapping and null-id failure rule as PAYMENT_SYSTEM, for a
		// refund.
		if(command.equals("PAYMENT_SYSTEM_REFUND")) {
			PaymentData paymentData = getPaymentParamDataFromMarinaRestData(data);
			paymentEJB.refundPayment(marinaProxy, paymentData);
			if(paymentData.getPaymentResponseId() != null) {
				ret = paymentData.getPaymentResponseId().toString();
			}else {
				throw new IrmException("Error creating refund, check payment system settings!");
			}
		}
		// Stores this server's name under the web-server-name setting.
		if(command.equals("SETASMAIN")) {
			settingsEJB.addOrUpdateSetting(marinaProxy, SNastavitveNaziv.WEB_SERVER_NAME.getName(), Utils.getServerName(), false);
			ret = "ok";
		}
		if(command.equals("SAVEPRINTDOK")) {
			 printDokFileEJB.savePrintDokFile(data.getNumberid());
			 ret = "ok";
		}
		if(command.equals("LOADPRINTDOK")) {
			// The bean's boolean result is mapped to ok or failed.
			if(printDokFileEJB.loadPrintDokFile(data.getNumberid())){
				ret = "ok";
			} else {
				ret = "failed";
			}
		}
		// numberid selects a job. 1 runs the plan check. 2 runs berth-presence history, then
		// future. 3 runs income statistics. 4 runs berth income, then future. 5 runs the alarm
		// check. Any other value runs nothing but still answers ok, and a null numberid throws on
		// intValue.
		if(command.equals("SCHEDULER")) {
			switch (data.getNumberid().intValue()) {
			case 1:
				planSchedEJB.runPlanCheck();
				break;
			case 2:
				statSchedEJB.runBerthPresentBoatsHistory();
				statSchedEJB.runBerthPresentBoatsFuture();
				break;
			case 3:
				statSchedEJB.runIncomeStatistics();
				break;
			case 4:
				statSchedEJB.runBerthIncome();
				statSchedEJB.runBerthIncomeFuture();
				break;
			case 5:
				alarmSchedEJB.runAlarmCheck();
				break;
			}
			ret = "ok";
		}
		if(command.equals("SERVERPATH")) {
			ret = "Path: " + Utils.getServerPath() + "  Servername: " + Utils.getServerName();
		}
		if(command.equals("TEST_PAYMENT")) {
			ret = "0";
		}
		// Runs one fixed report with hard-coded file names. It passes the workstation name,
		// today's date for both date parameters, and a selection limited to category A. Any
		// failure is only logged, so the command answers ok regardless.
		if(command.equals("CRYSTAL")) {
			String reportFile = "g-stateonpiers.rpt";
			String reportSql = "g-stateonpiers.sql"; 
			try {
				ReportInfoData reportData = crystalEJB.getReportDataFromRptFile(marinaProxy, null, reportFile, reportSql);
				reportData.addReportParameterFieldWithExistanceCheck(CrystalObjectType.SQL_PARAMETER, "COMPUTER", "WORKSTATION", "S");
				reportData.addReportParameterFieldWithExistanceCheck(CrystalObjectType.SQL_PARAMETER, "datum", LocalDate.now(), "D");
				reportData.addReportParameterFieldWithExistanceCheck(CrystalObjectType.SQL_PARAMETER, "prihod", LocalDate.now(), "D");
				reportData.addUserSelectionFormula("{NNPRIVEZ.KATEGORIJA}='A'");
				reportData.addUserFilters("Pier: A");
				
				Porocila porocilaParamData = new Porocila();
				porocilaParamData.setReferenceIdType(ReportIdType.UNKNOWN);

				crystalEJB.runCrystalReport(marinaProxy, reportFile, reportSql, porocilaParamData, null, reportData);
			} catch (Exception e) {
				Logger.log(e);
			}
			
			ret = "ok";
		}
		// When param3 equals the English yes value, services are generated from the one sample id
		// in numberid with the flag false. Their invoice-data details are then wrapped in a single
		// PaymentData and given to the precheck report along with param4. Any other param3
		// generates services from the sample for the period and department with the flag true.
		if(command.equals("INVOICE_GEN_SAMPLE")) {
			LocalDate dateFrom = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam1()));
			LocalDate dateTo = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			
			if(data.getParam3().equals(YesNoKey.YES.engVal())) {
				List<MStoritve> sampleServices = invoiceGeneratorEJB.generateServicesFromSamplesInPeriod(marinaProxy, Arrays.asList(data.getNumberid()), dateFrom, dateTo, false, null);
				List<PaymentData> invoiceDataDetailsForSampleServices = invoiceDataEJB.getInvoiceDataDetailsFromServiceList(new PaymentData(), sampleServices);
				PaymentData mainPaymentData = new PaymentData();
				mainPaymentData.setToBeInvoicedDataDetails(invoiceDataDetailsForSampleServices);
				List<PaymentData> mainPaymentDataList = new ArrayList<>();
				mainPaymentDataList.add(mainPaymentData);
				
				invoiceGeneratorEJB.createPrecheckReportDataFromInvoiceDataGroups(marinaProxy, mainPaymentDataList, false, data.getParam4());
			}else {
				invoiceGeneratorEJB.generateServicesFromSampleForPeriod(marinaProxy, data.getNumberid(), dateFrom, dateTo, data.getDepartmentid(), true);
			}
			ret = "ok";
		}
		// Ids of zero are turned into null before the call, so a client sending 0 is treated the
		// same as one sending nothing.
		if(command.equals("INVOICE_GEN_CALCULATING_SERVICES")) {
			LocalDate dateFrom = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam1()));
			LocalDate dateTo = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			if(Objects.nonNull(data.getNumberid()) && data.getNumberid().equals(0L)) {
				data.setNumberid(null);
			}
			if(Objects.nonNull(data.getDepartmentid()) && data.getDepartmentid().equals(0L)) {
				data.setDepartmentid(null);
			}
			invoiceGeneratorEJB.generateCalculatingWorkOrderServices(marinaProxy, dateFrom, dateTo, data.getDepartmentid(), data.getNumberid());
			ret = "ok";
		}
		if(command.equals("INVOICE_GEN_CREATE_PDF_REPORTS")) {
			// As above, a zero numberid becomes null. param1 equal to the English yes value sets
			// the flag.
			if(Objects.nonNull(data.getNumberid()) && data.getNumberid().equals(0L)) {
				data.setNumberid(null);
			}
			saldkontReportEJB.createAndSaveSaldkontReportsFromBatch(marinaProxy, data.getNumberid(), data.getParam1().equals(YesNoKey.YES.engVal()), null);
			ret = "ok";
		}
		if(command.equals("CLOSE_REGISTERS")) {
			// The date is read from param2, not param1.
			LocalDate date = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			exchangeEJB.closeAllCashRegistersForDate(marinaProxy, date);
			ret = "ok";
		}
		if(command.equals("CLOSE_CARDS")) {
			// Like CLOSE_REGISTERS, reads the date from param2 and closes the card transactions
			// for that day.
			LocalDate date = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getParam2()));
			exchangeEJB.closeAllCardsTransactionsForDate(marinaProxy, date);
			ret = "ok";
		}
		// departmentid carries the second id here, and zero is treated as null. The fiscal record
		// is fetched or created first, and the server is called only when one comes back.
		// Otherwise an error text is returned as the result, not thrown.
		if(command.equals("FISKALIZACIJA")) {
			Long idSaldkont = data.getNumberid();
			Long idSaldkontAko = data.getDepartmentid();
			if(idSaldkontAko != null && idSaldkontAko == 0L) {
				idSaldkontAko = null;
			}
			SaldkontFisc saldkontFisc = fiscEJB.getOrCreateSaldkontFisc(marinaProxy, idSaldkont, idSaldkontAko, data.getAmount());
			if(Objects.nonNull(saldkontFisc)) {
				fiscEJB.callFiscalizationServer(marinaProxy, saldkontFisc);
				ret = "ok";
			}else {
				ret = "Error: saldkontFisc not created!";
			}
		}
		if(command.equals("QRCODE")) {
			Long idSaldkont = data.getNumberid();
			fiscEJB.checkAndCreateQrCodeForSaldkont(idSaldkont);
			ret = "ok";
		}
		if(command.equals("PROCESS_DD_CC_PAYMENTS")) {
			invPaymentEJB.createDirectDebitOrCreditCardPaymentsForInvoicesFromBatch(marinaProxy, data.getNumberid());
			ret = "ok";
		}
		// param3 holds the whole file text, which is split on Const.LINE_SEPARATOR into a mutable
		// list; param2 goes to the importer. String.split treats the separator as a regex and
		// drops trailing empty strings, so trailing blank lines are lost.
		if(command.equals("IMPORT_DATA")) {
			List<String> lines = new ArrayList<>(Arrays.asList(data.getParam3().split(Const.LINE_SEPARATOR)));
			importEJB.importDataFromAsciiFile(marinaProxy, lines, data.getParam2());
			ret = "ok";
		}
		if(command.equals("ATTACHMENT")) {
			attachmentsEJB.updateAttachmentStateOnlineAndAllWorkingAttachments(marinaProxy, data.getNumberid(), data.getDepartmentid());
			ret = "ok";
		}
		if(command.equals("ATTACHMENT_UPDATE")) {
			attachmentsEJB.updateAttachmentCodebookData(marinaProxy, data.getNumberid());
			ret = "ok";
		}
		if(command.equals("GOVERNMENT_INVOICE")) {
			saldkontEJB.createInputInvoiceForGovernmentTaxesFromInvoice(marinaProxy, data.getNumberid(), null, null);
			ret = "ok";
		}
		if(command.equals("SALDKONT_PAYMENT_CODE")) {
			invoiceBarcodeHelperEJB.genAndSavePaymentBarcode(marinaProxy, data.getNumberid());
			ret = "ok";
		}
		if(command.equals("LOYALTY")) {
			loyaltyEJB.checkAndCreateLoyaltyByType(data.getParam1(), data.getNumberid());
			ret = "ok";
		}
		if(command.equals("LOYALTY_DELETE")) {
			loyaltyEJB.removeLoyaltyByType(data.getParam1(), data.getNumberid());
			ret = "ok";
		}
		if(command.equals("LOYALTY_HISTORY")) {
			// The date for this command comes from stringid, not from a param field.
			LocalDate date = DateUtils.convertDateToLocalDate(DEFAULT_DATE_FORMAT.parse(data.getStringid()));
			utilsEJB.createLoyaltyHistory(date);
			ret = "ok";
		}
		if(command.equals("UNZIP_FILE")) {
			// The proxy's user id is passed as the argument, and the bean's returned string
			// becomes the response.
			ret = printDokFileEJB.unzipSavedfile(marinaProxy.getUser());
		}
		if(command.equals("TEST")) {
			// Runs the scheduler's loyalty calculation directly, outside its schedule.
			schedulerEJB.calculateLoyalty();
			ret = "ok";
		}

		// Unmatched commands end here. The sentinel is replaced by a message and thrown as
		// InternalException, which postMarina reports as Errors.
		if(ret.equals("not found")) {
			ret = "Rest server internal error: Command not found.";
			throw new InternalException(ret);
		}
		
		Logger.log("callCommand result=" + ret);
		return ret;
	}
	
	/**
	 * Reads a named setting through the settings bean, passing false as that bean's flag.
	 */
	public String getSettingFromSettings(SNastavitveNaziv setting) {
		return settingsEJB.getMarinaMarinaStringSetting(setting, false);
	}
	
	/**
	 * Builds the price query. stringid and param1 to param4 fill storitev, kat, timekat,
	 * sklopTimekat and vrsta, in that order. param5 must hold a nested JSON PlovilaMovementData,
	 * which supplies the date range, quantity and first berth id. Its Dates are converted to
	 * LocalDate.
	 */
	private PriceSelectData getPriceSelectDataFromMarinaRestData(MarinaRestData data) throws CheckException {
		PlovilaMovementData pmd = RestConverter.jsonToClass(data.getParam5(), PlovilaMovementData.class);
		PriceSelectData priceSelectData = new PriceSelectData();
		priceSelectData.setStoritev(data.getStringid());
		priceSelectData.setKat(data.getParam1());
		priceSelectData.setTimekat(data.getParam2());
		priceSelectData.setSklopTimekat(data.getParam3());
		priceSelectData.setVrsta(data.getParam4());
		priceSelectData.setDatumOd(DateUtils.convertDateToLocalDate(pmd.getDateFrom()));
		priceSelectData.setDatumDo(DateUtils.convertDateToLocalDate(pmd.getDateTo()));
		priceSelectData.setKolicinaInstr(pmd.getKolicina());
		priceSelectData.setIdPrivez(pmd.getFirstIdPrivezFromBerths());
		return priceSelectData;
	}
	
	/**
	 * Maps the envelope onto payment fields. numberid becomes idLastnika, and amount fills both
	 * whole-amount fields. param1 is the document number. param2 and param5 are parsed as Long
	 * ids, param3 is kept as text, and param4 is read as an English boolean for saving the card.
	 */
	private PaymentData getPaymentParamDataFromMarinaRestData(MarinaRestData data) {
		PaymentData paymentData = new PaymentData();
		paymentData.setIdLastnika(data.getNumberid());
		paymentData.setWholeAmount(data.getAmount());
		paymentData.setWholeAmountDomestic(data.getAmount());
		paymentData.setDocumentNumber(data.getParam1());
		paymentData.setIdKupciCc(StringUtils.getLongFromStr(data.getParam2()));
		paymentData.setIdCards(data.getParam3());
		paymentData.setSaveCreditCard(StringUtils.getBoolFromEngStr(data.getParam4()));
		paymentData.setIdMoneyOrg(StringUtils.getLongFromStr(data.getParam5()));
		return paymentData;
	}
}
