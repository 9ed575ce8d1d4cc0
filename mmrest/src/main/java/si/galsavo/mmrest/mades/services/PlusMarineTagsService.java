/*
 * Receives readings that a PlusMarine fob reader posts as JSON and answers either with an empty
 * 200 or with data to write back to the fob. Each flag-0 reading is stored as the IN
 * device-data-exchange record for the reader's pcName and compared with the OUT record for the
 * same pcName. An OUT record flagged for writing but not yet sent is turned into a write-back
 * payload and marked sent. One already sent is confirmed once a later reading shows the fob holds
 * the OUT credit. The raw request and each write-back payload are also saved as JSON files in the
 * deployments path.
 */
package si.galsavo.mmrest.mades.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import si.galsavo.common.enums.BaseLocaleID;
import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.FileUtils;
import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.SettingsEJBLocal;
import si.galsavo.mm.ejb.util.PlusMarineTagReaderEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.DeviceDataExchange;
import si.galsavo.mm.entities.DeviceDataExchange.DirectionType;
import si.galsavo.mm.entities.NcardReader.DeviceType;
import si.galsavo.mm.enums.ActSfapp;
import si.galsavo.mm.enums.AppVersion;
import si.galsavo.mm.plusmarine.data.PlusMarineRequest;
import si.galsavo.mm.plusmarine.data.PlusMarineResponse;
import si.galsavo.mm.util.ConfigUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.payment.utils.StringUtils;

@Stateless
@Path("plusmarine")
@Api(value = "plusmarine")
public class PlusMarineTagsService {

	@PersistenceContext
	private EntityManager em;
	@EJB
	private UtilsEJBLocal utilsEJB;
	@EJB
	private SettingsEJBLocal settingsEJB;
	@EJB
	private PlusMarineTagReaderEJBLocal tagReaderEJB;

	/**
	 * Counts requests that parsed successfully; the running value is appended in brackets to each
	 * reading's log line.
	 */
	private long hitCounter = 0;

	/**
	 * Set on entry to the endpoint and cleared in its finally block, so every return path resets
	 * it.
	 */
	private boolean isProcessing;

