/*
 * Maps the qualtrics path but declares no resource methods.
 */
package si.galsavo.mmrest.mades.services;

import javax.ws.rs.Path;

@Path("qualtrics")
public class QualtricsService {
}
