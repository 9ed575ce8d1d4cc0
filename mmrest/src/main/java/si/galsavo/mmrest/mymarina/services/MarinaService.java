/*
 * Serves marina settings, active languages and translation texts as JSON lists, and forwards
 * contact-us enquiries to the contact EJB, all behind JWT security. Each endpoint logs its path
 * and delegates to a private builder or EJB call. Any exception is logged and answered with a bare
 * 500 and no body.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.contact.ContactEJBLocal;
import si.galsavo.mm.entities.Param;
import si.galsavo.mm.entities.PrevodData;
import si.galsavo.mm.entities.PrevodJeziki;
import si.galsavo.mm.entities.SNastavitve;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.utils.data.ContactData;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.LanguageData;
import si.galsavo.mmrest.mymarina.data.NameValueDataMyMarina;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("marina")
@JWTSecured
@Api(value = "marina")
@ApiImplicitParams(
		{ @ApiImplicitParam(name = "Authorization", value = "Access Token", required = true, allowEmptyValue = false, paramType = "header", dataTypeClass = String.class, example = "Bearer JWT") })
@SuppressWarnings("unused")
public class MarinaService {

	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private SettingsEJBLocal settingsEJB;
	
	@EJB
	private ContactEJBLocal contactEJB;
	
	public MarinaService() {
		//empty constructor
	}

	@GET
	@Path("/settings")
	@Produces(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get marina settings method", notes = "With this method you can get all marina settings available", response = NameValueDataMyMarina.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = NameValueDataMyMarina.class, responseContainer = "List"),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 500, message = "Internal server error", response = String.class) })
	public Response getSettings() {
		Logger.log("/settings");
		try {
			List<NameValueDataMyMarina> marinaSettings = getMarinaSettings();
			return Response.ok(marinaSettings).build();
		} catch (Exception e) {
			Logger.log(e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	// Each stored setting becomes a name/value pair keyed by the naziv part of its id. The home
	// currency from Param is appended under the fixed name DOMACAVALUTA, but only when a Param row
	// exists, so clients cannot count on that entry.
	private List<NameValueDataMyMarina> getMarinaSettings() {
		List<SNastavitve> settings = settingsEJB.getAllMarinaSettings();
		List<NameValueDataMyMarina> marinaSettings = settings.stream().map(s -> new NameValueDataMyMarina(s.getId().getNaziv(), s.getVrednost()))
				.collect(Collectors.toList());
		Param param = settingsEJB.getParam();
		if(Objects.nonNull(param)) {
			marinaSettings.add(new NameValueDataMyMarina("DOMACAVALUTA", param.getDomacavaluta()));
		}
		return marinaSettings;
	}
	
	@GET
	@Path("/languages")
	@Produces(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get available languages method", notes = "With this method you can get all marina languages available", response = NameValueDataMyMarina.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = LanguageData.class, responseContainer = "List"),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 500, message = "Internal server error", response = String.class) })
	public Response getLanguages() {
		Logger.log("/languages");
		try {
			List<LanguageData> marinaLanguages = getMarinaLanguages();
			return Response.ok(marinaLanguages).build();
		} catch (Exception e) {
			Logger.log(e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	private List<LanguageData> getMarinaLanguages() {
		// Only languages returned by the PrevodJeziki.getAllActive named query are listed; the
		// result list is sized to match.
		List<PrevodJeziki> prevodJeziki = em.createNamedQuery("PrevodJeziki.getAllActive", PrevodJeziki.class).getResultList();
		List<LanguageData> languages = new ArrayList<>(prevodJeziki.size());
		
		// The default language setting is read once, outside the loop, and compared with each
		// language's code.
		String defaultMarinaLanguage = settingsEJB.getMarinaMarinaStringSetting(SNastavitveNaziv.DEFAULT_MARINA_LANGUAGE);
		for (PrevodJeziki prevodJezik : prevodJeziki) {
			BaseLocaleID baseLocaleId = prevodJezik.getBaseLocaleId();
			// The code, language and country sent to the client all come from the entry's
			// BaseLocaleID, while the display name is its opis.
			LanguageData language = new LanguageData(prevodJezik.getOpis(), baseLocaleId.getCode(), baseLocaleId.getLanguage(), baseLocaleId.getCountry());
			// Codes are compared after trimming, so a padded code in the table still matches the
			// setting. Several languages could be flagged if their trimmed codes are equal, and
			// none if nothing matches.
			language.setDefaultLanguage(StringUtils.areTrimmedStrEql(prevodJezik.getKodaJezika(), defaultMarinaLanguage));
			languages.add(language);
		}
		
		return languages;
	}
	
	@GET
	@Path("/translations")
	@Produces(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get translations method", notes = "With this method you can get all marina translations available", response = NameValueDataMyMarina.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = NameValueDataMyMarina.class, responseContainer = "List"),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 500, message = "Internal server error", response = String.class) })
	public Response getTranslations(@QueryParam("localeCode") String localeCode) {
		Logger.log("/translations");
		try {
			List<NameValueDataMyMarina> translations = getTranslationsForLocale(localeCode);
			return Response.ok(translations).build();
		} catch (Exception e) {
			Logger.log(e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	// A blank or missing localeCode returns the master resources for every language. Otherwise the
	// code is mapped to a BaseLocaleID and the query filters on its old language code. If that
	// mapping yields null for an unknown code, the call throws and the endpoint answers 500.
	private List<NameValueDataMyMarina> getTranslationsForLocale(String localeCode) {
		List<PrevodData> translations;
		if(StringUtils.isNotBlank(localeCode)) {
			BaseLocaleID localeId = BaseLocaleID.getBaseLocaleFromCode(localeCode);
			translations = em.createNamedQuery("PrevodData.getMasterResourceByLanguage", PrevodData.class)
					.setParameter("kodaJezika", localeId.getOldLanguageCode()).getResultList();
		}else {
			translations = em.createNamedQuery("PrevodData.getAllMasterResource", PrevodData.class).getResultList();
		}
		// Each translation becomes a pair of its resource name and translated text; the order is
		// whatever the named query returns.
		return translations.stream().map(t -> new NameValueDataMyMarina(t.getName(), t.getTransltext())).collect(Collectors.toList());
	}
	
	@POST
	@Path("/contactUs")
	@Consumes(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@Produces(javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected contact us method", notes = "With this method you can send contact us enquiry", response = String.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = String.class),
			@ApiResponse(code = 400, message = "Bad request", response = String.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 500, message = "Internal server error", response = String.class) })
	public Response contactUs(ContactData contactData) {
		Logger.log("/contactUs");
		// The null check comes before logging, because contactData.toString() would otherwise
		// throw outside the try block.
		if(Objects.isNull(contactData)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		Logger.log(contactData.toString());
		try {
			// The enquiry is built and sent with the proxy from MyMarinaRest, and any failure in
			// that call becomes a 500 rather than a 400.
			contactEJB.createAndSentContactUsEmail(MyMarinaRest.getMarinaProxy(), contactData);
			return Response.status(Response.Status.OK).build();
		} catch (Exception e) {
			Logger.log(e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
}
