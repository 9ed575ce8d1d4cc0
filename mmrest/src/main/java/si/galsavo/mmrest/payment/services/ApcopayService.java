/*
 * REST resource reachable under apcopay that defines no endpoints.
 */
package si.galsavo.mmrest.payment.services;

import javax.ws.rs.Path;

@Path("apcopay")
public class ApcopayService {
}
