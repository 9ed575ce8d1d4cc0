/*
 * Maps the soa path but declares no resource methods.
 */
package si.galsavo.mmrest.mymarina.services;

import javax.ws.rs.Path;

@Path("soa")
public class SoaService {
}
