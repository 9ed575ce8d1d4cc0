/*
 * Exposes REST endpoints under mstomarviri/ for reading, saving and deleting MStomarViri records.
 * Reads run named queries on the EntityManager, and saves and deletes are delegated to
 * MStomarViriEJB with null as the first argument. Outcomes are returned as JSON BaseResponse or
 * ArrayResponse bodies, always with an OK HTTP status.
 */
package si.galsavo.mmrest.sifranti;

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
import si.galsavo.mm.ejb.sifranti.MStomarViriEJB;
import si.galsavo.mm.entities.MStomarViri;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mmrest.main.ArrayResponse;
import si.galsavo.mmrest.main.BaseResponse;

@Stateless
@Path("mstomarviri/")
public class MStomarViriRest {
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	MStomarViriEJB msvEjb;
	
	@GET
	@Path("get/{vir}")
	@Produces("application/json")
	public Response getViri(@PathParam("vir") long vir) {
		Logger.log("List getMStomarViri for " + vir);
		List<MStomarViri> viri;
		// A vir of 0 lists all records. Any other value is matched against idstomarviri, so get/5
		// yields an array of zero or one element.
		if (vir == 0) {
			viri = em.createNamedQuery("MStomarViri.listAll").getResultList();
			if (viri.isEmpty()) {
				Logger.log("getViri is Empty");
			} else {
				Logger.log("getViri returns " + viri.size());
			}
			return Response.ok(RestConverter.convert(new ArrayResponse<MStomarViri>(viri))).build();
		} else {
			viri = em.createNamedQuery("MStomarViri.findByIdStomarViri").setParameter("idstomarviri", vir).getResultList();
			if (viri.isEmpty()) {
				Logger.log("getViri is Empty");
			} else {
				Logger.log("getViri returns " + viri.size());
			}
			return Response.ok(RestConverter.convert(new ArrayResponse<MStomarViri>(viri))).build();
		}
	}
	
	@POST
	@Path("post")
	@Consumes("application/json")
	@Produces("application/json")
	public Response postViri(MStomarViri pmsv) {
		// The log line sits outside the try, and only CheckException is turned into an error body.
		// Any other exception from the log line or the EJB leaves the method unhandled.
		Logger.log("postViri: MStomarViri=" + pmsv.getIdStomarViri() + ";" + pmsv.getSifra() + ";" + pmsv.getVrsta());
		BaseResponse response = new BaseResponse();
		try {
			pmsv = msvEjb.postMStomarViri(null, pmsv);
			// The id comes from the entity returned by the EJB, not from the request body.
			response.KeyValue = String.valueOf(pmsv.getIdStomarViri());
		} catch (CheckException e) {
			response.Errors = true;
			response.ErrorMessage = e.getMessage();
		}
		return Response.ok(RestConverter.convert(response)).build();
	}
	
	@DELETE
	@Path("delete/{vir}")
	@Consumes("application/json")
	@Produces("application/json")
	public Response deleteViri(@PathParam("vir") long vir) {
		Logger.log("deleteViri: idMStomarViri=" + vir);
		BaseResponse response = new BaseResponse();
		// There is no try here, so exceptions from the EJB propagate. Only a false return is
		// mapped to the translated DELETE_FAILED message.
		boolean succ = msvEjb.deleteMStomarViri(null, vir);
		if (!succ) {
			response.Errors = true;
			response.ErrorMessage = Translations.get("DELETE_FAILED");
		}
		return Response.ok(RestConverter.convert(response)).build();
	}
}
