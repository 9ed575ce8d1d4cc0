/*
 * Serves a single berth as JSON by its numeric ID. The path value is looked up as a VNnprivez
 * entity through UtilsEJBLocal, and a found entity is turned into a Berth object for the response
 * body. The class-level Swagger annotations only document the required Authorization header in the
 * generated API description; they do not read it.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.VNnprivez;
import si.galsavo.mmrest.mymarina.data.Berth;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("berths")
@JWTSecured
@Api(value = "berths")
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
public class BerthService {
	
	@Context SecurityContext securityContext;
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;

	public BerthService() {
		//Default empty constructor
	}
	
	// Answers 200 with the Berth body when the lookup returns an entity, and 404 with an empty
	// body otherwise. For example, GET berths/42 when there is no berth 42 gives a bare 404.
	@GET
	@Path("/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get berth data method", response = Berth.class,
				notes = "With this method you can get berth data by berth ID")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Berth.class),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response getBerth(@ApiParam(required = true) @PathParam("id") Long id) {
		// The ID is logged before the lookup, so requests for missing IDs also appear in the log.
		Logger.log("getBerth " + id);
		VNnprivez berth = utilsEJB.findEntity(VNnprivez.class, id);
		if (Objects.nonNull(berth)) {
			// The response body is the Berth built from the entity, not the entity itself.
			Berth berthResult = new Berth(berth);
			return Response.ok(berthResult).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}
	}
}
