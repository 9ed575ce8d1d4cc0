/*
 * Maps the notification path but declares no resource methods.
 */
package si.galsavo.mmrest.mymarina.services;

import javax.ws.rs.Path;

@Path("notification")
public class NotificationService {
}
