// Stand-in for the maker's CrystalObjectType: kinds of report parameter fields.
package si.galsavo.mm.enums;

public enum CrystalObjectType {
	SQL_PARAMETER
}
