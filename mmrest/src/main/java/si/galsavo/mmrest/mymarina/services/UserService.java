/*
 * Exposes the "user" REST resource, which has an unprotected echo and a form-based application
 * login that issues a signed JWT. The login asks the credential EJB to authenticate the username
 * and password against the marina proxy derived from the username. It then admits only the
 * customer whose id matches the marina's DEFAULT_SUPPLIER setting in the SKLADISCE section. On
 * success it builds a token through getJWTToken and returns it both in the JSON login response and
 * as a Bearer Authorization header. Every failure maps to 403, except token creation, which maps
 * to 500.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.kupci.OwnerCredentialEJBLocal;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.enums.SNastavitveSekcija;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mmrest.main.LoginResponse;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.util.KeyHelper;

@Path("user")
@Api(value = "user")
public class UserService {

	private static final Logger LOG = Logger.getLogger(UserService.class.getName());
	
	@EJB
	private OwnerCredentialEJBLocal ownerCredEJB;
	@EJB
	private SettingsEJBLocal settingsEJB;

	@GET
	@Path("/echo")
	@Produces({ MediaType.APPLICATION_JSON })
	@ApiOperation(value = "Unprotected echo metod", notes = "Testing not protected echo call", response = String.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = String.class),
	})
	public String echo(@ApiParam(required=true) @QueryParam("message") String message) {
		LOG.log(Level.INFO, "Echo: " + message);
		return message;
	}
	
	@POST
	@Path("/app/login")
	@Consumes({ MediaType.APPLICATION_FORM_URLENCODED })
	@Produces({ MediaType.APPLICATION_JSON })
	@ApiOperation(value = "Application login to myMarina API metod", notes = "Application login service call", response = LoginResponse.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = LoginResponse.class),
			@ApiResponse(code = 403, message = "Forbiden", response = String.class),
	})
	public Response appLogin(
			@ApiParam(required=true) @FormParam(value="username") String username,
			@ApiParam(required=true) @FormParam(value="password") String password) { 
		String token = "";
		Long idKupca = null; 
		try {
			// Any exception here, including a failed login, falls to the outer catch and yields
			// 403 with a warning log.
			Kupci kupec = ownerCredEJB.login(MyMarinaRest.getMarinaProxy(username), username, password);
			idKupca = kupec.getId();
			// Only the customer whose id equals this setting may log in; if the setting comes back
			// null, Long.equals returns false and the request is refused.
			Long idMarina = settingsEJB.getMarinaLongSetting(SNastavitveSekcija.SKLADISCE, 
					SNastavitveNaziv.DEFAULT_SUPPLIER, false);
			if (!Objects.nonNull(kupec) || !idKupca.equals(idMarina)) {
				return Response.status(Status.FORBIDDEN).build();
			} else {
				try {		
					token = getJWTToken(username);
				} catch (Exception e) {
					// Token failures are not logged and give 500, which is distinct from the 403
					// used for refused logins.
					return Response.serverError().build();
				}
			}
		} catch (Exception e) {
			LOG.log(Level.WARNING, "App login failed: " + e.getMessage(), e);
			return Response.status(Status.FORBIDDEN).build();
		}

		// idKupca is non-null here, because every path that leaves it null has already returned.
		return Response.ok(RestConverter.convert(MyMarinaRest.getOkLoginResponse(token, idKupca.toString())))
				.header("Authorization", "Bearer " + token).build();
	}	
	
	/**
	 * Builds claims with issuer, issue time, expiry (2*12*60 = 1440 minutes), subject, a custom
	 * claim and a generated id, then signs them into a compact JWS string.
	 */
	private String getJWTToken(String username) throws Exception {
		org.jose4j.jwt.JwtClaims claims = new org.jose4j.jwt.JwtClaims();  
		claims.setIssuer("marina-auth.example");  // who creates the token and signs it
        claims.setIssuedAtToNow();  // when the token was issued/created (now)
        claims.setExpirationTimeMinutesInTheFuture(2*12*60); //kjer je 24ur pomeni 1440min.  // time when the token will expire  
        claims.setSubject(username);
        claims.setClaim("info@marina-auth.example", username); 
        claims.setGeneratedJwtId();
        
        org.jose4j.jws.JsonWebSignature jws = new org.jose4j.jws.JsonWebSignature();
        // The payload of the JWS is JSON content of the JWT Claims
        jws.setPayload(claims.toJson());
        // The RSA private key comes from KeyHelper, so verifiers must hold the matching public key
        // and accept key id "irm" with the RSA-SHA512 algorithm set below.
        KeyHelper keyHelper = new KeyHelper();
         // The JWT is signed using the private key
        jws.setKey(keyHelper.getPrivateKey());
        jws.setKeyIdHeaderValue("irm");
        jws.setAlgorithmHeaderValue(org.jose4j.jws.AlgorithmIdentifiers.RSA_USING_SHA512);
        String jwt = jws.getCompactSerialization(); 
        LOG.log(Level.INFO, "JWT issued for: " + username);
        return jwt;
    }

}
