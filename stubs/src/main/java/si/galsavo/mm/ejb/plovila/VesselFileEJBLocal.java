// Stand-in for the maker's VesselFileEJBLocal: stores a vessel's file.
package si.galsavo.mm.ejb.plovila;

import javax.ejb.Local;

import si.galsavo.mm.entities.DatotekePlovil;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface VesselFileEJBLocal {

	void insertDatotekePlovil(MarinaProxy proxy, DatotekePlovil file);
}
