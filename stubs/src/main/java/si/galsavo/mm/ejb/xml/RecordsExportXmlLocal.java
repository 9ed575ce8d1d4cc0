// Stand-in for the maker's RecordsExportXmlLocal: local view of the EOL client and ledger record XML exports.
package si.galsavo.mm.ejb.xml;

import java.util.Date;

import javax.ejb.Local;

@Local
public interface RecordsExportXmlLocal {
	String genEolClientsXml(Date dateFrom);

	String genEolRecordsXml(Date from, Date to, String location);

	String genEolDpmRecordsXml(Date from, Date to, String location);
}
