// Stand-in for the maker's ReportIdType: what a stored report's reference id points to.
package si.galsavo.mm.enums;

public enum ReportIdType {
	UNKNOWN
}
