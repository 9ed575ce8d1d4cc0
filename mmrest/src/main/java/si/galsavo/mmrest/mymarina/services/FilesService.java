/*
 * Exposes REST endpoints that attach uploaded files to a customer or a boat, list those files, and
 * return a single file either as JSON with Base64 content or as a raw octet stream. Both upload
 * endpoints check the target entity, read the first multipart part named "file" into memory, and
 * pass everything to saveFileToCustomerOrBoat, which builds a DatotekePlovil or DatotekeKupcev row
 * and hands it to the vessel or owner file EJB. The read endpoints look up rows by id through
 * UtilsEJBLocal or named queries on the EntityManager, and accept a file only if its owner id
 * matches the id in the request. Whenever both boatId and customerId are supplied, the boat path
 * is tried first.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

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
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.SecurityContext;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.jboss.resteasy.annotations.providers.multipart.MultipartForm;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

import si.galsavo.common.data.FileByteData;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.ejb.kupci.OwnerFileEJBLocal;
import si.galsavo.mm.ejb.plovila.VesselFileEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.DatotekeKupcev;
import si.galsavo.mm.entities.DatotekePlovil;
import si.galsavo.mm.entities.Kupci;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.entities.VDatotekeKupcev;
import si.galsavo.mm.entities.VDatotekePlovil;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.FilesData;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("files")
@JWTSecured
@Api(value = "files")
@ApiImplicitParams({
	// The Authorization header is declared once at class level, so the generated API docs show it
	// as required on every operation.
	@ApiImplicitParam(name = "Authorization", value = "Access Token", 
	required = true, allowEmptyValue = false, paramType = "header", 
	dataTypeClass = String.class, example = "Bearer JWT")
})
public class FilesService {

	@Context 
	SecurityContext securityContext;
	// Used only by listFiles to run the named portal queries; single-row lookups go through
	// utilsEJB instead.
	@PersistenceContext
	private EntityManager em;
	// Supplies entity lookup by primary key and the database's current time, which is used for
	// creation and change timestamps.
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private VesselFileEJBLocal vesselFileEJB;
	@EJB
	private OwnerFileEJBLocal ownerFileEJB;
	
	@POST
    @Path("/uploadcustomer")
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected upload file post method for customer", 
	notes = "With this method you can post single file to a customer", 
	response = String.class)
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = String.class),
		@ApiResponse(code = 400, message = "Bad request", response = String.class),
		@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
		@ApiResponse(code = 404, message = "Not found", response = String.class),
		@ApiResponse(code = 406, message = "Not acceptable", response = String.class)
	})
	public Response uploadCustomerFile(@MultipartForm MultipartFormDataInput form,
			@ApiParam(required = true) @QueryParam("filename") String filename,
			@ApiParam(required = true, allowableValues = "OTH, CON, SIG, WOD, SED, POR", 
			value = "Type of attached document (CON contract, SIG signature, WOD work order document, SED service document, POR portrait, OTH other)") @QueryParam("type") String type,
			@ApiParam(required = false, value = "Description of uploaded file") @QueryParam("comment") String comment,
			@ApiParam(required = true) @QueryParam("customerId") Long customerId) throws IOException {
		
		// Validation failures here return 400 before the multipart body is read, so a bad id never
		// costs a full read of the upload.
		if(Objects.isNull(customerId)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		// The helper looks the customer up again and throws IrmException if it is missing; this
		// earlier check is what sends 400 rather than 406 for an unknown customer.
		Kupci kupec = utilsEJB.findEntity(Kupci.class, customerId);
		if(Objects.isNull(kupec)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		
		// The form must contain a part named "file"; only its first entry is read, and the whole
		// body is buffered into a byte array. An IOException during the read propagates out of the
		// method instead of being mapped to a status.
		byte[] file = IOUtils.toByteArray(form.getFormDataMap().get("file").get(0).getBody(InputStream.class, null));
		
		// Passing a null boatId makes the helper take the customer branch, which is the only
		// branch that stores the type parameter.
		try {
			saveFileToCustomerOrBoat(customerId, null, type, comment, filename, file);
		} catch(IrmException e) {
			// IrmException from the save maps to 406, any other exception to 400, and the body is
			// empty in both cases.
			return Response.status(Response.Status.NOT_ACCEPTABLE).build();
		} catch(Exception e) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}


		return Response.status(Response.Status.OK).build();
	}

	@POST
    @Path("/uploadboat")
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected upload file post method for boat", 
	notes = "With this method you can post single file to a boat", 
	response = String.class)
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = String.class),
		@ApiResponse(code = 400, message = "Bad request", response = String.class),
		@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
		@ApiResponse(code = 404, message = "Not found", response = String.class),
		@ApiResponse(code = 406, message = "Not acceptable", response = String.class)
	})
	public Response uploadBoatFile(@MultipartForm MultipartFormDataInput form,
			@ApiParam(required = true) @QueryParam("filename") String filename,
			@ApiParam(required = false, value = "Description of uploaded file") @QueryParam("comment") String comment,
			@ApiParam(required = true) @QueryParam("boatId") Long boatId) throws IOException {
		
		// Mirrors uploadCustomerFile, except that no type parameter exists, because boat file rows
		// have no field for one.
		if(Objects.isNull(boatId)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		Plovila plovilo = utilsEJB.findEntity(Plovila.class, boatId);
		if(Objects.isNull(plovilo)) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
		
		byte[] file = IOUtils.toByteArray(form.getFormDataMap().get("file").get(0).getBody(InputStream.class, null));
		
		try {
			// A non-null boatId makes the helper take the boat branch, so the null customerId and
			// type have no effect here.
			saveFileToCustomerOrBoat(null, boatId, null, comment, filename, file);
		} catch(IrmException e) {
			return Response.status(Response.Status.NOT_ACCEPTABLE).build();
		} catch(Exception e) {
			return Response.status(Response.Status.BAD_REQUEST).build();
		}


		return Response.status(Response.Status.OK).build();
	}

	
	@GET
    @Path("/file")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected download file method for customer or boat files", 
	notes = "With this method you can get single file from a customer or boat files list", 
	response = FilesData.class)
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = FilesData.class),
		@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
		@ApiResponse(code = 404, message = "Not found", response = String.class)
	})
	public Response downloadFileObject(@ApiParam(required = true, value = "fileId from list of files") @QueryParam("fileId") Long fileId,
			@ApiParam(required = false, value = "CustomerId from list of files ") @QueryParam("customerId") Long customerId,
			@ApiParam(required = false, value = "BoatId from list of files") @QueryParam("boatId") Long boatId) {
		
		// Returns 404 rather than 400 for missing ids, so the client cannot tell a malformed
		// request from a file that does not exist.
		if(Objects.isNull(fileId) || (Objects.isNull(customerId) && Objects.isNull(boatId))) {
			return Response.status(Response.Status.NOT_FOUND).build();
		}
		// Marks whether a branch filled the response. The customer branch runs only while it is
		// false, which in practice means only when boatId is null, since the boat branch either
		// returns or sets it.
		boolean found = false;
		
		FilesData file = new FilesData();
		
		if(Objects.nonNull(boatId)) {
			VDatotekePlovil dp = utilsEJB.findEntity(VDatotekePlovil.class, fileId);
			// getId on the boat file view holds the boat id, the same field
			// saveFileToCustomerOrBoat fills with setId(boatId). A file that exists but belongs to
			// another boat therefore returns 404 as well.
			if(Objects.isNull(dp) || !boatId.equals(dp.getId())) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}
			
			file.setBoatId(boatId);
			// customerId is echoed from the request unchecked; it is not compared to the boat's
			// owner.
			file.setCustomerId(customerId);
			file.setFileId(dp.getIdDatotekePlovil());
			file.setFileName(dp.getDatoteka());
			// Boat files always report type "OTH", the same constant listFiles uses.
			file.setType("OTH");
			file.setComment(dp.getKomentar());
			file.setCreated(dp.getDatumKreiranja());
			// The content type is guessed from a dummy name made of a dot and the stored
			// extension. If the JDK has no mapping, Objects.toString falls back to "application/"
			// plus the lower-cased extension, so a stored "XYZ" yields "application/xyz".
			file.setContentType(Objects.toString(URLConnection.guessContentTypeFromName("." + dp.getTip()), "application/" + dp.getTip().toLowerCase()));			
			
			// A null document column gives null Base64 content, while the metadata is still
			// returned with status 200.
			FileByteData data = Objects.isNull(dp.getDokument()) ? null : dp.getFileData();
			String fileString = Objects.isNull(data) ? null : Base64.getEncoder().encodeToString(data.getFileData());
			// Logs only the length of the encoded content, or 0 when there is none, never the
			// content itself.
			System.out.println(new StringBuilder("Base64: ").append(Objects.isNull(fileString) ? 0 : fileString.length()).append(" chars").toString());
			file.setBase64Content(fileString);
			found = true;
		}
		if(Objects.nonNull(customerId) && !found) {
			VDatotekeKupcev dk = utilsEJB.findEntity(VDatotekeKupcev.class, fileId);
			// Owner check for customer files: the row's customer id must equal the requested one,
			// or the response is 404.
			if(Objects.isNull(dk) || !customerId.equals(dk.getIdKupca())) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}
			
			file.setCustomerId(customerId);
			file.setFileId(dk.getIdDatotekeKupcev());
			file.setFileName(dk.getImeDatoteke());
			file.setType(dk.getVrsta());
			file.setComment(dk.getKomentar());
			file.setCreated(dk.getDatumKreiranja());
			file.setContentType(Objects.toString(URLConnection.guessContentTypeFromName("." + dk.getKoncnica()), "application/" + dk.getKoncnica().toLowerCase()));		

			FileByteData data = Objects.isNull(dk.getDatoteka()) ? null : dk.getFileData();
			String fileString = Objects.isNull(data) ? null : Base64.getEncoder().encodeToString(data.getFileData());
			System.out.println(new StringBuilder("Base64: ").append(Objects.isNull(fileString) ? 0 : fileString.length()).append(" chars").toString());
			file.setBase64Content(fileString);
			
			found = true;
		}
		
		// Reached only in the unexpected case where neither branch ran, given the guard at the
		// top.
		if(!found) {
			return Response.status(Response.Status.NOT_FOUND).build();
		}

		return Response.ok(file).build();
	}
	
	@GET
    @Path("/download")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	@ApiOperation(value = "Protected download file method for customer or boat files", 
	notes = "With this method you can get single file from a customer or boat files list", 
	response = Object.class)
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = Object.class),
		@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
		@ApiResponse(code = 404, message = "Not found", response = String.class)
	})
	public Response downloadFile(@ApiParam(required = true, value = "fileId from list of files") @QueryParam("fileId") Long fileId,
			@ApiParam(required = false, value = "CustomerId from list of files ") @QueryParam("customerId") Long customerId,
			@ApiParam(required = false, value = "BoatId from list of files") @QueryParam("boatId") Long boatId) {
		
		// Reads the entity tables rather than the V-prefixed views used by downloadFileObject and
		// returns the bytes directly, with no Base64 step.
		byte[] fileData = null;
		String file = null;
		
		if(Objects.isNull(fileId) || (Objects.isNull(customerId) && Objects.isNull(boatId))) {
			return Response.status(Response.Status.NOT_FOUND).build();
		}

		// The boat path takes precedence, as in downloadFileObject, so customerId is ignored
		// whenever boatId is present.
		if(Objects.nonNull(boatId)) {
			DatotekePlovil dp = utilsEJB.findEntity(DatotekePlovil.class, fileId);
			if(Objects.isNull(dp) || !boatId.equals(dp.getId())) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}
			
			// Boat files keep their bytes in the document column, while customer files reach them
			// through getFileData on the next branch.
			fileData = dp.getDokument();
			file = dp.getDatoteka();
			
		} else if(Objects.nonNull(customerId)) {
			DatotekeKupcev dk = utilsEJB.findEntity(DatotekeKupcev.class, fileId);
			if(Objects.isNull(dk) || !customerId.equals(dk.getIdKupca())) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}

			fileData = dk.getFileData().getFileData();
			file = dk.getImeDatoteke();
			
		} else {
			return Response.status(Response.Status.NOT_FOUND).build();
		}

		ResponseBuilder response = Response.ok(fileData);
	    // The stored file name goes into the header as is, so the client saves the download under
	    // the name given at upload.
	    response.header("Content-Disposition", new StringBuilder("attachment;filename=").append(file).toString());

		return response.build();
	}
	
	@GET
    @Path("/list")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get list method for customer or boat files", 
	notes = "With this method you can get files lust for a customer files or boat files", 
	response = FilesData.class)
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = FilesData.class, responseContainer = "List"),
		@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
		@ApiResponse(code = 404, message = "Not found", response = String.class)
	})
	public Response listFiles(@ApiParam(required = false, value = "CustomerId to get valid files list") @QueryParam("customerId") Long customerId,
			@ApiParam(required = false, value = "BoatId to get valid files list") @QueryParam("boatId") Long boatId) {

		// If neither id is given, both blocks are skipped and the response is 200 with an empty
		// list, not 404.
		List<FilesData> listFiles = new ArrayList<>();
		
		if(Objects.nonNull(boatId)) {

			// The named query selects the boat's files that qualify for the portal; only the
			// extension filter below is applied in this class.
			List<DatotekePlovil> dpList = em.createNamedQuery("DatotekePlovil.getAllByIdPlovilaAndActiveForPortal", DatotekePlovil.class)
					.setParameter("vesselId", boatId)
					.getResultList();
			
			for(DatotekePlovil dp : dpList) {
				
				// Files that are not PDF, BMP, JPG or PNG are skipped, so a stored upload with
				// another extension never appears in this list.
				if(filterDatotekaType(dp.getTip())) {
					
					FilesData file = new FilesData();
					
					file.setBoatId(boatId);
					file.setFileId(dp.getIdDatotekePlovil());
					file.setFileName(dp.getDatoteka());
					file.setType("OTH");
					file.setComment(dp.getKomentar());
					file.setCreated(dp.getDatumKreiranja());
	
					listFiles.add(file);
				}
			}
		} 
		
		// If both ids are given, customer files are appended after the boat files, and each entry
		// carries only the id it was fetched by.
		if(Objects.nonNull(customerId)) {

			List<DatotekeKupcev> dkList = em.createNamedQuery("DatotekeKupcev.getAllByIdKupcaForPortal", DatotekeKupcev.class)
					.setParameter("idKupca", customerId)
					.getResultList();
			
			for(DatotekeKupcev dk : dkList) {
				
				if(filterDatotekaType(dk.getKoncnica())) {
					
					FilesData file = new FilesData();
					
					file.setCustomerId(customerId);
					file.setFileId(dk.getIdDatotekeKupcev());
					file.setFileName(dk.getImeDatoteke());
					file.setType(dk.getVrsta());
					file.setComment(dk.getKomentar());
					file.setCreated(dk.getDatumKreiranja());
					
					listFiles.add(file);
				}
			}

		}
		return Response.ok(listFiles).build();
	}
	
	// The check is case-insensitive because the extension is upper-cased first: "jpg" passes,
	// while "jpeg" and a null extension (made empty) do not.
	private boolean filterDatotekaType(String koncnica) {
		String ext = StringUtils.emptyIfNull(koncnica).toUpperCase();
		
		if(ext.equals("PDF") || ext.equals("BMP") || ext.equals("JPG") || ext.equals("PNG")) {
			return true;
		}
		return false;
	}
	
	// Always returns true or throws, and boatId wins when both ids are set. Any exception thrown
	// by the insert EJBs reaches the caller unchanged.
	private boolean saveFileToCustomerOrBoat(Long customerId, Long boatId, String type, String comment, String filename, byte[] file) throws IrmException {
		
		if(Objects.nonNull(boatId)) {
			Plovila plovilo = utilsEJB.findEntity(Plovila.class, boatId);
			if(!Objects.nonNull(plovilo)) {
				throw new IrmException("Boat not found!");
			}
			// Overwrites the customerId parameter with the boat owner's id. Nothing after this
			// point in the boat branch reads it.
			customerId = plovilo.getIdLastnika();
			
			DatotekePlovil dp = new DatotekePlovil();
			
			dp.setDatoteka(filename);
			dp.setDokument(file);
			// The boat id is stored in the row's id field; the ownership checks in the download
			// methods compare against this value.
			dp.setId(boatId);

			// Both the creating and the changing user are the current REST user, since a new row
			// has never been changed.
			dp.setUserKreiranja(MyMarinaRest.getUsername());
			dp.setUserSpremembe(MyMarinaRest.getUsername());
			
			// The database clock is read twice, so creation and change times can differ slightly.
			dp.setDatumKreiranja(utilsEJB.getCurrentDBLocalDateTime());
			dp.setDatumSpremembe(utilsEJB.getCurrentDBLocalDateTime());
			
			// FilenameUtils takes the text after the last dot, so "scan.v2.PDF" stores "PDF", and
			// a name without a dot stores an empty extension.
			dp.setTip(FilenameUtils.getExtension(filename));
			dp.setKomentar(comment);
			
			// Every boat file created here is marked with document type "UP".
			dp.setDocumenttype("UP");
			
			vesselFileEJB.insertDatotekePlovil(MyMarinaRest.getMarinaProxy(), dp);

		} else if(Objects.nonNull(customerId)) {
			Kupci kupec = utilsEJB.findEntity(Kupci.class, customerId);
			if(!Objects.nonNull(kupec)) {
				throw new IrmException("Customer not found!");
			}
			
			DatotekeKupcev dk = new DatotekeKupcev();

			dk.setImeDatoteke(filename);
			// The stored extension is what filterDatotekaType later checks, so a customer upload
			// named without a listed extension is saved but never listed.
			dk.setKoncnica(FilenameUtils.getExtension(filename));
			dk.setDatoteka(file);
			dk.setIdKupca(customerId);
			
			dk.setUserKreiranja(MyMarinaRest.getUsername());
			dk.setUserSpremembe(MyMarinaRest.getUsername());
			
			dk.setDatumKreiranja(utilsEJB.getCurrentDBLocalDateTime());
			dk.setDatumSpremembe(utilsEJB.getCurrentDBLocalDateTime());
			
			dk.setVrsta(type);
			dk.setKomentar(comment);

			ownerFileEJB.insertDatotekeKupcev(MyMarinaRest.getMarinaProxy(), dk);
		} else {
			// Reached only if both ids are null; both public callers always pass a non-null id
			// here.
			throw new IrmException("Customer or boat not found!");
		}
		
		
		return true;
	}
	
}
