/*
 * Serves read-only JSON endpoints under alarms/ that return a user's current alarms, a user's
 * alarm history, or one alarm by id. Each method runs a named JPA query on the injected
 * EntityManager, wraps the resulting list in an ArrayResponse and passes it through
 * RestConverter.convert into a 200 response. List queries always start at offset 0 and return at
 * most 100 rows. The bean keeps no state of its own beyond the injected EntityManager and the
 * UtilsEJBLocal, which supplies the database date.
 */
package si.galsavo.mmrest.alarms;

import java.util.List;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.AlarmData;
import si.galsavo.mm.entities.AlarmHistory;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mmrest.main.ArrayResponse;

@Stateless
@Path("alarms/")
public class AlarmQuery {
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	UtilsEJBLocal utlEjb;	
	
	@GET
    @Path("user/{user}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAlarms(
    		@PathParam("user") String user, 
    		@QueryParam("overdue")String overdue,
    		@QueryParam("location")String location) {
		Logger.log("List getAlarms for "+user+", overdue: "+overdue+", location: "+location);
		// A missing overdue parameter is turned into "" so the equals checks below cannot throw,
		// and it then behaves exactly like "Y".
		if (overdue==null) 
			overdue = "";
		// location 0 means no location filter
		Long intLocation = NumberUtils.getLongFromStringOrNull(location);
		// Both an unparsable location that comes back null and an explicit 0 leave intLocation
		// null, and null is what selects the queries without a location filter.
		if (Objects.nonNull(intLocation) && intLocation.equals(0L)) {
			intLocation = null;
		}
		// any overdue value other than "" or "Y" lists all alarms, otherwise only alarms due by the DB date
		if (!overdue.equals("") && !overdue.equals("Y")) {
	    	// Example: overdue=N and location=5 give intLocation 5, so
	    	// listAlarmsByUserAndLocationAll runs, bound to the user and 5 with no date parameter.
	    	List<AlarmData> alarms = null;
	    	if (Objects.isNull(intLocation)) {
		    	alarms = em
		                .createNamedQuery("AlarmData.listAlarmsByUserAll", AlarmData.class)
		                .setParameter("user", user)
		                .setFirstResult(0)
		                .setMaxResults(100)
		                .getResultList();
	    	} else {
		    	alarms = em
		                .createNamedQuery("AlarmData.listAlarmsByUserAndLocationAll", AlarmData.class)
		                .setParameter("user", user)
		                .setParameter("location", intLocation)
		                .setFirstResult(0)
		                .setMaxResults(100)
		                .getResultList();
	    	}
	        // The empty check only affects logging; an empty list still produces a 200 response
	        // carrying an empty array.
	        if (alarms.isEmpty())
	        	Logger.log("getAlarms is Empty");
	        else
	        	Logger.log("getAlarms returns "+alarms.size());
			return Response
					.ok(RestConverter.convert(new ArrayResponse<AlarmData>(alarms)))
					.build();
		} else {
	    	// Example: overdue absent and location "0" give overdue "" and intLocation null, so
	    	// listAlarmsByUser runs. Here sysdate comes from getCurrentDBDate(), so being due is
	    	// judged by the database clock rather than the application server clock.
	    	List<AlarmData> alarms = null;
	    	if (Objects.isNull(intLocation)) {
		    	alarms = em
		                .createNamedQuery("AlarmData.listAlarmsByUser", AlarmData.class)
		                .setParameter("user", user)
		                .setParameter("sysdate", utlEjb.getCurrentDBDate())
		                .setFirstResult(0)
		                .setMaxResults(100)
		                .getResultList();
	    	} else {
		    	alarms = em
		                .createNamedQuery("AlarmData.listAlarmsByUserAndLocation", AlarmData.class)
		                .setParameter("user", user)
		                .setParameter("location", intLocation)
		                .setParameter("sysdate", utlEjb.getCurrentDBDate())
		                .setFirstResult(0)
		                .setMaxResults(100)
		                .getResultList();
	    	}
	        if (alarms.isEmpty())
	        	Logger.log("getAlarms is Empty");
	        else
	        	Logger.log("getAlarms returns "+alarms.size());
			return Response
					.ok(RestConverter.convert(new ArrayResponse<AlarmData>(alarms)))
					.build();
		}
    }

	/**
	 * Returns up to 100 history rows from AlarmHistory.listUserAlarm, with only the user bound
	 * into the query.
	 */
	@GET
    @Path("huser/{user}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getHAlarms(@PathParam("user") String user, @QueryParam("location")String location) {
		Logger.log("List getHAlarms for "+user);
    	List<AlarmHistory> alarms = em
                .createNamedQuery("AlarmHistory.listUserAlarm", AlarmHistory.class)
                .setParameter("user", user)
                .setFirstResult(0)
                .setMaxResults(100)
                .getResultList();
        if (alarms.isEmpty())
        	Logger.log("getHAlarms is Empty");
        else
        	Logger.log("getHAlarms returns "+alarms.size());
		return Response
				.ok(RestConverter.convert(new ArrayResponse<AlarmHistory>(alarms)))
				.build();
    }

	/**
	 * JAX-RS converts the idalarm path segment to a long. The result is still an array, empty when
	 * no alarm matches, so clients read its first element.
	 */
	@GET
    @Path("alarm/{idalarm}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAlarm(@PathParam("idalarm") long idAlarm) {
		Logger.log("List AlarmData.findByIdAlarm for "+idAlarm);
    	List<AlarmData> alarms = em
                .createNamedQuery("AlarmData.findByIdAlarm", AlarmData.class)
                .setParameter("idalarm", idAlarm)
                .getResultList();
        if (alarms.isEmpty())
        	Logger.log("List AlarmData.listAlarmsByUser is Empty");
        else
        	Logger.log("List AlarmData.listAlarmsByUser "+alarms.size());
        Logger.log("getAlarm return Response");
		return Response
				.ok(RestConverter.convert(new ArrayResponse<AlarmData>(alarms)))
				.build();
    }

}
