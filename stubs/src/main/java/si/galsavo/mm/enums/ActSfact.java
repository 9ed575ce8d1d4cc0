// Stand-in for the maker's ActSfact: actions written to the login event log.
package si.galsavo.mm.enums;

public enum ActSfact {
	LOGIN, WRONG_LOGIN
}
