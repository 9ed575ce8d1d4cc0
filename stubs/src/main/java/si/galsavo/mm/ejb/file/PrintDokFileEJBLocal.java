// Stand-in for the maker's PrintDokFileEJBLocal: saving, loading and unzipping print document files.
package si.galsavo.mm.ejb.file;

import javax.ejb.Local;

@Local
public interface PrintDokFileEJBLocal {
	void savePrintDokFile(Long id);

	boolean loadPrintDokFile(Long id);

	String unzipSavedfile(String user);
}
