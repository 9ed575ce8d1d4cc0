/*
 * A stateless EJB under the boats path that serves customers' boats, with every method passing
 * JWTRequestFilter through @JWTSecured. Reads turn a Plovila entity into a Boat through
 * getBoatFromPlovilo, which adds the linked type, model, flag country and berth records. The write
 * path loads the existing Plovila, copies the Boat fields onto it and saves it through
 * UtilsEJBLocal. A boat or owner whose act is not YesNoKey.YES.engVal() gets the same 404 with no
 * body as a missing record. The Swagger annotations only document the API.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.DateUtils;
import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Nndrzave;
import si.galsavo.mm.entities.Nnmodel;
import si.galsavo.mm.entities.Nnprivez;
import si.galsavo.mm.entities.Nntip;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.entities.Privezi;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.Boat;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("boats")
@JWTSecured
@Api(value = "boats")
@ApiImplicitParams({
	    @ApiImplicitParam(
	            name = HttpHeaders.AUTHORIZATION,
	            value = "Access Token",
	            required = true,
	            allowEmptyValue = false,
	            paramType = "header",
	            dataTypeClass = String.class,
	            example = "Bearer JWT")
	})
public class BoatService {
	
	// Injected per request. JWTRequestFilter has already replaced it, so its principal is the
	// token subject, which is passed to MyMarinaRest.getMarinaProxy when saving.
	@Context SecurityContext securityContext;
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;

	public BoatService() {
		//Default empty constructor
	}
	
	@GET
	@Path("/list/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get customers boat list metod", response = Boat.class,
				notes = "With this method you can get all customer boats by customer ID")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Boat.class, responseContainer = "List"),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response getCustomerBoats(@ApiParam(required = true) @PathParam("id") Long id) {
		Logger.log("getBoatList " + id);
		// An unknown id and an inactive customer both end in the same 404, so callers cannot tell
		// the two apart.
		Kupci owner = utilsEJB.findEntity(Kupci.class, id);
		if (Objects.nonNull(owner) && owner.getAct().equals(YesNoKey.YES.engVal())) {
			List<Boat> boatList = new ArrayList<>();
			// The named query limits the result to this owner's active boats; with none, the
			// response is 200 with an empty JSON array, not 404.
			List<Plovila> plovila = em.createNamedQuery("Plovila.getAllActiveByIdLastnika", Plovila.class)
					.setParameter("idLastnika", id)
					.getResultList();
			for (Plovila plovilo : plovila) {
				Boat boat = getBoatFromPlovilo(plovilo);
				boatList.add(boat);
			}
			return Response.ok(boatList).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}
	}
	
	@GET
	@Path("/boat/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get boat data metod", response = Boat.class,
				notes = "With this method you can get all boat data by boat ID")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Boat.class),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response getBoat(@ApiParam(required = true) @PathParam("id") Long id) {
		Logger.log("getBoat " + id);
		// Unlike the list call, this checks only the boat's own act flag; the owner's status is
		// never consulted.
		Plovila plovilo = utilsEJB.findEntity(Plovila.class, id);
		if (Objects.nonNull(plovilo) && plovilo.getAct().equals(YesNoKey.YES.engVal())) {
			Boat boat = getBoatFromPlovilo(plovilo);
			return Response.ok(boat).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}
	}
	
	@POST
	@Path("/post")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected set boat data metod", response = String.class,
				notes = "With this method you can set all boat data by customer ID")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = String.class),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response postBoat(Boat boat) {
		Logger.log("postBoat " + boat.getBoatName() + ';' + boat.getBoatId());
		// Both ids come from the request body, and a missing owner or boat falls through to the
		// 404 below.
		Kupci owner = utilsEJB.findEntity(Kupci.class, boat.getCustomerId());
		Plovila plovilo = getPloviloFromBoat(boat);
		// All three must hold before any field changes: an active customer, an active boat, and a
		// boat whose idLastnika equals that customer's id. A boat cannot be edited through another
		// customer's id.
		if (Objects.nonNull(owner) && owner.getAct().equals(YesNoKey.YES.engVal())
				&& Objects.nonNull(plovilo) && plovilo.getAct().equals(YesNoKey.YES.engVal())
				&& owner.getId().equals(plovilo.getIdLastnika())) {
			// Every listed field is overwritten, with null when the request omits it, because no
			// value is checked before it is set.
			plovilo.setIme(boat.getBoatName());
			plovilo.setNtip(boat.getType());
			plovilo.setModel(boat.getModel());
			plovilo.setProizvajalec(boat.getManufacturer());
			plovilo.setHullIdNumber(boat.getHin());
			plovilo.setRegistrskaN(boat.getVesselReg());
			plovilo.setKonstrukcijskiMaterial(boat.getConstructionMaterial());
			plovilo.setLetoIzdelave(boat.getYearManufactured());
			plovilo.setGorivo(boat.getFuelType());
			plovilo.setNzastava(boat.getFlag());
			plovilo.setRegistrskaN(boat.getRegistrationNr());
			plovilo.setRegExpireDate(boat.getRegistrationExpiryDate());
			plovilo.setTrailerRegistrationNum(boat.getTrailerRegNumber());
			plovilo.setDolzina(boat.getLength());
			plovilo.setSirina(boat.getWidth());
			plovilo.setInsurancePolicyName(boat.getInsurancePolicyName());
			plovilo.setNZavarovalnePolice(boat.getInsurancePolicyNr());
			plovilo.setDatumZavarovanje(DateUtils.convertLocalDateToDate(boat.getInsuranceExpiryDate()));
			plovilo.setZavarovalnica(boat.getInsuranceCompany());
			plovilo.setZavarovalnaVsota(boat.getInsuranceAmount());
			// Saves through UtilsEJBLocal with the caller's marina proxy rather than through em,
			// and answers 200 with an empty body.
			utilsEJB.updateEntity(MyMarinaRest.getMarinaProxy(securityContext), plovilo);				
			return Response.status(Status.OK).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}
	}
	
	private Plovila getPloviloFromBoat(Boat boat) {
		Plovila plovilo = utilsEJB.findEntity(Plovila.class, boat.getBoatId());
		if (Objects.nonNull(plovilo)) {
			return plovilo;
		} else {
			return null;
		}
	} 
	
	private Boat getBoatFromPlovilo(Plovila plovilo) {
		// Each lookup runs only when its key on the boat is non-null. Otherwise, or when the key
		// has no matching record, the Boat receives null for that part.
		Nntip tip = Objects.isNull(plovilo.getNtip()) ? null : utilsEJB.findEntity(Nntip.class, plovilo.getNtip());
		Nnmodel model = Objects.isNull(plovilo.getModel()) ? null : utilsEJB.findEntity(Nnmodel.class, plovilo.getModel());
		Nndrzave drzava = Objects.isNull(plovilo.getNzastava()) ? null : utilsEJB.findEntity(Nndrzave.class, plovilo.getNzastava());
		// Runs for every boat, so each list entry costs one more query plus one find per temporary
		// assignment.
		Nnprivez nnprivez = getBoatBerth(plovilo.getId());
		return new Boat(plovilo, tip, model, drzava, nnprivez);
	}
	
	// Returns the first existing berth among the boat's temporary berth assignments
	private Nnprivez getBoatBerth(Long idPlovila) {
		Plovila plovilo = utilsEJB.findEntity(Plovila.class, idPlovila);
		if (Objects.nonNull(plovilo)) {
			// Result order comes from the named query, so when several berths exist that query's
			// ordering decides which one is returned.
			List<Privezi> privezi = em.createNamedQuery("Privezi.getAllByIdPlovilaTemporary", Privezi.class)
					.setParameter("idPlovila", plovilo.getId())
					.getResultList();
			Nnprivez nnprivez;
			for (Privezi privez : privezi) {
				nnprivez = utilsEJB.findEntity(Nnprivez.class, privez.getIdPrivez());
				if (Objects.nonNull(nnprivez)) {
					return nnprivez;
				}
			}
			// null when the boat has no temporary assignments or none of them points to an
			// existing berth.
			return null;
		} else {
			return null;
		}
	}
}
