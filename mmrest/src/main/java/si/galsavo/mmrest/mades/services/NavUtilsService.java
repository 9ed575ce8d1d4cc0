/*
 * Supplies the defaults and code translations used when the outside system's data is turned into
 * local records. Codes sent by that system, such as customer codes, location profit centres and
 * work order numbers, are resolved through named queries. When nothing matches, most lookups fall
 * back to a fixed id of 1 or to a setting. Several fallbacks read the Nuser row keyed by the fixed
 * user name NAV, so that row's fields act as shared configuration.
 */
package si.galsavo.mmrest.mades.services;

import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.MDeNa;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.entities.Nuser;
import si.galsavo.mm.entities.SLokacije;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.enums.SNastavitveSekcija;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
@LocalBean
public class NavUtilsService {

    @PersistenceContext
    private EntityManager em;
    
    @EJB
    private SettingsEJBLocal settingsEJB;
    @EJB
    private UtilsEJBLocal utilsEJB;

    /**
     * Builds a context for settings lookups under the NAV user name, with the British English
     * locale and the MOBILE app version; getNavSupplyer uses it to read the default supplier.
     */
    public MarinaProxy getNavMarinaProxy() {
        return new MarinaProxy(getUsername(), BaseLocaleID.en_GB.getLocale(), ActSfapp.fromString("X"), AppVersion.MOBILE);
    }

    public String getUsername() {
        return "NAV";
    }

    /**
     * Unlike the other lookups this one has no default: a code that matches no customer throws
     * IrmException.
     */
    public Kupci getKupecFromNavCustomerCode(String navCustomer) throws IrmException {
        Kupci kupec = QueryUtils.getSingleResultOrNull(em.createNamedQuery("Kupci.getByIntCode", Kupci.class).setParameter("intCode", navCustomer));
        if(Objects.nonNull(kupec)) {
            return kupec;
        } else {
            throw new IrmException("Customer " + navCustomer + " not found!");
        }
    }

    /**
     * Returns 1 only when the NAV user row is missing; if the row exists, its own value is
     * returned even when that value is null.
     */
    public Integer getNavBlagajna() {
        Nuser user = utilsEJB.findEntity(Nuser.class, getUsername());
        if(Objects.nonNull(user)) {
            return user.getnBlagajne();
        }
        return 1;
    }

    public String getCurrency() {
        return settingsEJB.getHomeCurrency(false);
    }

    public Long getLocation() {
        // Takes the first active location the query returns, or 1 when there is none.
        Nnlocation l = QueryUtils.getFirstResultOrNull(em.createNamedQuery("Nnlocation.getAllActive", Nnlocation.class));
        if(Objects.nonNull(l)) {
            return l.getId();
        }
        return 1L;
    }
    
    public Long getLocationFromNavCode(String navLocationCode) throws IrmException {
        Nnlocation l = null;
        
        // A blank code skips the query, so "" or null gives the same 1 as an unmatched profit
        // centre.
        if(StringUtils.isNotBlank(navLocationCode)) {
            l = QueryUtils.getFirstResultOrNull(em.createNamedQuery("Nnlocation.getAllActiveByProfitCenter", Nnlocation.class).setParameter("profitCenter", navLocationCode));
        }
        if(Objects.nonNull(l)) {
            return l.getId();
        }
        return 1L;
    }

    public String getWarehouseFromLocation(Long nnLocationId) throws IrmException {
        SLokacije wh = QueryUtils.getFirstResultOrNull(em.createNamedQuery("SLokacije.getAllByNnlocationId", SLokacije.class).setParameter("nnlocationId", nnLocationId));
        if(Objects.nonNull(wh)) {
            return wh.getIdLokacija();
        }
        // When the location has no warehouse, the NAV user's current warehouse is used; the call
        // throws only when both are missing.
        Nuser user = utilsEJB.findEntity(Nuser.class, "NAV");
        if(Objects.nonNull(user) && Objects.nonNull(user.getCurrentWarehouseId())) {
            return user.getCurrentWarehouseId();
        } else {
            throw new IrmException("Warehouse not found (LocationId = " + nnLocationId.toString() + ")!");
        }
    }

    public Long getFirma(Long idLocation) {
        // A null location is treated as location 1, and a location that is not found yields
        // company 1.
        if(Objects.isNull(idLocation)) {
            idLocation = 1L;
        }
        Nnlocation nnl = utilsEJB.findEntity(Nnlocation.class, idLocation);
        if(Objects.nonNull(nnl)) {
            return nnl.getNnfirmaId();
        }
        return 1L;
    }

    public Long getNavWorkOrder(String workOrder) {
        MDeNa dena = null;
        
        if(StringUtils.isNotBlank(workOrder)) {
            dena = QueryUtils.getFirstResultOrNull(em.createNamedQuery("MDeNa.getAllByStevilka", MDeNa.class).setParameter("stevilka", workOrder));
        }
        if(Objects.nonNull(dena)) {
            return dena.getIdDn();
        }
        // Unlike the location lookups, a missing work order gives null rather than a default id.
        return null;
    }

    public Long getNavSupplyer(String navCustomer) {
        try{
            // A customer code that matches nothing makes this lookup throw, so the catch below is
            // the path that returns the default supplier setting from the SKLADISCE section; any
            // other failure in the lookup ends there too.
            Kupci kupec = getKupecFromNavCustomerCode(navCustomer);
            if(Objects.nonNull(kupec)) {
                return kupec.getId();
            }
            return settingsEJB.getMarinaLongSetting(getNavMarinaProxy(), SNastavitveSekcija.SKLADISCE, SNastavitveNaziv.DEFAULT_SUPPLIER, true);    
        } catch (Exception e) {
            return settingsEJB.getMarinaLongSetting(getNavMarinaProxy(), SNastavitveSekcija.SKLADISCE, SNastavitveNaziv.DEFAULT_SUPPLIER, true);
        }
    }
}
