/*
 * Returns code-list rows as a JSON list, filtered by table name, optional location, activity flag
 * and sort column. The request is first checked for a table name. All filters then go unchanged to
 * SifrantiEJBLocal.getCodeListDataByFilterData, and whatever list it returns becomes the 200 body.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.sifranti.SifrantiEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.utils.data.CodelistData;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("codelist")
@JWTSecured
@Api(value = "codelist")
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
public class CodelistService {
	
	@Context SecurityContext securityContext;
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;
	
	@EJB
	private SifrantiEJBLocal sifrantiEJB;

	public CodelistService() {
		//Default empty constructor
	}
	
	// The two boolean query parameters are primitives, so JAX-RS gives them false when they are
	// absent; locationId and orderByColumnName stay null when absent. A request like
	// codelist?tableName=X therefore asks for locationCanBeEmpty=false and active=false.
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get list method for codelist", response = CodelistData.class,
				notes = "With this method you can get codelist data by filter data")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = CodelistData.class, responseContainer = "List"),
			@ApiResponse(code = 400, message = "Bad request", response = String.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 500, message = "Internal server error", response = String.class)})
	public Response codelistList(
			@QueryParam("tableName") String tableName,
			@QueryParam("locationId") Long locationId,
			@QueryParam("locationCanBeEmpty") boolean locationCanBeEmpty,
			@QueryParam("active") boolean active,
			@QueryParam("orderByColumnName") String orderByColumnName) {
		Logger.log("codelistList " + tableName);
		// A missing or blank tableName ends the request with 400 before the EJB is called;
		// blankness is judged by StringUtils.isBlank.
		if (StringUtils.isBlank(tableName)) {
			return Response.status(Status.BAD_REQUEST).build();
		}
		// Any exception from the lookup, checked or unchecked, is logged and turned into an empty
		// 500 response here rather than being left to the container.
		try {
			List<CodelistData> resultList = sifrantiEJB.getCodeListDataByFilterData(tableName, locationId, locationCanBeEmpty, active, orderByColumnName);
			// An empty result list still yields 200, with the empty list as the body.
			return Response.ok(resultList).build();
		} catch (Exception e) {
			Logger.log(e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).build();
		}
	}
}
