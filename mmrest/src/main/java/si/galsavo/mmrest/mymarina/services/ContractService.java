/*
 * Serves contracts as JSON, either one by ID or a list filtered by customer, boat and location.
 * Both paths end in getContractListFromVPogodbeList, which turns VPogodbe rows into Contract
 * objects and attaches each contract's berths. It loads the contract-berth links for all contracts
 * in one call and the berth views in a second call, then matches them in memory. As a result, the
 * number of EJB calls does not grow with the number of contracts.
 */
package si.galsavo.mmrest.mymarina.services;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.SecurityContext;

import si.galsavo.common.utils.Logger;
import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.contract.ContractBerthEJBLocal;
import si.galsavo.mm.ejb.contract.ContractEJBLocal;
import si.galsavo.mm.ejb.nnprivez.NnprivezEJBLocal;
import si.galsavo.mm.ejb.nnprivez.PriveziEJBLocal;
import si.galsavo.mm.ejb.util.UtilsEJBLocal;
import si.galsavo.mm.entities.ContractBerth;
import si.galsavo.mm.entities.VNnprivez;
import si.galsavo.mm.entities.VPogodbe;
import si.galsavo.mm.enums.NnstatpogType;
import si.galsavo.mmrest.mymarina.MyMarinaRest;
import si.galsavo.mmrest.mymarina.data.Berth;
import si.galsavo.mmrest.mymarina.data.Contract;
import si.galsavo.mmrest.mymarina.util.JWTSecured;

@Stateless
@Path("contracts")
@JWTSecured
@Api(value = "contracts")
@ApiImplicitParams({
	    @ApiImplicitParam(
	            name = HttpHeaders.AUTHORIZATION,
	            value = "Access Token",
	            required = true,
	            allowEmptyValue = false,
	            paramType = "header",
	            dataTypeClass = String.class,
	            example = "Bearer JWT")
	})
public class ContractService {
	
	@Context SecurityContext securityContext;
	
	@PersistenceContext
	private EntityManager em;
	
	@EJB
	private UtilsEJBLocal utilsEJB;
	
	@EJB
	private ContractEJBLocal contractEJB;
	
	@EJB
	private NnprivezEJBLocal berthEJB;
	
	@EJB
	private PriveziEJBLocal priveziEJB;
	
	@EJB
	private ContractBerthEJBLocal contractBerthEJB;

	public ContractService() {
		//Default empty constructor
	}
	
	// A found entity is wrapped in a one-element list so it can reuse the batch mapper. That list
	// is non-empty, so get(0) always has an element. A null lookup result gives an empty 404.
	@GET
	@Path("/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get contract data method", response = Contract.class,
				notes = "With this method you can get contract data by contract ID")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Contract.class),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response getContract(@ApiParam(required = true) @PathParam("id") Long id) {
		Logger.log("getContract " + id);
		VPogodbe contract = utilsEJB.findEntity(VPogodbe.class, id);
		if (Objects.nonNull(contract)) {
			List<Contract> contracts = getContractListFromVPogodbeList(Arrays.asList(contract));
			return Response.ok(contracts.get(0)).build();
		} else {
			return Response.status(Status.NOT_FOUND).build();
		}
	}
	
	// customerId is marked required only in the Swagger description; an absent value reaches the
	// filter as null. The response is 200 with the list, which may be empty.
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Protected get list method for contracts", response = Contract.class,
				notes = "With this method you can get contracts for a boat and/or customer")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Contract.class, responseContainer = "List"),
	        @ApiResponse(code = 401, message = "Unauthorized", response = String.class),
	        @ApiResponse(code = 404, message = "Not found", response = String.class)})
	public Response listContracts(
			@ApiParam(required = true) @QueryParam("customerId") Long customerId,
			@ApiParam @QueryParam("boatId") Long boatId,
			@ApiParam @QueryParam("locationId") Long locationId) {
		Logger.log("listContracts " + customerId);
		List<Contract> contracts = getContracts(customerId, boatId, locationId);
		return Response.ok(contracts).build();
	}
	
	private List<Contract> getContracts(Long customerId, Long boatId, Long locationId) {
		// A VPogodbe instance carries the filter values into getVPogodbeFilterResultList; its
		// status exclude list holds the codes of CANCELLED and CANCELLATION.
		VPogodbe contractFilterData = new VPogodbe();
		contractFilterData.setIdLastnika(customerId);
		contractFilterData.setIdPlovila(boatId);
		contractFilterData.setNnlocationId(locationId);
		contractFilterData.setStatusExcludeList(Arrays.asList(NnstatpogType.CANCELLED.getCode(), NnstatpogType.CANCELLATION.getCode()));
		List<VPogodbe> contractResultList = contractEJB.getVPogodbeFilterResultList(MyMarinaRest.getMarinaProxy(), contractFilterData, null);
		return getContractListFromVPogodbeList(contractResultList);
	}
	
	private List<Contract> getContractListFromVPogodbeList(List<VPogodbe> contractResultList) {
		// Returning early avoids the two EJB calls with empty ID lists; the list returned here is
		// immutable.
		if (contractResultList.isEmpty()) {
			return Collections.emptyList();
		}
		List<ContractBerth> contractBerthList = contractBerthEJB.getAllBerthsForContracts(contractResultList.stream().map(c -> c.getIdPogodbe()).collect(Collectors.toList()));
		// Links with no berth ID are dropped before the berth lookup, so only real berth IDs are
		// sent.
		List<VNnprivez> contractBerths = berthEJB.getVNnprivezListByIdPrivezList(contractBerthList.stream().filter(cb -> Objects.nonNull(cb.getIdPrivez())).map(p -> p.getIdPrivez()).collect(Collectors.toList()));
		List<Contract> contracts = new ArrayList<>(contractResultList.size());
		Contract contract;
		// Output order follows contractResultList. Example: contracts 1 and 2 with links (1,10),
		// (1,11) and (2,null) fetch berths 10 and 11; contract 1 gets both, and contract 2 gets an
		// empty berth list.
		for (VPogodbe pogodba : contractResultList) {
			// Links are matched to this contract by NumberUtils.isEqualTo on the contract IDs.
			// Null berth IDs are skipped again because this list is rebuilt from all the links.
			List<Long> contractBerthIds = contractBerthList.stream().filter(cb -> NumberUtils.isEqualTo(cb.getIdPogodbe(), pogodba.getIdPogodbe())).filter(p -> Objects.nonNull(p.getIdPrivez())).map(p -> p.getIdPrivez()).collect(Collectors.toList());
			// Berths keep the order in which the berth lookup returned them, not the link order.
			List<VNnprivez> contractBerthsForContract = contractBerths.stream().filter(b -> contractBerthIds.contains(b.getIdPrivez())).collect(Collectors.toList());
			contract = new Contract(pogodba);
			contract.setBerths(contractBerthsForContract.stream().map(cb -> new Berth(cb)).collect(Collectors.toList()));
			contracts.add(contract);
		}
		return contracts;
	}
}
