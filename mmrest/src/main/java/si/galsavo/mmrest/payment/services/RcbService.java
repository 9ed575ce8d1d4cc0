/*
 * Serves the rcb payment terminal calls: GetAmountNotice reports what is owed on a pump's latest
 * invoice, and CommitNoticeTransaction records a card payment against it. Both calls follow the
 * same order: a static bearer token check (401), validation of primaryId as 1 to 9 digits (400),
 * lookup of the latest invoice for that warehouse material group number, then the shared invoice
 * check. Business outcomes are always sent as HTTP 200 with a numeric code in
 * RcbServiceResponseData: 0 success, 3 pump or invoice not found, 6 already paid, 7 payment
 * failure.
 */
package si.galsavo.mmrest.payment.services;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.saldkont.InvoiceDataEJBLocal;
import si.galsavo.mm.ejb.saldkont.PaymentSystemEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.ConfigUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.payment.data.RcbCommitNoticeTransactionRequest;
import si.galsavo.mmrest.payment.data.RcbGetAmountNoticeRequest;
import si.galsavo.mmrest.payment.data.RcbServiceResponseData;

@Stateless
@Path("rcb")
public class RcbService {

	@PersistenceContext
	private EntityManager em;
	private static final Logger LOG = Logger.getLogger(RcbService.class.getName());
	
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private InvoiceDataEJBLocal invoiceDataEJB;
	@EJB
	private SaldkontEJBLocal saldkontEJB;
	@EJB
	private PaymentSystemEJBLocal paymentSystemEJB;

	@GET
	@Path("/echo")
	@Produces({ MediaType.APPLICATION_JSON })
	public String echo(@QueryParam("message") String message) {
		LOG.log(Level.INFO, message);
		return message;
	}

	@POST
	@Path("/GetAmountNotice")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getAmountNotice(RcbGetAmountNoticeRequest request, @Context HttpHeaders headers) {
		if (!isAccessAuthorized(headers)) {
			return Response.status(Status.UNAUTHORIZED).build();
		}
		
		// Capping primaryId at nine digits keeps it below Integer.MAX_VALUE (999999999 <
		// 2147483647), so the parseInt below cannot overflow. A sign, blank or letters give 400.
		if (Objects.isNull(request) || Objects.isNull(request.getPrimaryId()) || !request.getPrimaryId().matches("\\d{1,9}")) {
			return Response.status(Status.BAD_REQUEST).build();
		}
		
		LOG.log(Level.INFO, request.toString());
		Saldkont latestInvoiceForPump = getLastestInvoiceByGroupNumber(Integer.parseInt(request.getPrimaryId()));
		Response invoiceCheckResponse = checkInvoiceAndReturnResponseIfNeeded(latestInvoiceForPump);
		if (Objects.nonNull(invoiceCheckResponse)) {
			return invoiceCheckResponse;
		}

		// A missing boat is not an error; the name just becomes an empty string.
		Plovila boat = utilsEJB.findEntity(Plovila.class, latestInvoiceForPump.getIdPlovila());
		String boatName = Objects.nonNull(boat) ? boat.getIme() : null;
		RcbServiceResponseData reponseData = new RcbServiceResponseData(0, StringUtils.emptyIfNull(boatName));
		// The amount reported is what remains outstanding on the invoice, not its total.
		reponseData.setAmountNo(latestInvoiceForPump.getOutstandingAmount());
		return Response.ok(reponseData).build();
	}

	// headers.getRequestHeaders() -> Authorization	[ Bearer, eyJr...]
	private boolean isAccessAuthorized(HttpHeaders headers) {
		// The header must split on "Bearer " into exactly two parts. "Bearer abc" gives ["",
		// "abc"], and "abc" is compared trimmed to the configured token. "abc" alone gives one
		// part and is refused, and a missing header becomes "" and is refused too.
		if (Objects.isNull(headers) || Objects.isNull(headers.getRequestHeaders())) {
			return false;
		} else {
			String token = headers.getRequestHeaders().getFirst("Authorization");
			String[] tokenSplit = StringUtils.emptyIfNull(token).split("Bearer ");
			if (tokenSplit.length == 2) {
				return StringUtils.areTrimmedStrEql(tokenSplit[1], getRcbJwtStaticToken());
			} else {
				return false;
			}
		}
	}

	// Without the rcb.bearer.token setting no token is accepted.
	private String getRcbJwtStaticToken() {
		return ConfigUtils.getProperty("rcb.bearer.token", null);
	}

	/**
	 * Resolves the group number to the newest RacunData and loads its Saldkont; with no RacunData
	 * it returns null, which the invoice check reports as code 3.
	 */
	private Saldkont getLastestInvoiceByGroupNumber(Integer groupNumber) {
		RacunData latestInvoiceData = invoiceDataEJB.getLastRacunDataByWarehouseMaterialGroupNumber(groupNumber);
		if (Objects.nonNull(latestInvoiceData)) {
			return utilsEJB.findEntity(Saldkont.class, latestInvoiceData.getIdSaldkont());
		} else {
			return null;
		}
	}

	/**
	 * Returns a ready response for the two cases that stop processing, or null meaning the caller
	 * should continue. The null check runs first, so isClosed is never called on null.
	 */
	private Response checkInvoiceAndReturnResponseIfNeeded(Saldkont latestInvoiceForPump) {
		if (Objects.isNull(latestInvoiceForPump)) {
			return Response.ok(new RcbServiceResponseData(3, "Pump/invoice not found")).build();
		}
		if (latestInvoiceForPump.isClosed()) {
			return Response.ok(new RcbServiceResponseData(6, "Invoice already paid")).build();
		}
		return null;
	}

	@POST
	@Path("/CommitNoticeTransaction")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response commitNoticeTransaction(RcbCommitNoticeTransactionRequest request, @Context HttpHeaders headers) {
		if (!isAccessAuthorized(headers)) {
			return Response.status(Status.UNAUTHORIZED).build();
		}
		if (Objects.isNull(request) || Objects.isNull(request.getPrimaryId()) || !request.getPrimaryId().matches("\\d{1,9}")) {
			return Response.status(Status.BAD_REQUEST).build();
		}
		
		LOG.log(Level.INFO, request.toString());
		// The invoice is read again at commit time rather than carried over from GetAmountNotice,
		// so a payment recorded in between makes this call answer code 6.
		Saldkont latestInvoiceForPump = getLastestInvoiceByGroupNumber(Integer.parseInt(request.getPrimaryId()));
		Response invoiceCheckResponse = checkInvoiceAndReturnResponseIfNeeded(latestInvoiceForPump);
		if (Objects.nonNull(invoiceCheckResponse)) {
			return invoiceCheckResponse;
		}
		
		try {
			// Payment is booked on the default credit card for the amount sent in the request.
			// Only IrmException is turned into code 7 with its message; other exceptions are not
			// caught here.
			saldkontEJB.createCreditCardPaymentForInvoice(getMarinaProxy(), latestInvoiceForPump,
					paymentSystemEJB.getDefaultCreditCard(), request.getAmountNo(), null, null);
		} catch (IrmException e) {
			LOG.log(Level.SEVERE, e.getMessage(), e);
			return Response.ok(new RcbServiceResponseData(7, e.getMessage())).build();
		}
		return Response.ok(new RcbServiceResponseData(0, "")).build();
	}

	/**
	 * Builds the same fixed proxy as MerchantWarriorService, with user "INFO" and the en_GB
	 * locale, since these calls carry no user context.
	 */
	private MarinaProxy getMarinaProxy() {
		return new MarinaProxy("INFO", BaseLocaleID.en_GB.getLocale());
	}

}
