/*
 * A JAX-RS resource at /user that logs a client in or out by setting the session attribute that
 * AuthFilter checks. Login checks the credentials through UserCredentialEJBLocal.login with a
 * MarinaProxy built from the request parameters, and marks the session only when a user comes
 * back. Both endpoints always answer 200 with a JSON BaseResponse, signalling failure through the
 * Errors flag and a translated message. The resource is request-scoped, so the injected
 * HttpServletRequest is the current one.
 */
package si.galsavo.mmrest.auth;

import com.google.gson.Gson;

import javax.ejb.EJB;
import javax.enterprise.context.RequestScoped;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import si.galsavo.common.messages.Translations;
import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.user.UserCredentialEJBLocal;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.exceptions.LoginException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mmrest.main.BaseResponse;

@RequestScoped
@Path(LoginConfig.LOGIN_RESOURCE_BASE_PATH)
public class LoginResource {

    @EJB
    private UserCredentialEJBLocal userCredentialEJB;	    
    @Context
    private UriInfo uriInfo;
    @Context
    private HttpServletRequest servletRequest;    
    
    @GET
    @Path("/logout")
    @Produces(MediaType.APPLICATION_JSON)
	public Response logout() {
	    Gson gson = new Gson();
	    BaseResponse baseResponse = new BaseResponse();
	    baseResponse.Errors = false;
	    baseResponse.ErrorMessage = Translations.get("LOGGED_OUT");
	    // Logout reports success whether or not a session existed.
	    setSessionLoggedIn(false);
	    return Response.ok(gson.toJson(baseResponse)).build();
	}
    
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/login/{userName}/{password}")
	public Response login(
			@PathParam("userName") String userName, 
			@PathParam("password") String password,
    		@QueryParam("language")String language,
    		@QueryParam("sfApp")String sfApp) {    	
	    Gson gson = new Gson();
	    BaseResponse baseResponse = new BaseResponse();
	    Response response = null;
	    // The checks short-circuit, so a null or whitespace-only user name or password is rejected
	    // without calling the EJB.
	    if ((userName!=null && !userName.trim().equals(""))
	    		&& (password!=null && !password.trim().equals(""))
	    		&& userValid(userName, password, language, sfApp)) {
	    	Logger.log(getClass().getSimpleName() + ": LOGIN OK");
	    	setSessionLoggedIn(true);
	    	baseResponse.Errors = false;
	    	baseResponse.ErrorMessage = "";
	    	response = Response.ok(gson.toJson(baseResponse)).build();
	    } else {
	    	Logger.log(getClass().getSimpleName() + ": LOGIN ERROR");
		    baseResponse.Errors = true;
		    baseResponse.ErrorMessage = Translations.get("WRONG_USERNAME_OR_PASSWORD");
		    // A failed login is still sent with status 200; only Errors and the message tell it
		    // apart from a success.
		    response = Response.ok(gson.toJson(baseResponse)).build();
	    }
	    return response;
    }

    private void setSessionLoggedIn(boolean isLogged) {
        if (isLogged){
            // getSession(true) reuses the current session or creates one. changeSessionId then
            // issues a new id while keeping the same session object and its attributes, so an id
            // handed out before login does not become the authenticated id. The getId() logged
            // afterwards is the new id.
            HttpSession session=servletRequest.getSession(true); 
            servletRequest.changeSessionId();
            session.setAttribute(LoginConfig.SESSION_LOGIN_ATTRIBUTE_NAME, LoginConfig.SESSION_LOGIN_ATTRIBUTE_VALUE); 
            Logger.log("setSessionLoggedIn LOGIN, sessionId = "+session.getId());       
        } else {
            HttpSession session=servletRequest.getSession(); 
            if (session!=null) {
            	// The session is not invalidated; overwriting the attribute with "" is enough for
            	// AuthFilter's equality check to fail.
            	session.setAttribute(LoginConfig.SESSION_LOGIN_ATTRIBUTE_NAME, "");
            	Logger.log("setSessionLoggedIn LOGOUT, sessionId = "+session.getId());   
            } else {
            	Logger.log("setSessionLoggedIn LOGOUT, session not found");
            }
        }
    }

    private boolean userValid(String userName, String password, String language, String sfApp) {
        Logger.log("userValid: userName = "+userName+", password = *, language = "+language+", sfApp = "+sfApp);
        // sfApp is converted with ActSfapp.fromString, and the app version is always
        // AppVersion.PC.
        MarinaProxy marinaProxy = new MarinaProxy(userName, language, ActSfapp.fromString(sfApp), AppVersion.PC);
        try {
			Nuser user = userCredentialEJB.login(marinaProxy, userName, password, false);
			// A non-null Nuser counts as a valid login. A LoginException is logged and treated as
			// a failure, while other exceptions propagate to the caller.
			return user!=null;
		} catch (LoginException e) {
			Logger.log(e);
		}
        return false;
    }
}
