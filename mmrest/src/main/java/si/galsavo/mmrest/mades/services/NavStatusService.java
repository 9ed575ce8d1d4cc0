/*
 * Exposes a JAX-RS resource under the path nav. Through it an outside system reads outgoing sales
 * invoices and purchase receipts, and reports back whether each record it received was processed.
 * The read endpoints build their payloads by delegating to NavInvoiceService and
 * NavPurchaseService, and they turn a null result into 404. The status endpoint works only through
 * NavImportLinksService, updating the ImportLinks row that ties a Saldkont record to the caller's
 * record id. The class keeps no state between calls apart from its injected beans.
 */
package si.galsavo.mmrest.mades.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.ImportLinks;
import si.galsavo.mm.entities.RacunData;
import si.galsavo.mm.entities.Saldkont;
import si.galsavo.mmrest.mades.data.NavInboxItem;
import si.galsavo.mmrest.mades.data.NavPurchaseReceipt;
import si.galsavo.mmrest.mades.data.NavRecordStatus;
import si.galsavo.mmrest.mades.data.NavSalesInvoice;

@Stateless
@Path("nav")
@Api(value = "nav")
public class NavStatusService {

    /**
     * Used only for the named query that loads the invoice lines in getInvoice.
     */
    @PersistenceContext
    private EntityManager em;

    @EJB
    private NavInvoiceService invoiceService;
    @EJB
    private NavPurchaseService purchaseService;
    /**
     * Finds and updates the ImportLinks rows that postStatus acknowledges.
     */
    @EJB
    private NavImportLinksService importService;

    @EJB
    private UtilsEJBLocal utilsEJB;

    @POST
    @Path("post")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Post record status method", notes = "With this method you can set record status to successfuly recieved or not recieved with error message", response = String.class)
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response =  String.class),
            @ApiResponse(code = 401, message = "Unauthorized", response =  String.class),
            @ApiResponse(code = 404, message = "Not found", response =  String.class) })
    public Response postStatus(NavRecordStatus recordStatus) {

        // The call is logged before any check, so requests that end in 404 are recorded too.
        Logger.log("NAV post data " + recordStatus.getInterfaceName() + " - " + recordStatus.getRecordId() + ": " + recordStatus.getRecordStatus());
        
        // Without a record id there is nothing to match, so the call falls to the 404 at the
        // bottom.
        if (Objects.nonNull(recordStatus.getRecordId())) {
            NavInboxItem.NavInterfaceType type = NavInboxItem.NavInterfaceType.fromString(recordStatus.getInterfaceName());
            // Only sales invoices and sales credits are acknowledged here; every other interface
            // type, including UNKNOWN, gets 404.
            switch (type) {
            case SALESINVOICE:
            case SALESCREDIT:
                // The record id is looked up as the external id of a link in the SALDKONT table,
                // so it must be the id sent out for that Saldkont; when nothing matches, the call
                // falls through to 404.
                ImportLinks importLinks = importService.getByTableNameAndExtId(ImportLinks.LinkTableType.SALDKONT.getCode(), recordStatus.getRecordId());
                if(Objects.nonNull(importLinks)) {
                    NavRecordStatus.NavRecordStatusType statusType = NavRecordStatus.NavRecordStatusType.fromString(recordStatus.getRecordStatus());
                    switch (statusType) {
                    case OK:
                    case SUCCESS:
                        // On success the link's existing description is kept and only its status
                        // becomes OK.
                        importService.updateImportLinksDescription(importLinks.getIdImportLinks(), ImportLinks.LinkStatusType.OK.getCode(), importLinks.getDescription(), null);
                        return Response.status(Response.Status.OK).build();
                    case ERROR:
                        // On error the description is replaced by the caller's error message, so
                        // the failure reason stays on the link. The response is still 200 because
                        // the status itself was stored.
                        importService.updateImportLinksDescription(importLinks.getIdImportLinks(), ImportLinks.LinkStatusType.ERROR.getCode(), recordStatus.getRecordErrorMessage(), null);
                        return Response.status(Response.Status.OK).build();
                    default:
                        // A status string that is neither a success nor an error leaves the link
                        // untouched.
                        return Response.status(Response.Status.NOT_FOUND).build();
                    }
                }
                return Response.status(Response.Status.NOT_FOUND).build();
            case UNKNOWN:
            default:
                return Response.status(Response.Status.NOT_FOUND).build();
            }
        }
        return Response.status(Response.Status.NOT_FOUND).build();
    }

    @GET
    @Path("invoice/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Unprotected get invoice metod", notes = "With this method you can get invoice data by invoice ID", response = NavSalesInvoice.class)
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response =  NavSalesInvoice.class),
            @ApiResponse(code = 401, message = "Unauthorized", response =  String.class),
            @ApiResponse(code = 404, message = "Not found", response =  String.class) })
    public Response getInvoice(@ApiParam(value="", required=true) @PathParam("id") Long id) {
        Response r = null;

        // The same id keys both the Saldkont header and its RacunData lines. Both are handed to
        // the invoice service, and its null result becomes 404.
        Saldkont saldkont = utilsEJB.findEntity(Saldkont.class, id);
        List<RacunData> lines = em.createNamedQuery("RacunData.getAllByIdSaldkont", RacunData.class).setParameter("idSaldkont", id).getResultList();
        
        NavSalesInvoice invoice = invoiceService.getAndPrepareInvoiceForSending(saldkont, lines);
        if(Objects.nonNull(invoice)) {
            r = Response.ok(invoice).build();
        } else {
            r = Response.status(Response.Status.NOT_FOUND).build();
        }
        
        return r;
    }

    @GET
    @Path("receipt/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Unprotected get reciept metod", notes = "With this method you can get invoice data by invoice ID", response = NavPurchaseReceipt.class)
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response =  NavPurchaseReceipt.class),
            @ApiResponse(code = 401, message = "Unauthorized", response =  String.class),
            @ApiResponse(code = 404, message = "Not found", response =  String.class) })
    public Response getReceipt(@ApiParam(value="", required=true) @PathParam("id") Long id) {
        Response r = null;

        // All loading and checking of the receipt is left to the purchase service; only its null
        // result is handled here, as 404.
        NavPurchaseReceipt purchase = purchaseService.getAndPreparePurchaseReceiptForSending(id);
        if(Objects.nonNull(purchase)) {
            r = Response.ok(purchase).build();
        } else {
            r = Response.status(Response.Status.NOT_FOUND).build();
        }
        
        return r;
    }
}