	/**
	 * Status codes: 406 when the fob key system is unavailable or the flag is neither 0 nor 1; 400
	 * for JSON that does not parse, a missing pcName or any exception while handling flag 0;
	 * otherwise 200, with a body only when a write-back payload exists.
	 */
	@POST
	@Path("batchreader")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected post PlusMarine tag reading service", notes = "With this method you can post plus marine tag data to MM", response = PlusMarineResponse.class)
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = PlusMarineResponse.class),
			@ApiResponse(code = 400, message = "Bad request", response = String.class),
			@ApiResponse(code = 401, message = "Unauthorized", response = String.class),
			@ApiResponse(code = 404, message = "Not found", response = String.class) })
	public Response postPlusMarineBatchReader(String jsonRequest, @Context HttpHeaders headers) {
		try {
			isProcessing = true;
			if(!tagReaderEJB.isPlusMarineFobKeySystemAvailable()){
				return Response.status(Status.NOT_ACCEPTABLE).build();
			}
			try{
				// The raw request is saved before parsing, so malformed input is kept as well; a
				// write failure is only logged and the request carries on.
				FileUtils.writeStringToFile(jsonRequest, "PlusMarineIn.json", ConfigUtils.getDeploymentsPath());
			} catch (Exception e){
				Logger.log("saveMarinePlusJson error: " + e.getMessage());
			}
			PlusMarineResponse readerData = (PlusMarineResponse) utilsEJB.getObjectFromJson(jsonRequest, PlusMarineResponse.class);
			if(Objects.isNull(readerData)){
				return Response.status(Status.BAD_REQUEST).build();
			}
			
			
			hitCounter += 1;
			Logger.log("postMarinePlusAttachment " + readerData.getPcName() 
							+ " serialnr=" + readerData.getSerialNumber()
							+ " credit=" + readerData.getCreditoRes()
							+ " readingid=" + readerData.getContatore()
							+ "(" + hitCounter + ")" );
			PlusMarineRequest writeReaderData = null;
			if (Objects.isNull(readerData) || Objects.isNull(readerData.getPcName())) {
				return Response.status(Status.BAD_REQUEST).build();
			}

			// Flag 1 is acknowledged with an empty 200 and nothing is stored; only flag-0 readings
			// touch the exchange records.
			if (Objects.nonNull(readerData) && Objects.nonNull(readerData.getFlag()) && readerData.getFlag().equals(1)) {
				return Response.status(Status.OK).build();
			}
			else if (Objects.nonNull(readerData) && Objects.nonNull(readerData.getFlag()) && readerData.getFlag().equals(0)) {
				try {
					// The IN record is filled first because both the write-back match and the
					// credit comparison read its serial number and credit.
					final DeviceDataExchange tagReader = getDeviceDataExchangeFromPlusMarineData(readerData);
					final DeviceDataExchange tagWriter = tagReaderEJB.getDeviceDataExchange(DeviceType.PLUSMARINE, readerData.getPcName(),DirectionType.OUT);
					// With write YES and sent not YES, the OUT data still has to be sent to the
					// fob.
					if (shouldWeWriteDataToFob(tagWriter)) {
						writeReaderData = getPlusMarineResponseIfThereIsSomethingToWriteBack(readerData, tagReader);
						if (Objects.nonNull(writeReaderData)) {
							saveMarinePlusJson( "PlusMarineOut.json" , writeReaderData);
							return Response.status(Status.OK).entity(writeReaderData).build();
						}
						return Response.status(Status.OK).build();
					}
					else if (shouldWeReceiveConfirmationForFob(tagWriter)) {
						// Matching credits, for example OUT credit 50 and reader credit 50, mean
						// the write landed. On a mismatch the OUT record stays sent and
						// unconfirmed, so the next reading is checked again.
						if (isDataWritenOkToFob(tagReader, tagWriter)) {					
							// The steps run in this order: confirm the exchange, mark the linked
							// invoice as sent to the fob key, then complete the exchange.
							tagReaderEJB.confirmDeviceDataExchangeInNewTransaction(tagWriter.getDataExchangeId());
							tagReaderEJB.setInvoiceAsSentToFobKey(getMarinaProxy(), tagWriter.getIdSaldkont());
							tagReaderEJB.completeDeviceDataExchangeInNewTransaction(tagWriter.getDataExchangeId());
							
							return Response.status(Status.OK).build();
						}
						else {
							return Response.status(Status.OK).build();
						}
					}
					else {
						return Response.status(Status.OK).build();
					}
				}
				catch (Exception e) {
					Logger.log(e.getMessage());
					return Response.status(Status.BAD_REQUEST).build();
				}
			}

			return Response.status(Status.NOT_ACCEPTABLE).build();
		}
		finally {
			isProcessing = false;
		}
	}
	
	/**
	 * Builds the system-user context (en_GB locale, PC app version) that is passed when an invoice
	 * is marked as sent after a confirmed write.
	 */
	public MarinaProxy getMarinaProxy() {
		return new MarinaProxy("SYSTEM", BaseLocaleID.en_GB.getLocale(), ActSfapp.fromString("S"), AppVersion.PC);
	}
	
	/**
	 * Gets or creates the IN record for the reader's pcName and overwrites it with the latest
	 * reading. The socket field keeps its old value when codCol is absent, and an unreadable
	 * expiry date becomes today's date.
	 */
	private DeviceDataExchange getDeviceDataExchangeFromPlusMarineData(PlusMarineResponse readerData) {
		DeviceDataExchange tag = tagReaderEJB.getOrCreateDeviceDataExchange(DeviceType.PLUSMARINE, readerData.getPcName(), DirectionType.IN);
		tag.setDeviceSerialNr(readerData.getSerialNumber());
		tag.setDataTime(utilsEJB.getCurrentDBLocalDateTime());
		tag.setDeviceCredit(readerData.getCreditoRes());
		tag.setCostWater(readerData.getCostoM3());
		tag.setCostElecticity(readerData.getCostoKWh());
		tag.setDateExpiry(getExpryDateFromReader(readerData.getScadenza()));
		if (Objects.nonNull(readerData.getCodCol())) {
			tag.setSocketAttached(readerData.getCodCol().toString());
		}
		tag.setCounter(readerData.getContatore());
		return tag;
	}
	
	private PlusMarineRequest getPlusMarineResponseIfThereIsSomethingToWriteBack(PlusMarineResponse readerData, DeviceDataExchange tag) {
		// The OUT record is fetched again. The write-back goes ahead only if it is unsent, matches
		// the IN record by data type, device and serial but not by direction, is flagged for
		// writing and carries the reader's serial number.
		final DeviceDataExchange writeTag = tagReaderEJB.getDeviceDataExchange(DeviceType.PLUSMARINE, readerData.getPcName(),DirectionType.OUT);
		if (!Objects.isNull(writeTag) &&
				!StringUtils.emptyIfNull(writeTag.getSent()).equals(YesNoKey.YES.engVal()) && 
				isInDataTheSameAsOutData(tag, writeTag)) {
			if (Objects.nonNull(writeTag) && 
					StringUtils.emptyIfNull(writeTag.getWrite()).equals(YesNoKey.YES.engVal()) &&
					!StringUtils.emptyIfNull(writeTag.getSent()).equals(YesNoKey.YES.engVal()) &&
					StringUtils.emptyIfNull(writeTag.getDeviceSerialNr()).equals(readerData.getSerialNumber())) {
				PlusMarineRequest writeReaderData = new PlusMarineRequest(readerData);
				// The reader's counter is advanced by one for the write, so 41 becomes "42", and
				// the same value is stored on the OUT record.
				final Long count = readerData.getContatore() + 1;
				writeReaderData.setContatore(count.toString());
				writeReaderData.setCreditoRes(writeTag.getDeviceCredit().toString());
				// The socket code defaults to "0" and is replaced by the OUT record's socket value
				// when one is set.
				writeReaderData.setCodCont("0");
				try{
					if(Objects.nonNull(writeTag.getSocketAttached())){
						writeReaderData.setCodCont(writeTag.getSocketAttached());
					}
				}catch (Exception e){
					Logger.log(e);
				}
				// Marking the OUT record sent and flushing before returning moves the next reading
				// into the confirmation branch instead of producing the same payload again.
				writeTag.setSent(YesNoKey.YES.engVal());
				writeTag.setCounter(count);
				writeReaderData.setLivAcc("000000000000000000000000");
				em.merge(writeTag);
				em.flush();
				
				return writeReaderData;
			}
		}
		
		return null;
	}
	
	/**
	 * True when both records have the same data type, device and serial number but opposite
	 * directions. A null in any compared field of inData throws, and the endpoint's catch turns
	 * that into 400.
	 */
	private boolean isInDataTheSameAsOutData(DeviceDataExchange inData, DeviceDataExchange outData) {
		if (inData.getDataType().equals(outData.getDataType()) &&
				inData.getDeviceId().equals(outData.getDeviceId()) &&
				inData.getDeviceSerialNr().equals(outData.getDeviceSerialNr()) &&
				!inData.getDataDirection().equals(outData.getDataDirection())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Expects day.month.two-digit-year text; null or any text not in that form yields today's date
	 * instead of an error.
	 */
	private LocalDate getExpryDateFromReader(String stringDate) {
		try{
			return LocalDate.parse(stringDate, DateTimeFormatter.ofPattern("dd.MM.yy"));
		} catch (Exception e){
			return LocalDate.now();
		}
	}
	
	/**
	 * Requires write YES and sent not YES; a null flag counts as not YES.
	 */
	private boolean shouldWeWriteDataToFob(DeviceDataExchange tagWriter) {
		if (Objects.nonNull(tagWriter) && 
				StringUtils.emptyIfNull(tagWriter.getWrite()).equals(YesNoKey.YES.engVal()) &&
				!StringUtils.emptyIfNull(tagWriter.getSent()).equals(YesNoKey.YES.engVal())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requires both flags YES, which excludes shouldWeWriteDataToFob, so at most one of the two
	 * endpoint branches applies.
	 */
	private boolean shouldWeReceiveConfirmationForFob(DeviceDataExchange tagWriter) {
		if (Objects.nonNull(tagWriter) && 
				StringUtils.emptyIfNull(tagWriter.getWrite()).equals(YesNoKey.YES.engVal()) &&
				StringUtils.emptyIfNull(tagWriter.getSent()).equals(YesNoKey.YES.engVal())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A null credit on either side counts as zero, so two missing credits compare equal.
	 */
	private boolean isDataWritenOkToFob(DeviceDataExchange tagReader, DeviceDataExchange tagWriter) {
		return NumberUtils.zeroIfNull(tagWriter.getDeviceCredit()).equals(NumberUtils.zeroIfNull(tagReader.getDeviceCredit()));
	}

	/**
	 * Serializes the payload and saves it under the given file name; a failure is only logged, so
	 * the response is still returned.
	 */
	private void saveMarinePlusJson(String filename, PlusMarineRequest readerData) {
		try {
			FileUtils.writeStringToFile( utilsEJB.getJsonFromObject(readerData), filename ,ConfigUtils.getDeploymentsPath());
		}catch(Exception e){
			Logger.log("saveMarinePlusJson error: " + e.getMessage());
		}
	}
	
}
