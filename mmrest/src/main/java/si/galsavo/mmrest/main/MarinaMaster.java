/*
 * Registers the REST application under the rest path and sets up Swagger documentation for it. The
 * constructor builds the Swagger configuration from properties with defaults. The container then
 * asks getClasses for the resources, the token filter and the Swagger listing classes it should
 * serve.
 */
package si.galsavo.mmrest.main;

import io.swagger.jaxrs.config.BeanConfig;
import io.swagger.jaxrs.listing.ApiListingResource;
import io.swagger.jaxrs.listing.SwaggerSerializers;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.ejb.EJB;
import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.EnvBean;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.util.ConfigUtils;
import si.galsavo.mmrest.alarms.AlarmQuery;
import si.galsavo.mmrest.auth.LoginResource;
import si.galsavo.mmrest.mades.services.AttachmentsService;
import si.galsavo.mmrest.mades.services.NavInvoiceService;
import si.galsavo.mmrest.mades.services.NavStatusService;
import si.galsavo.mmrest.mades.services.PlusMarineTagsService;
import si.galsavo.mmrest.mades.services.QualtricsService;
import si.galsavo.mmrest.mymarina.JWTRequestFilter;
import si.galsavo.mmrest.mymarina.services.AssistanceService;
import si.galsavo.mmrest.mymarina.services.BerthService;
import si.galsavo.mmrest.mymarina.services.BoatService;
import si.galsavo.mmrest.mymarina.services.CodelistService;
import si.galsavo.mmrest.mymarina.services.ContractService;
import si.galsavo.mmrest.mymarina.services.CustomerService;
import si.galsavo.mmrest.mymarina.services.FilesService;
import si.galsavo.mmrest.mymarina.services.InvoiceService;
import si.galsavo.mmrest.mymarina.services.MarinaService;
import si.galsavo.mmrest.mymarina.services.NotificationService;
import si.galsavo.mmrest.mymarina.services.SoaService;
import si.galsavo.mmrest.mymarina.services.UserService;
import si.galsavo.mmrest.payment.services.ApcopayService;
import si.galsavo.mmrest.payment.services.MerchantWarriorService;
import si.galsavo.mmrest.payment.services.RcbService;
import si.galsavo.mmrest.planiranje.ServisPlanRest;
import si.galsavo.mmrest.sifranti.MStomarViriRest;

@ApplicationPath("rest")
public class MarinaMaster extends Application {
	
	@EJB
	private SettingsEJBLocal settingsEJB;
	
	public MarinaMaster(){
		// Each setting falls back to its default when the property is absent, so by default the
		// docs point at localhost:8080 over http.
		String host = ConfigUtils.getProperty("swagger.host", "localhost");
		String port = ConfigUtils.getProperty("swagger.port", "8080");
		String http = ConfigUtils.getProperty("swagger.http", "http");
		
		BeanConfig beanConfig = new BeanConfig();
		beanConfig.setVersion(EnvBean.version);
		beanConfig.setSchemes(new String[] { http });
		beanConfig.setTitle("MyMarina API");
		// A null host gives localhost:18080, a blank host or 0 is used as is with no port, and any
		// other host gets the port appended; e.g. host myhost with port 9090 gives myhost:9090.
		if(Objects.isNull(host)){
			beanConfig.setHost("localhost:18080");
		} else if(StringUtils.isBlank(host) || host.equals("0")){
			beanConfig.setHost(host);
		} else {
			beanConfig.setHost(host + ":" + port);
		}
		beanConfig.setBasePath("/MarinaMasterRest/rest/");
		// Covers every subpackage of si.galsavo.mmrest, not only the classes registered below.
		beanConfig.setResourcePackage("si.galsavo.mmrest");
		// Enabling scan starts the Swagger scan with the settings made above, so this has to stay
		// the last call.
		beanConfig.setScan(true);
	}
	
	@Override
	public Set<Class<?>> getClasses() {
		// A new set is built on each call, and a class left out of it is not served by this
		// application.
		Set<Class<?>> s = new HashSet<Class<?>>();
		s.add(AlarmQuery.class);
		s.add(MStomarViriRest.class);
		s.add(ServisPlanRest.class);
		s.add(MarinaRest.class);
		s.add(LoginResource.class);
		s.add(MarinaService.class);
		s.add(UserService.class);
		s.add(CustomerService.class);

		//MYMARINA
		s.add(JWTRequestFilter.class);
		s.add(BoatService.class);
		s.add(NotificationService.class);
		s.add(NavStatusService.class);
		s.add(NavInvoiceService.class);
		s.add(FilesService.class);
		s.add(AssistanceService.class);
		s.add(QualtricsService.class);
		s.add(RcbService.class);
		s.add(ApcopayService.class);
		s.add(MerchantWarriorService.class);
		s.add(AttachmentsService.class);
		s.add(PlusMarineTagsService.class);
		s.add(InvoiceService.class);
		s.add(BerthService.class);
		s.add(ContractService.class);
		s.add(SoaService.class);
		s.add(CodelistService.class);

		//SWAGGER
		s.add(ApiListingResource.class);
		s.add(SwaggerSerializers.class);
		return s;
	}

}
