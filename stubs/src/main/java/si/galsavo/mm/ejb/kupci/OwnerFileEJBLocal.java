// Stand-in for the maker's OwnerFileEJBLocal: stores a customer's files.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Local;

import si.galsavo.mm.entities.DatotekeKupcev;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface OwnerFileEJBLocal {
	void insertDatotekeKupcev(MarinaProxy proxy, DatotekeKupcev file);
}
