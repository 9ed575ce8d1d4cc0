/*
 * A servlet filter on every path that enforces session-based login whenever
 * settingsEJB.hasRestAuthentication(false) is true. When it is false, every request goes straight
 * down the chain. Requests under LoginConfig.LOGIN_PATH always pass. Any other request passes only
 * if its session holds the login attribute that LoginResource sets. A rejected request gets a JSON
 * BaseResponse with Errors set, and the chain is not called.
 */
package si.galsavo.mmrest.auth;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.PrintWriter;

import javax.ejb.EJB;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import si.galsavo.common.messages.Translations;
import si.galsavo.common.utils.Logger;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mmrest.main.BaseResponse;

@WebFilter(filterName = "AuthFilter", urlPatterns = {"/*"})
public class AuthFilter implements Filter {

    @EJB
    private SettingsEJBLocal settingsEJB;

    public AuthFilter() {
    }    

	@Override
	public void destroy() {}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
	        ServletException {    	
    	if (settingsEJB.hasRestAuthentication(false)) {
            HttpServletRequest req = (HttpServletRequest) request;
            String path = req.getPathInfo();
            // For login requests only the LOGIN_PATH prefix is logged, so the user name and
            // password path segments never reach the log.
            out("ENTER: " + (path != null && path.startsWith(LoginConfig.LOGIN_PATH) ? LoginConfig.LOGIN_PATH : path));
            // login requests pass without a session check
            if (path != null && path.startsWith(LoginConfig.LOGIN_PATH)){
                out("OK: LOGIN REQUEST");
            } else {    		
	            if (!userValid(req)) {
		            out("user NOT logged in.");
	
		            // No status code is set, so a rejection reaches the client with the default
		            // status; clients have to inspect the Errors flag to detect it.
		            BaseResponse baseResponse = new BaseResponse();
		            baseResponse.Errors = true;
		            baseResponse.ErrorMessage = Translations.get("PLEASE_LOGIN");
		            response.setContentType("application/json");
		            PrintWriter writer = response.getWriter();
		            Gson gson = new Gson();
		            writer.println(gson.toJson(baseResponse));
		            return;
	            } else {
		            out("user logged in.");
	            }
            }
    	}        
        
        // Reached only when authentication is off, the path is the login path, or the session is
        // valid.
        chain.doFilter(request, response);
        return;
    }

    private boolean userValid(HttpServletRequest servletRequest) {
        Boolean result = false;

        // getSession() without an argument creates a session when none exists, so a caller who
        // never logged in gets a new empty session and fails the attribute test below.
        HttpSession session = servletRequest.getSession();
        if (session != null){
            out("userValid: sessionId = " + session.getId());       
            Object attribute = session.getAttribute(LoginConfig.SESSION_LOGIN_ATTRIBUTE_NAME);
            // The attribute must be exactly the String "YES". Logout stores "" in it, which fails
            // this comparison.
            result = attribute!=null
            		&& attribute instanceof String  
            		&& ((String)attribute).equals(LoginConfig.SESSION_LOGIN_ATTRIBUTE_VALUE);
        } else {
            out("userValid: session not found");
        }

        return result;
    }

    private void out(String text) {
        Logger.log(getClass().getSimpleName() + ": " + text);
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }
    
}
