// Stand-in for the maker's InvoiceExportEJBLocal: the export text of the invoices of a period.
package si.galsavo.mm.ejb.saldkont;

import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface InvoiceExportEJBLocal {

	String generateExportStringForInvoices(MarinaProxy proxy, Date from, Date to);
}
