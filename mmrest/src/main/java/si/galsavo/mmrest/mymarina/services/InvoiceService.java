/*
 * Turns a JSON invoice request into a saldkont record for a known customer behind a JWT-secured
 * POST endpoint. The request is first validated. Then the customer is resolved, and when the
 * locations module is enabled the location is resolved to company and location ids, which are
 * stored on the shared MarinaProxy before the payment data is built. getPaymentDataForInvoice
 * inserts a service row for the configured API service, attaches invoice detail lines and a single
 * card payment detail, and returns the PaymentData. The endpoint then adds the user's register
 * number and passes everything to saldkontEJB, which creates the record whose id is returned.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.bookkeeping.KnjizbaEJBLocal;
import si.galsavo.mm.ejb.kupci.KupciEJBLocal;
import si.galsavo.mm.ejb.saldkont.ExchangeEJBLocal;
import si.galsavo.mm.ejb.saldkont.InvoiceDataEJBLocal;
import si.galsavo.mm.ejb.saldkont.MoneyEJBLocal;
import si.galsavo.mm.ejb.saldkont.SaldkontEJBLocal;
import si.galsavo.mm.ejb.service.ServicesEJBLocal;
import si.galsavo.mm.ejb.sifranti.CurrencyEJBLocal;
import si.galsavo.mm.ejb.sifranti.SifrantiEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.MNnstomar;
import si.galsavo.mm.entities.MStoritve;
import si.galsavo.mm.entities.Nknjizba;
import si.galsavo.mm.entities.Nncard;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.entities.Nnvalute;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.CommonUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PaymentData;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.InvoiceMyMarina;
import si.galsavo.mmrest.mymarina.data.ResponseMyMarina;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("invoice")
@JWTSecured
@Api(value = "invoice")
@ApiImplicitParams(
		{ @ApiImplicitParam(name = "Authorization", value = "Access Token", required = true, allowEmptyValue = false, paramType = "header", dataTypeClass = String.class, example = "Bearer JWT") })
@SuppressWarnings("unused")
public class InvoiceService {

	@Context
	SecurityContext securityContext;
	@Resource
	private SessionContext sessionContext;
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private SettingsEJBLocal settingsEJB;
	@EJB
	private SifrantiEJBLocal sifrantiEJB;
	@EJB
	private ServicesEJBLocal servicesEJB;
	@EJB
	private KupciEJBLocal kupciEJB;
	@EJB
	private KnjizbaEJBLocal knjizbaEJB;
	@EJB
	private SaldkontEJBLocal saldkontEJB;
	@EJB
	private InvoiceDataEJBLocal invoiceDataEJB;
	@EJB
	private ExchangeEJBLocal exchangeEJB;
	@EJB
	private MoneyEJBLocal moneyEJB;
	@EJB
	private CurrencyEJBLocal currencyEJB;
	
	public InvoiceService() {
		//empty constructor
	}

	@POST
	@Path("/create")
	@Consumes(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@Produces(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected create invoice method", notes = "With this method you can create invoice for customer", response = ResponseMyMarina.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = ResponseMyMarina.class),
			@ApiResponse(code = 400, message = "Bad request", response = ResponseMyMarina.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = ResponseMyMarina.class),
			@ApiResponse(code = 404, message = "Not found", response = ResponseMyMarina.class) })
	public Response postCreateInvoice(InvoiceMyMarina invoice) {
		// Every exception, validation or otherwise, is turned into a 400 whose body carries only
		// the exception message, and the transaction is rolled back.
		try {
			Long idInvoice = null;
			// The amount goes through zeroIfNull before toString, so a missing amount logs as 0
			// instead of throwing; this runs before validation, so a null request body throws here
			// and ends in the 400 branch.
			Logger.log(new StringBuilder("postCreateInvoice ").append(StringUtils.emptyIfNull(invoice.getCustomerId())) .append(";")
					.append(StringUtils.emptyIfNull(invoice.getCustomerEmail())).append(";")
					.append(StringUtils.emptyIfNull(invoice.getInvoiceType())).append(";")
					.append(StringUtils.emptyIfNull(invoice.getCreditCardType())).append(";")
					.append(((NumberUtils.zeroIfNull(invoice.getInvoiceAmount()).toString()))).append(";") 
					.append(StringUtils.emptyIfNull(invoice.getLocation())).append(";").toString());
			
			// Validation runs before any lookup or insert, so a malformed request fails without
			// touching customers, services or saldkont.
			makeChecksBeforeInvoiceCreate(invoice);
			
			MarinaProxy marinaProxy = MyMarinaRest.getMarinaProxy();
			// The proxy's user entity is replaced by the Nuser found under the proxy's user key; a
			// null result is only rejected further down, after getPaymentDataForInvoice has
			// already inserted the service row.
			marinaProxy.setNuser(utilsEJB.findEntity(Nuser.class, marinaProxy.getUser()));
			// Customers are matched on the external meter id first, and the email is used only
			// when that finds nobody.
			Kupci kupec = kupciEJB.getByMeterExtId(invoice.getCustomerId());
			if(Objects.isNull(kupec)) {
				kupec = kupciEJB.getByEmail(invoice.getCustomerEmail());
			}
			// If neither lookup finds a customer, kupec is null and getId() throws, so the caller
			// gets a 400 with whatever message that exception carries.
			Logger.log(new StringBuilder("kupci found: ").append(kupec.getId()).toString());
			
			if(settingsEJB.isMarinaLocationsModule(false) && Objects.isNull(invoice.getLocation())) {
				throw new CheckException("Location is missing!");
			}
			
			Long nnlocationId = null;
			Long nnfirmaId = null;
			// With the module off, both ids stay null and are written as null into the proxy and
			// the payment data.
			if(settingsEJB.isMarinaLocationsModule(false)) {
				Nnlocation nnlocation = sifrantiEJB.getNnlocationBySifraOrOpis(invoice.getLocation());
				if(Objects.isNull(nnlocation)) {
					throw new CheckException(new StringBuilder("Location ").append(invoice.getLocation()).append(" not found!").toString());
				}
				nnfirmaId = nnlocation.getNnfirmaId();
				nnlocationId = nnlocation.getId();
			}
			// This must happen before getPaymentDataForInvoice, because that method copies
			// marinaProxy.getLocationId() into the payment data.
			marinaProxy.setLocationId(nnlocationId);
			
			PaymentData paymentData = getPaymentDataForInvoice(marinaProxy, invoice, kupec);
			// The company id is only known here, so it is set on the payment data after it is
			// built.
			paymentData.setCompanyId(nnfirmaId);
			paymentData.setLocationId(nnlocationId);
			if(Objects.isNull(marinaProxy.getNuser())) {
				throw new CheckException("User MYMARINA not found!");
			}
			if(Objects.isNull(marinaProxy.getNuser().getnBlagajne())) {
				throw new CheckException("MYMARINA user register number not found!");
			}
			// The register number is taken from the MYMARINA user's nBlagajne; the two checks
			// above guarantee both the user and the value are present.
			paymentData.setRegister(marinaProxy.getNuser().getnBlagajne().toString());
			Logger.log("paymentData create ok");
			
			// The saldkont returned here supplies the id sent back in the success response.
			Saldkont saldkont = saldkontEJB.checkAndCreateAndInsertSaldkontTransactionsDataFromPaymentData(marinaProxy, paymentData);
			idInvoice = saldkont.getIdSaldkont();
			Logger.log("saldkont create ok");
			
			return Response.status(Response.Status.OK).entity(new ResponseMyMarina("ok", "Invoice created", idInvoice)).build();
		} catch (Exception e) {
			sessionContext.setRollbackOnly();
			return Response.status(Response.Status.BAD_REQUEST).entity(new ResponseMyMarina("error", e.getMessage())).build();
		}
	}

	// Checks run in a fixed order and the first failure's message is the one returned. A null or
	// zero amount is rejected. The customer email is not checked, although it is the fallback
	// lookup key.
	private void makeChecksBeforeInvoiceCreate(InvoiceMyMarina invoice) throws CheckException {
		if(Objects.isNull(invoice.getInvoiceType())) {
			throw new CheckException("Error, invoice type is missing!");
		}
		if(NumberUtils.isEmptyOrZero(invoice.getInvoiceAmount())) {
			throw new CheckException("Invoice amount error!");
		}
		if(Objects.isNull(invoice.getCreditCardType())) {
			throw new CheckException("Error, credit card is missing!");
		}
		if(Objects.isNull(invoice.getCustomerId())) {
			throw new CheckException("Error, customer is missing!");
		}
	}

	// The record type and nknjizba are seeded from the mapped type, saldkontEJB fills in its
	// defaults, and the API service's tax data drives the amounts. The result then carries one
	// inserted service, its invoice detail lines, and one payment detail.
	private PaymentData getPaymentDataForInvoice(MarinaProxy marinaProxy, InvoiceMyMarina invoice, Kupci kupec) throws CheckException {
		Nknjizba.NknjizbaType type = getInvoiceType(invoice.getInvoiceType());
		
		PaymentData paymentData = new PaymentData();
		paymentData.setRecordType(type.getCode());
		paymentData.setNknjizba(knjizbaEJB.getNknjizbaIdBySaldkont(type.getCode()));
		paymentData.setIdLastnika(kupec.getId());
		// paymentData is reassigned to whatever the EJB returns, so every setter below applies to
		// that returned object.
		paymentData = saldkontEJB.getPaymentDataForForInvoice(marinaProxy, type, paymentData);
		paymentData.setLocationId(marinaProxy.getLocationId());
		paymentData.setFoodAndBeverage(false);
		paymentData.setCreateReport(true);
		paymentData.setOptions(Saldkont.SaldkontOptionsType.API_CREATED_INVOICE.getCode());
		paymentData.setPaymentRate(BigDecimal.ONE);
		
		// The API service code must be configured in settings and must also exist as an MNnstomar
		// key; its tax id and rate feed the price fields.
		String service = settingsEJB.getMarinaMarinaStringSetting(SNastavitveNaziv.UTILITIES_API_SERVICE);
		if(Objects.isNull(service)) {
			throw new CheckException("API Service missing, check settings!");
		}
		MNnstomar stomar = utilsEJB.findEntity(MNnstomar.class, service);
		if(Objects.isNull(stomar)) {
			throw new CheckException("API Service missing, check codebook!");
		}
		paymentData.setServiceCode(service);
		paymentData.setIdDavek(stomar.getIdDavek());
		paymentData.setTaxRate(stomar.getDavek());
		paymentData.setDiscount(BigDecimal.ZERO);
		paymentData.setWholeAmount(invoice.getInvoiceAmount());
		paymentData.setAmountInCurrency(invoice.getInvoiceAmount());
		paymentData.setTotalPrice(invoice.getInvoiceAmount());
		paymentData.setNetPrice(CommonUtils.getNetPriceFromGrossPrice(invoice.getInvoiceAmount(), stomar.getDavek()));
		
		MStoritve mstoritve = servicesEJB.createAndInsertServiceFromPaymentData(marinaProxy, paymentData);
		
		// The tax amount is gross minus net: for a gross of 122 and a net price of 100 back from
		// getNetPriceFromGrossPrice, it is 22. The four amount fields are written again here, so
		// they hold the request amount whatever the service insert left in paymentData.
		paymentData.setServiceTaxAmount(NumberUtils.subtract(invoice.getInvoiceAmount(), CommonUtils.getNetPriceFromGrossPrice(invoice.getInvoiceAmount(), stomar.getDavek())));
		paymentData.setWholeAmount(invoice.getInvoiceAmount());
		paymentData.setAmountInCurrency(invoice.getInvoiceAmount());
		paymentData.setTotalPrice(invoice.getInvoiceAmount());
		paymentData.setNetPrice(CommonUtils.getNetPriceFromGrossPrice(invoice.getInvoiceAmount(), stomar.getDavek()));
		
		// The detail lines come from the one service just inserted, and the same list is used as
		// both the to-be-invoiced and the invoiced details.
		List<PaymentData> invoiceDataDetails = invoiceDataEJB.getInvoiceDataDetailsFromServiceList(paymentData, Arrays.asList(mstoritve));
		paymentData.setToBeInvoicedDataDetails(invoiceDataDetails);
		paymentData.setInvoiceDataDetails(invoiceDataDetails);
		
		setPaymentDataForPayment(paymentData, invoice);
		return paymentData;
	}
	
	// A UTILITY request is booked as REGISTER and every other type as BY_POST; if fromString
	// returns null, the switch throws a NullPointerException.
	private Nknjizba.NknjizbaType getInvoiceType(String type) {
		InvoiceMyMarina.InvoiceType invoiceType =  InvoiceMyMarina.InvoiceType.fromString(type);
		switch (invoiceType) {
		case UTILITY:
			return Nknjizba.NknjizbaType.REGISTER;
		default:
			return Nknjizba.NknjizbaType.BY_POST;
		}
	}

	// The single payment detail starts as a copy of paymentData and is then given the card, the
	// request amounts and a fresh id. It replaces any details paymentData held before.
	private void setPaymentDataForPayment(PaymentData paymentData, InvoiceMyMarina invoice) throws CheckException {
		Nncard nncard = getPaymentFromInvoiceData(invoice);
		if(Objects.isNull(nncard)) {
			throw new CheckException(new StringBuilder("Error, payment type not found. Check codebook for ")
					.append(invoice.getCreditCardType()).append(" payment type!").toString());
		}
		
		PaymentData paymentDataDetail = new PaymentData(paymentData);
		paymentDataDetail.setIdCards(nncard.getIdCards());
		paymentDataDetail.setAmountInCurrency(invoice.getInvoiceAmount());
		paymentDataDetail.setTotalAmountInCurrency(invoice.getInvoiceAmount());
		// The id is one past the highest existing detail id, so with no details (null max) it
		// becomes 0 + 1 = 1.
		paymentDataDetail.setId(NumberUtils.zeroIfNull(paymentData.getMaxIdFromPaymentDataDetails()) + 1L);
		paymentDataDetail.setCanBeDeleted(true);
		paymentDataDetail.setRounding(nncard.getRounding());
		paymentDataDetail.setWholeAmount(paymentData.getWholeAmount());
		// The total amount is the whole amount plus any commission carried over from the copied
		// paymentData.
		paymentDataDetail.setTotalAmount(NumberUtils.sum(paymentData.getWholeAmount(), paymentDataDetail.getCommissionAmount()));
		roundAmountsInCurrency(paymentDataDetail);
		
		paymentData.setPaymentDataDetails(new ArrayList<>());
		paymentData.getPaymentDataDetails().add(paymentDataDetail);
	}
	
	// The card type string is matched against the external description first and then the external
	// code; null means neither matched.
	private Nncard getPaymentFromInvoiceData(InvoiceMyMarina invoice) {
		Nncard nncard = moneyEJB.getNncardByExtDescription(invoice.getCreditCardType());
		if(Objects.isNull(nncard)) {
			nncard = moneyEJB.getNncardByExtCode(invoice.getCreditCardType());
		}
		return nncard;
	}
	
	// The payment currency is used when it is non-blank, otherwise the home currency; the three
	// in-currency amounts are rounded to that currency's rules.
	private void roundAmountsInCurrency(PaymentData paymentData) {
		Nnvalute paymentCurrency = currencyEJB.getActiveCurrencyByOznaka(StringUtils.isNotBlank(paymentData.getPaymentCurrency()) 
				? paymentData.getPaymentCurrency() : settingsEJB.getHomeCurrency(false));
		paymentData.setAmountInCurrency(currencyEJB.roundAmountForCurrency(paymentCurrency, paymentData.getAmountInCurrency()));
		paymentData.setCommissionAmountInCurrency(currencyEJB.roundAmountForCurrency(paymentCurrency, paymentData.getCommissionAmountInCurrency()));
		paymentData.setTotalAmountInCurrency(currencyEJB.roundAmountForCurrency(paymentCurrency, paymentData.getTotalAmountInCurrency()));
	}
}
