/*
 * Constants shared by AuthFilter and LoginResource: the "/user/login/" prefix of the login URL and
 * the session attribute name and value that mark a logged-in session.
 */
package si.galsavo.mmrest.auth;

public class LoginConfig {
    public static final String LOGIN_RESOURCE_BASE_PATH = "/user";
    public static final String LOGIN_RESOURCE_RELATIVE_PATH = "/login/";
    public static final String LOGIN_PATH = LOGIN_RESOURCE_BASE_PATH + LOGIN_RESOURCE_RELATIVE_PATH;    
    
    public static final String SESSION_LOGIN_ATTRIBUTE_NAME = "LoggedIn";
    public static final String SESSION_LOGIN_ATTRIBUTE_VALUE = "YES"; 
}
