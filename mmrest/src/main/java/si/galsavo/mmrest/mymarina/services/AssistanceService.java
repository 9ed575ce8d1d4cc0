/*
 * Maps the assistance path but declares no resource methods.
 */
package si.galsavo.mmrest.mymarina.services;

import javax.ws.rs.Path;

@Path("assistance")
public class AssistanceService {
}
