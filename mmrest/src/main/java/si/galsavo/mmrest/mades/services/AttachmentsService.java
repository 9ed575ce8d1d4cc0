/*
 * Maps the attachments path but declares no resource methods.
 */
package si.galsavo.mmrest.mades.services;

import javax.ws.rs.Path;

@Path("attachments")
public class AttachmentsService {
}
