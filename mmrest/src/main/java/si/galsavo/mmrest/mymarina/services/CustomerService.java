/*
 * Exposes customer self-service REST endpoints under "customers": login, profile read and update,
 * overdue-balance check, default-location choice, the list of active locations, and a
 * temporary-password flow. Each endpoint loads the Kupci entity by id or email, checks that its
 * act flag equals YesNoKey.YES.engVal(), and maps it to or from a response DTO. Reads use the
 * injected EntityManager and UtilsEJBLocal directly, and writes go through EJBs that take a
 * MarinaProxy. A customer's location is chosen by a fixed fallback chain that walks from Plovila
 * to Privezi, then to future Rezervac details, then to the stored Enquiry.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.ActEJBLocal;
import si.galsavo.mm.ejb.enquiry.EnquiryEJBLocal;
import si.galsavo.mm.ejb.kupci.OwnerCredentialEJBLocal;
import si.galsavo.mm.ejb.rezervac.RezervacEJBLocal;
import si.galsavo.mm.ejb.rezervac.RezervacdetailEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Enquiry;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Nndrzave;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.entities.Nnpomol;
import si.galsavo.mm.entities.Nnprivez;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.entities.Privezi;
import si.galsavo.mm.entities.Rezervac;
import si.galsavo.mm.entities.RezervacDetail;
import si.galsavo.mm.entities.VKupciBalance;
import si.galsavo.mm.enums.ActSfact;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.main.LoginResponse;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.Customer;
import si.galsavo.mmrest.mymarina.data.DefaultLocationMyMarina;
import si.galsavo.mmrest.mymarina.data.ListClassMyMarina;
import si.galsavo.mmrest.mymarina.data.OverdueMyMarina;
import si.galsavo.mmrest.mymarina.data.ResponseMyMarina;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("customers")
@JWTSecured
@Api("customers")
@ApiImplicitParams(@ApiImplicitParam(name = "Authorization", value = "Access Token", required = true, allowEmptyValue = false, paramType = "header", dataTypeClass = String.class, example = "Bearer JWT"))
public class CustomerService {
	
	/**
	 * Injected per request. It supplies the caller's principal and is the source of the
	 * MarinaProxy passed to the login check, the profile update and the enquiry write. The
	 * password endpoints build their proxy without it.
	 */
	@Context
	SecurityContext securityContext;

	/**
	 * Used directly for the named queries on VKupciBalance, Nnlocation, Plovila and Privezi.
	 */
	@PersistenceContext
	private EntityManager em;
	
	/**
	 * Injected local EJBs: actEJB records login events, utilsEJB finds and updates entities by id,
	 * and ownerCredEJB handles logins and passwords. enquiryEJB, rezervacEJB and rezDetailEJB feed
	 * the Enquiry and reservation lookups.
	 */
	@EJB
	private ActEJBLocal actEJB;
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private OwnerCredentialEJBLocal ownerCredEJB;
	@EJB
	private EnquiryEJBLocal enquiryEJB;
	@EJB
	private RezervacEJBLocal rezervacEJB;
	@EJB
	private RezervacdetailEJBLocal rezDetailEJB;

	/**
	 * Logs the message together with the principal name from securityContext and returns the
	 * message unchanged.
	 */
	@GET
	@Path("protectedecho")
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected echo metod", notes = "Testing protected echo call", response = String.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = String.class), @ApiResponse(code = 401, message = "Unauthorized", response = String.class) })
	public String protectedecho(@ApiParam(required = true) @QueryParam("message") String message) {
		Logger.log("ProtectedEcho: " + message + " from " + securityContext.getUserPrincipal().getName());
		return message;
	}

	/**
	 * Checks form-posted credentials and returns a login response built from the username and the
	 * customer id. Every outcome is written to actEJB as either LOGIN or WRONG_LOGIN for
	 * MARINA_MASTER_PORTAL.
	 */
	@POST
	@Path("/login")
	@Consumes({ "application/x-www-form-urlencoded" })
	@Produces({ "application/json" })
	@ApiOperation(value = "Check customer login metod", notes = "Customer login check service call", response = LoginResponse.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = LoginResponse.class), @ApiResponse(code = 403, message = "Forbiden", response = String.class) })
	public Response login(@ApiParam(required = true) @FormParam("username") String username, @ApiParam(required = true) @FormParam("password") String password) {
		Logger.log("Customer/login START");
		String token = "";
		String idKupca = "";
		Kupci kupec;
		try {
			// Any exception from the credential check, or from reading the id of its result, falls
			// to the catch below. That path records a WRONG_LOGIN and answers 403.
			kupec = ownerCredEJB.login(MyMarinaRest.getMarinaProxy(securityContext), username, password);
			idKupca = kupec.getId().toString();
			if (Objects.nonNull(kupec)) {
				// Both flags must be YES, but in different forms: act is compared with the English
				// value and aktiven with the numeric value. An empty block means the login is
				// allowed through.
				if (kupec.getAct().equals(YesNoKey.YES.engVal()) && kupec.getAktiven().equals(YesNoKey.YES.numVal())) {
					// dovoli
				} else {
					// A customer who is found but is inactive on either flag is recorded as a
					// wrong login, the same as a failed credential check.
					actEJB.writeLoginEvent(ActSfact.WRONG_LOGIN, ActSfapp.MARINA_MASTER_PORTAL, username);
					return Response.status(Status.FORBIDDEN).build();
				}
			}
		} catch (Exception e) {
			actEJB.writeLoginEvent(ActSfact.WRONG_LOGIN, ActSfapp.MARINA_MASTER_PORTAL, username);
			return Response.status(Status.FORBIDDEN).build();
		}
		token = username;

		Logger.log("Customer/login END");
		// The success event is written only after all checks have passed, just before the response
		// is built.
		actEJB.writeLoginEvent(ActSfact.LOGIN, ActSfapp.MARINA_MASTER_PORTAL, username);
		// RestConverter converts the login response assembled from the token and idKupca into the
		// JSON body.
		return Response.ok(RestConverter.convert(MyMarinaRest.getOkLoginResponse(token, idKupca))).build();
	}

	/**
	 * Returns 404 when no Kupci has this id or when its act flag is not YES. Otherwise it builds a
	 * Customer from the entity and its country, and adds the resolved location.
	 */
	@GET
	@Path("/customer/{id}")
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected get customer data metod", notes = "With this method you can get all customer data by customer ID", response = Customer.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = Customer.class), @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 404, message = "Not found", response = String.class) })
	public Response getCustomer(@ApiParam(required = true) @PathParam("id") Long id) {
		Customer customer;
		Kupci owner = utilsEJB.findEntity(Kupci.class, id);
		if (Objects.nonNull(owner) && owner.getAct().equals(YesNoKey.YES.engVal())) {
			// valid customer
			Nndrzave drzava = utilsEJB.findEntity(Nndrzave.class, owner.getNdrzava());
			customer = new Customer(owner, drzava);
			// The location id comes from the fallback chain in getCustomersLocationId. The
			// location description is filled in only when an Nnlocation with that id exists, so
			// the id can be set while the description stays empty.
			customer.setLocationId(getCustomersLocationId(id));
			if (Objects.nonNull(customer.getLocationId())) {
				Nnlocation location = utilsEJB.findEntity(Nnlocation.class, customer.getLocationId());
				if (Objects.nonNull(location)) {
					customer.setLocation(location.getOpis());
				}
			}
			return Response.ok(customer).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}

	}

	/**
	 * Sums the customer's VKupciBalance rows and reports overdue when the total is negative.
	 * Unknown or inactive customers get 404.
	 */
	@GET
	@Path("/overdue")
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected get overdue customer metod", notes = "With this method you can get notification if customer has overdue invoices, by customer ID", response = OverdueMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = OverdueMyMarina.class), @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 404, message = "Not found", response = String.class) })
	public Response getIsCustomerOverdue(@ApiParam(required = true) @QueryParam("id") Long id) {
		OverdueMyMarina overdue;
		Kupci owner = utilsEJB.findEntity(Kupci.class, id);
		if (Objects.nonNull(owner) && owner.getAct().equals(YesNoKey.YES.engVal())) {
			// valid customer
			overdue = new OverdueMyMarina(false, "");
			overdue.setAmount(BigDecimal.ZERO);
			// Rows come from the named query filtered by kupciId. Null outstanding balances are
			// skipped rather than counted as zero, which has the same effect on the sum.
			List<VKupciBalance> balanceList = em.createNamedQuery("VKupciBalance.getAllByKupciId", VKupciBalance.class).setParameter("kupciId", id).getResultList();
			BigDecimal outstandingBalance = BigDecimal.ZERO;
			for (VKupciBalance balance : balanceList) {
				if (Objects.nonNull(balance.getOutstandingBalance())) {
					outstandingBalance = outstandingBalance.add(balance.getOutstandingBalance());
				}
			}
			// For example, rows of -50, 20 and null give a total of -30. That is below zero, so
			// status becomes true and amount becomes 30 through abs(). A total of 0 or above keeps
			// the defaults.
			if (NumberUtils.isSmallerThanZero(NumberUtils.zeroIfNull(outstandingBalance))) {
				overdue.setStatus(true);
				overdue.setMessage("Overdue invoices exists!");
				overdue.setAmount(outstandingBalance.abs());
			}
			return Response.ok(overdue).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}

	}

	/**
	 * Overwrites the contact and membership fields of an existing, active Kupci with values from
	 * the JSON body. It answers 404 when the customerId in the body matches no entity or an
	 * inactive one.
	 */
	@POST
	@Path("/post")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected set customer data metod", notes = "With this method you can set all customer data by customer ID", response = String.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = String.class), @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 404, message = "Not found", response = String.class) })
	public Response postCustomer(Customer customer) {
		Logger.log("postCustomer");

		// The target entity is chosen only by customer.getCustomerId(); nothing else in the body
		// identifies it.
		Kupci kupec = getKupecFromCustomer(customer);
		if (Objects.nonNull(kupec) && kupec.getAct().equals(YesNoKey.YES.engVal())) {
			// valid customer
			kupec.setPriimek(customer.getSurname());
			kupec.setIme(customer.getGivenName());
			kupec.setNtitle(customer.getTitle());
			kupec.setNaslov(customer.getAddress());
			kupec.setState(customer.getState());
			kupec.setPosta(customer.getPostalCode());
			kupec.setMesto(customer.getCity());
			kupec.setIdMember(customer.getMembershipNumber());
			kupec.setStartYcMembership(customer.getMembershipStartDate());
			kupec.setEmail(customer.getEmail());
			kupec.setTelex(customer.getMobile());
			kupec.setTelefon1(customer.getTelephone());

			// Saved through utilsEJB using a proxy built from the caller's security context.
			utilsEJB.updateEntity(MyMarinaRest.getMarinaProxy(securityContext), kupec);
			return Response.status(Status.OK).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}

	}
	
	/**
	 * Stores the chosen location on the customer's Enquiry. getCustomersLocationId uses this only
	 * as its last fallback, so a vessel berth or reservation still takes precedence when reading.
	 */
	@POST
	@Path("/defaultLocation")
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected set default location metod", notes = "With this method you can set default location to a customer", response = String.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = String.class), @ApiResponse(code = 400, message = "Bad request", response = String.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class) })
	public Response setDefaultLocation(DefaultLocationMyMarina location) {
		Logger.log("setDefaultLocation");
		Kupci kupec;
		Nnlocation nnlocation;
		Enquiry enquiry;
		try {
			// Validation runs in this order: a non-null body with both ids, then an existing
			// Kupci, then an existing Nnlocation. Each failure answers 400 without writing
			// anything. The act flag is not checked here.
			if (Objects.isNull(location) || Objects.isNull(location.getOwnerId()) || Objects.isNull(location.getLocationId())) {
				return Response.status(Status.BAD_REQUEST).build();
			}
			kupec = utilsEJB.findEntity(Kupci.class, location.getOwnerId());
			if (Objects.isNull(kupec)) {
				return Response.status(Status.BAD_REQUEST).build();
			}
			nnlocation = utilsEJB.findEntity(Nnlocation.class, location.getLocationId());
			if (Objects.isNull(nnlocation)) {
				return Response.status(Status.BAD_REQUEST).build();
			}
			// Reuses the customer's existing Enquiry or creates a new one linked by idKupca.
			// insertOrUpdateEnquiry then handles both cases with one call.
			enquiry = enquiryEJB.getEnquiryByIdKupca(kupec.getId());
			if (Objects.isNull(enquiry)) {
				enquiry = new Enquiry();
				enquiry.setIdKupca(kupec.getId());
			}
			enquiry.setBoatLocationId(location.getLocationId());
			enquiryEJB.insertOrUpdateEnquiry(MyMarinaRest.getMarinaProxy(securityContext), enquiry);
			return Response.ok(Status.OK).build();
			
		} catch (Exception e) {
			// Any exception from the lookups or the write also becomes a 400, with no body.
			return Response.status(Status.BAD_REQUEST).build();
		}
		
	}
	
	/**
	 * Lists the locations returned by the Nnlocation.getAllActive named query as id/description
	 * pairs. A query failure becomes 400.
	 */
	@GET
	@Path("/locations")
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected get locations list metod", notes = "With this method you can get all locations available", response = ListClassMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = ListClassMyMarina.class, responseContainer = "List"), @ApiResponse(code = 400, message = "Bad request", response = String.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class) })
	public Response getLocations() {
		Logger.log("getLocationsList ");
		try {
			List<ListClassMyMarina> locationsList = new ArrayList<>();
			List<Nnlocation> locations = em.createNamedQuery("Nnlocation.getAllActive", Nnlocation.class).getResultList();			
			
			for (Nnlocation location : locations) {
				ListClassMyMarina item = new ListClassMyMarina();
				item.setId(location.getId());
				// The description comes from opis and is written through the setter exactly as it
				// is named on ListClassMyMarina.
				item.setDesctiption(location.getOpis());
				locationsList.add(item);
			}
			
			return Response.ok(locationsList).build();
		} catch (Exception e) {
			return Response.status(Status.BAD_REQUEST).build();
		}
	}

	/**
	 * Looks up a customer by email and reports whether an internet password is set, with the
	 * customer id in the body when a customer is found.
	 */
	@GET
	@Path("/PasswordExists")
	@Produces({ "application/json" })
	@ApiOperation(value = "Check if customer have valid login metod", notes = "Check if customer have valid login service call", response = ResponseMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = ResponseMyMarina.class), @ApiResponse(code = 401, message = "Unauthorized", response = ResponseMyMarina.class),
			@ApiResponse(code = 403, message = "Forbiden", response = ResponseMyMarina.class), @ApiResponse(code = 404, message = "Not found", response = ResponseMyMarina.class) })
	public Response checkIfPasswordExist(@ApiParam(required = true) @QueryParam("email") String email) {
		Logger.log("Customer/PasswordExists START");
		// This proxy is built without the security context, unlike the one used by login and the
		// profile update.
		MarinaProxy marinaProxy = MyMarinaRest.getMarinaProxy();
		Kupci kupec;
		try {
			kupec = ownerCredEJB.checkUserNameInDatabase(marinaProxy, email);
			// The branches are checked in this order: a found but inactive customer gets 403
			// before any password check. Next, an active customer with a password gets 200 "ok". A
			// customer who was not found gets 404, and an active customer without a password gets
			// 200 with an "error" status.
			if (Objects.nonNull(kupec) && !kupec.getAct().equals(YesNoKey.YES.engVal())) {
				return Response.status(Status.FORBIDDEN).entity(new ResponseMyMarina("error", "Customer inactive or not found!")).build();
			} else if (Objects.nonNull(kupec) && ownerCredEJB.checkKupecHaveInternetPasswordSet(marinaProxy, kupec)) {
				// Kupec has password
				Logger.log("Customer/PasswordExists END");
				return Response.status(Status.OK).entity(new ResponseMyMarina("ok", "Customer has valid password set.", kupec.getId())).build();
			} else {
				if (Objects.isNull(kupec)) {
					Logger.log("Customer/PasswordExists END");
					return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", "Customer not found!")).build();
				} else {
					// Kupec has no password
					Logger.log("Customer/PasswordExists END");
					// The HTTP status is 200 even though the body status is "error". Callers must
					// read the body to tell the two password cases apart.
					return Response.status(Status.OK).entity(new ResponseMyMarina("error", "Customer has no valid password set.", kupec.getId())).build();
				}
			}
		} catch (Exception e) {
			Logger.log("Customer/PasswordExists END");
			// Any exception becomes 403, and the exception message is returned as the body text.
			return Response.status(Status.FORBIDDEN).entity(new ResponseMyMarina("error", e.getMessage())).build();
		}
	}

	/**
	 * Finds the customer by email, creates a temporary password and emails it. An unknown email,
	 * or any exception, answers 404 with an error body.
	 */
	@POST
	@Path("/CreateTemporaryPassword")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected set customer data metod", notes = "With this method you can set all customer data by customer ID", response = ResponseMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = ResponseMyMarina.class), @ApiResponse(code = 401, message = "Unauthorized", response = ResponseMyMarina.class),
			@ApiResponse(code = 404, message = "Not found", response = ResponseMyMarina.class) })
	public Response postTempPasswordForCustomer(@ApiParam(required = true) @QueryParam("email") String email) {
		Logger.log("Customer/CreateTemporaryPassword START");
		MarinaProxy marinaProxy = MyMarinaRest.getMarinaProxy();
		Kupci kupec;
		try {
			kupec = ownerCredEJB.checkUserNameInDatabase(marinaProxy, email);
			if (Objects.nonNull(kupec)) {
				// The password is created before the email is sent by customer id, so the email
				// goes out after the new value has been stored. The act flag is not checked here.
				ownerCredEJB.createTemporaryPasswordForKupec(marinaProxy, kupec);
				ownerCredEJB.sendTemporaryPasswordEmailToKupec(marinaProxy, kupec.getId());
				Logger.log("Customer/CreateTemporaryPassword " + kupec.getId() + "; " + kupec.getEmail() + " END");
				return Response.status(Status.OK).entity(new ResponseMyMarina("ok", "Customers temporary password is set.", kupec.getId())).build();
			} else {
				Logger.log("Customer/CreateTemporaryPassword END");
				return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", "Customer not found!")).build();
			}
		} catch (Exception e) {
			Logger.log("Customer/CreateTemporaryPassword END");
			return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", e.getMessage())).build();
		}
	}

	/**
	 * Confirms that a temporary password is valid for the given email. It answers 200 on success,
	 * 404 for an unknown email, 401 for a wrong password and 403 on any exception.
	 */
	@GET
	@Path("/TemporaryLogin")
	@Produces({ "application/json" })
	@ApiOperation(value = "Check customer temporary login metod", notes = "Customer temporary login check service call", response = ResponseMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = ResponseMyMarina.class), @ApiResponse(code = 401, message = "Unauthorized", response = ResponseMyMarina.class),
			@ApiResponse(code = 403, message = "Forbiden", response = ResponseMyMarina.class), @ApiResponse(code = 404, message = "Not found", response = ResponseMyMarina.class) })
	public Response checkTemporaryLogin(@ApiParam(required = true) @QueryParam("email") String email, @ApiParam(required = true) @QueryParam("password") String password) {
		Logger.log("Customer/TemporaryLogin START");
		MarinaProxy marinaProxy = MyMarinaRest.getMarinaProxy();
		Kupci kupec;

		try {
			kupec = ownerCredEJB.checkUserNameInDatabase(marinaProxy, email);
			// The validity check receives the email and password, not the Kupci entity. The
			// customer lookup only decides between the 404 and 401 answers.
			if (Objects.nonNull(kupec) && ownerCredEJB.checkIfTemporaryPasswordForKupecIsValid(marinaProxy, email, password)) {
				Logger.log("Customer/TemporaryLogin ok " + kupec.getId() + "; " + kupec.getEmail() + " END");
				return Response.status(Status.OK).entity(new ResponseMyMarina("ok", "ok", kupec.getId())).build();
			} else {
				if (Objects.isNull(kupec)) {
					Logger.log("Customer/TemporaryLogin (customer not found) END");
					return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", "Customer not found!")).build();
				} else {
					Logger.log("Customer/TemporaryLogin failed " + kupec.getId() + "; " + kupec.getEmail() + " END");
					return Response.status(Status.UNAUTHORIZED).entity(new ResponseMyMarina("error", "Ilegal password!", kupec.getId())).build();
				}
			}
		} catch (Exception e) {
			Logger.log("Customer/TemporaryLogin END");
			return Response.status(Status.FORBIDDEN).entity(new ResponseMyMarina("error", e.getMessage())).build();
		}
	}

	/**
	 * Stores a new password only after the temporary password for the same email has been
	 * confirmed valid. An invalid temporary password answers 401 and saves nothing.
	 */
	@POST
	@Path("/SavePassword")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	@ApiOperation(value = "Protected save customer password metod", notes = "With this method you can save customer password by customer email", response = ResponseMyMarina.class)
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = ResponseMyMarina.class), @ApiResponse(code = 401, message = "Unauthorized", response = ResponseMyMarina.class),
			@ApiResponse(code = 404, message = "Not found", response = ResponseMyMarina.class) })
	public Response postSavePasswordForCustomer(@ApiParam(required = true) @QueryParam("email") String email, @ApiParam(required = true) @QueryParam("temppassword") String tempPassword,
			@ApiParam(required = true) @QueryParam("password") String password) {
		Logger.log("Customer/SavePassword START " + email);
		MarinaProxy marinaProxy = MyMarinaRest.getMarinaProxy();
		Kupci kupec;
		try {
			kupec = ownerCredEJB.checkUserNameInDatabase(marinaProxy, email);
			if (Objects.nonNull(kupec)) {
				if (ownerCredEJB.checkIfTemporaryPasswordForKupecIsValid(marinaProxy, email, tempPassword)) {
					// The new password is saved for the Kupci resolved from the email.
					ownerCredEJB.savePasswordForKupec(marinaProxy, kupec, password);
					Logger.log("Customer/SavePassword ok END");
					return Response.status(Status.OK).entity(new ResponseMyMarina("ok", "Customers password is set.", kupec.getId())).build();
				} else {
					Logger.log("Customer/SavePassword temp password failed " + kupec.getId() + "; " + kupec.getEmail() + " END");
					return Response.status(Status.UNAUTHORIZED).entity(new ResponseMyMarina("error", "Temporary password is invalid!")).build();
				}
			} else {
				Logger.log("Customer/SavePassword customer not found END");
				return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", "Customer not found!")).build();
			}
		} catch (Exception e) {
			Logger.log("Customer/SavePassword error END");
			// Exceptions here answer 404, not 403 as in the check endpoints, and carry the
			// exception message.
			return Response.status(Status.NOT_FOUND).entity(new ResponseMyMarina("error", e.getMessage())).build();
		}
	}

	/**
	 * Loads the Kupci by the body's customerId and returns it, or null when no entity has that id.
	 */
	private Kupci getKupecFromCustomer(Customer customer) {
		Kupci owner = utilsEJB.findEntity(Kupci.class, customer.getCustomerId());
		if (Objects.nonNull(owner)) {
			return owner;
		}
		return null;
	}

	/**
	 * Returns the first location found in this order. For each active vessel of the owner,
	 * contract Privezi are tried before temporary ones. After all vessels come the owner's future
	 * regular reservations and their details, and last the Enquiry's boatLocationId. If none
	 * resolves, it returns null.
	 */
	private Long getCustomersLocationId(Long idKupca) {
		List<Plovila> plovila = em.createNamedQuery("Plovila.getAllActiveByIdLastnika", Plovila.class).setParameter("idLastnika", idKupca).getResultList();
		for (Plovila plovilo : plovila) {
			// A Privezi row whose berth id does not resolve to an existing location is skipped,
			// and the search continues with the next row.
			List<Privezi> privezi = em.createNamedQuery("Privezi.getAllByIdPlovilaContract", Privezi.class).setParameter("idPlovila", plovilo.getId()).getResultList();
			for (Privezi privez : privezi) {
				Long locationId = getLocationIdFromIdPrivez(privez.getIdPrivez());
				if (Objects.nonNull(locationId)) {
					return locationId;
				}
			}
			// Temporary berths for a vessel are tried only when none of that vessel's contract
			// berths gave a location, and before the next vessel is examined.
			privezi = em.createNamedQuery("Privezi.getAllByIdPlovilaTemporary", Privezi.class).setParameter("idPlovila", plovilo.getId()).getResultList();
			for (Privezi privez : privezi) {
				Long locationId = getLocationIdFromIdPrivez(privez.getIdPrivez());
				if (Objects.nonNull(locationId)) {
					return locationId;
				}
			}
		}
		// Reached only when no vessel berth resolved. The first reservation detail whose idPrivez
		// leads to a location wins.
		List<Rezervac> rezList = rezervacEJB.getAllFutureRegularReservationsForOwner(idKupca);
		for (Rezervac rezervac : rezList) {
			List<RezervacDetail> detList = rezDetailEJB.getAllRezervacDetailByIdRezervac(rezervac.getId());
			for (RezervacDetail detail : detList) {
				Long locationId = getLocationIdFromIdPrivez(detail.getIdPrivez());
				if (Objects.nonNull(locationId)) {
					return locationId;
				}
			}
		}
		// Last fallback: the location stored by setDefaultLocation, returned without checking that
		// the Nnlocation still exists.
		Enquiry enquiry = enquiryEJB.getEnquiryByIdKupca(idKupca);
		if (Objects.nonNull(enquiry) && Objects.nonNull(enquiry.getBoatLocationId())) {
			return enquiry.getBoatLocationId();
		}
		return null;
	}

	/**
	 * Follows idPrivez to Nnprivez, uses its kategorija as an Nnpomol id, then loads the
	 * Nnlocation named by the pomol's nnlocationId. Any null id or missing entity along the way
	 * returns null.
	 */
	private Long getLocationIdFromIdPrivez(Long idPrivez) {
		if (Objects.isNull(idPrivez)) {
			return null;
		} else {
			Nnprivez nnprivez = utilsEJB.findEntity(Nnprivez.class, idPrivez);
			if (Objects.nonNull(nnprivez) && Objects.nonNull(nnprivez.getKategorija())) {
				Nnpomol pomol = utilsEJB.findEntity(Nnpomol.class, nnprivez.getKategorija());
				if (Objects.nonNull(pomol) && Objects.nonNull(pomol.getNnlocationId())) {
					Nnlocation location = utilsEJB.findEntity(Nnlocation.class, pomol.getNnlocationId());
					if (Objects.nonNull(location)) {
						// Returning the loaded entity's id rather than nnlocationId means the
						// location is confirmed to exist before it is used.
						return location.getId();
					}
				}
			}
		}
		return null;
	}

}
