/*
 * Runs at authentication priority, before the resource method. It reads the Authorization header,
 * verifies the token against the public half of the key pair KeyHelper holds, and on success
 * replaces the request's SecurityContext. Any failure ends the request with 401 and an empty body.
 */
package si.galsavo.mmrest.mymarina;

import java.security.Principal;
import java.util.Objects;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.ext.Provider;

import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;

import si.galsavo.common.utils.Logger;
import si.galsavo.mmrest.mymarina.util.JWTSecured;
import si.galsavo.mmrest.mymarina.util.KeyHelper;

/**
 * Lets a @JWTSecured call through only with a bearer token that UserService issued and that has
 * not expired; the token's subject becomes the request's principal.
 */
@Provider
@JWTSecured
@Priority(Priorities.AUTHENTICATION)
public class JWTRequestFilter implements ContainerRequestFilter {

	/**
	 * Compared case-sensitively and including the space, so a lowercase bearer or a value without
	 * the space is refused.
	 */
	private static final String BEARER = "Bearer ";
	private static final String ISSUER = "marina-auth.example";

	@Override
	public void filter(ContainerRequestContext requestContext) {
		String authorization = requestContext.getHeaderString(HttpHeaders.AUTHORIZATION);
		if (Objects.isNull(authorization) || !authorization.startsWith(BEARER)) {
			requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
			return;
		}
		try {
			// processToClaims throws when exp or sub is missing, the issuer differs, the token has
			// expired, or it is signed with anything but RS512.
			JwtClaims claims = new JwtConsumerBuilder()
					.setRequireExpirationTime()
					.setRequireSubject()
					.setExpectedIssuer(ISSUER)
					.setVerificationKey(new KeyHelper().getPublicKey())
					.setJwsAlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, AlgorithmIdentifiers.RSA_USING_SHA512)
					.build()
					.processToClaims(authorization.substring(BEARER.length()).trim());
			String subject = claims.getSubject();
			SecurityContext original = requestContext.getSecurityContext();
			requestContext.setSecurityContext(new SecurityContext() {
				@Override
				public Principal getUserPrincipal() {
					return () -> subject;
				}

				@Override
				public boolean isUserInRole(String role) {
					// Tokens carry no roles here, so every role check answers false.
					return false;
				}

				@Override
				public boolean isSecure() {
					// Keeps the transport's HTTPS status, and is false when the container gave no
					// context.
					return Objects.nonNull(original) && original.isSecure();
				}

				@Override
				public String getAuthenticationScheme() {
					return "Bearer";
				}
			});
		} catch (Exception e) {
			// Also catches the NoSuchAlgorithmException KeyHelper may throw, so a key set-up
			// failure also shows as 401.
			Logger.log("JWT rejected: " + e.getMessage());
			requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
		}
	}
}
