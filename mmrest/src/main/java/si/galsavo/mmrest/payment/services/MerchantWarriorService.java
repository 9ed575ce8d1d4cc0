/*
 * Receives MerchantWarrior POS callbacks as raw text of any content type, parses them into
 * MWResponseData and hands the result to the payment system EJB under a fixed proxy. Blank or
 * unparseable bodies get 400 without touching payments. Otherwise the endpoint answers 200 once
 * the update call returns.
 */
package si.galsavo.mmrest.payment.services;

import java.util.Objects;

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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.merchantwarrior.data.other.MWException;
import si.galsavo.merchantwarrior.data.response.MWResponseData;
import si.galsavo.merchantwarrior.main.MerchantWarriorUtils;
import si.galsavo.mm.ejb.saldkont.PaymentSystemEJBLocal;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
@Path("mw")
public class MerchantWarriorService {
	
    @PersistenceContext
    private EntityManager em;
    
    @EJB
    private PaymentSystemEJBLocal paymentSystemEJB;
    
    @GET
	@Path("/echo")
	@Produces({ MediaType.APPLICATION_JSON })
    public String echo(@QueryParam("message") String message) {
        Logger.log(message);
        return message;
    }    
    
    @POST
	@Path("/handlePosResponse")
	@Consumes({ MediaType.WILDCARD })
	@Produces({MediaType.APPLICATION_JSON})
    public Response handlePosResponse(String response) {
    	Logger.log("handlePosResponse");
    	// The whole raw body is logged before parsing, so even rejected callbacks leave a trace in
    	// the log.
    	Logger.log(response);
    	MWResponseData responseData = getResponseFromResponseJsonString(response);
    	if (Objects.isNull(responseData)) {
            return Response.status(Status.BAD_REQUEST).build();
    	}
		
    	paymentSystemEJB.updatePaymentResponseFromMerchantWarriorPosResponse(getMarinaProxy(), responseData);
    	return Response.ok().build();
    }    
    
	private MarinaProxy getMarinaProxy() {
		// Callbacks carry no user context, so every call builds the same proxy with "INFO" and the
		// en_GB locale.
		return new MarinaProxy("INFO", BaseLocaleID.en_GB.getLocale());
	}

	private MWResponseData getResponseFromResponseJsonString(String response) {
		MWResponseData reponseData = null;
		try {
			 // Blank input skips the parser, and an MWException is logged and also yields null,
			 // which handlePosResponse turns into 400.
			 reponseData = StringUtils.isNotBlank(response) ? MerchantWarriorUtils.getResponseFromResponseJsonString(response) : null;
		} catch (MWException e) {
			Logger.log(e);
			reponseData = null;
		}
		return reponseData;
	}
    
}
