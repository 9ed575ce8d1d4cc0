// Stand-in for the maker's SNastavitveSekcija: setting sections; a setting row's section is the constant's name.
package si.galsavo.mm.enums;

public enum SNastavitveSekcija {
	SKLADISCE
}
