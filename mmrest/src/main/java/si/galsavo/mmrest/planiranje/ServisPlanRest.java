/*
 * Exposes REST endpoints under servisplan/ for reading, saving and deleting ServisPlan records.
 * Reads go straight to the EntityManager through named queries, while saves and deletes go through
 * ServisPlanEJB. Every response is built with Response.ok, so failures are reported only inside
 * the JSON body through the BaseResponse Errors and ErrorMessage fields, never through the HTTP
 * status.
 */
package si.galsavo.mmrest.planiranje;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import si.galsavo.common.messages.Translations;
import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.planiranje.ServisPlanEJB;
import si.galsavo.mm.entities.ServisPlan;
import si.galsavo.mm.exceptions.InternalException;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mmrest.main.ArrayResponse;
import si.galsavo.mmrest.main.BaseResponse;

@Stateless
@Path("servisplan/")
public class ServisPlanRest {
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	ServisPlanEJB spEjb;
	
	@GET
	@Path("get/{idplan}")
	@Produces("application/json")
	public Response getPlan(@PathParam("idplan") long idplan) {
		Logger.log("List getPlan for " + idplan);
		List<ServisPlan> plan;
		// An id of 0 means "all plans", so get/0 returns the whole list, while any other id is
		// used as the idservisplan query parameter. Both branches wrap the list in an
		// ArrayResponse, so a single match still comes back as an array.
		if (idplan == 0) {
			plan = em.createNamedQuery("ServisPlan.listAll").getResultList();
			if (plan.isEmpty()) {
				Logger.log("getPLan is Empty");
			} else {
				Logger.log("getPlan returns " + plan.size());
			}
			return Response.ok(RestConverter.convert(new ArrayResponse<ServisPlan>(plan))).build();
		} else {
			plan = em.createNamedQuery("ServisPlan.findByIdServisPlan").setParameter("idservisplan", idplan).getResultList();
			if (plan.isEmpty()) {
				Logger.log("getPlan is Empty");
			} else {
				Logger.log("getPlan returns " + plan.size());
			}
			return Response.ok(RestConverter.convert(new ArrayResponse<ServisPlan>(plan))).build();
		}
	}
	
	@POST
	@Path("post")
	@Consumes("application/json")
	@Produces("application/json")
	public Response postPlan(ServisPlan pSp) {
		BaseResponse response = new BaseResponse();
		// The log line is inside the try, so any exception from reading the incoming entity ends
		// up as an error response rather than escaping.
		try {
			Logger.log("postPlan: ServisPlan=" + pSp.getIdServisPlan() + ";" + pSp.getKomentar() + ";" + pSp.getUraOd());
			ServisPlan sp = spEjb.postServisPlan(pSp);
			// A null result from the EJB is reported as an error with an empty message. A non-null
			// result puts the saved id into KeyValue, for example "42".
			if (sp == null) {
				response.Errors = true;
				response.ErrorMessage = "";
			} else {
				response.KeyValue = String.valueOf(sp.getIdServisPlan());
			}
		} catch (Exception e) {
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		}
		return Response.ok(RestConverter.convert(response)).build();
	}
	
	@DELETE
	@Path("delete/{idplan}")
	@Consumes("application/json")
	@Produces("application/json")
	public Response deletePlan(@PathParam("idplan") long idplan) {
		Logger.log("deletePlan: idServisPlan=" + idplan);
		BaseResponse response = new BaseResponse();
		try {
			boolean succ = spEjb.deleteServisPlan(idplan);
			// A false result gets the translated DELETE_FAILED text, while an InternalException
			// passes its own message through.
			if (!succ) {
				response.Errors = true;
				response.ErrorMessage = Translations.get("DELETE_FAILED");
			}
		} catch (InternalException e) {
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		}
		return Response.ok(RestConverter.convert(response)).build();
	}
}
