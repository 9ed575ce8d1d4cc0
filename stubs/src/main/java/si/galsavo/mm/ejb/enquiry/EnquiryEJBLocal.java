// Stand-in for the maker's EnquiryEJBLocal: a customer's enquiry.
package si.galsavo.mm.ejb.enquiry;

import javax.ejb.Local;

import si.galsavo.mm.entities.Enquiry;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface EnquiryEJBLocal {
	Enquiry getEnquiryByIdKupca(Long idKupca);

	void insertOrUpdateEnquiry(MarinaProxy proxy, Enquiry enquiry);
}
