// Stand-in for the maker's AppVersion: the kind of client of a request.
package si.galsavo.mm.enums;

public enum AppVersion {
	PC, MOBILE
}
