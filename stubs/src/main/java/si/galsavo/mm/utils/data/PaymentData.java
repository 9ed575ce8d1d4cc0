// Stand-in for the maker's PaymentData: the invoice/payment builder handed between the stand-in EJBs;
// a detail line (service, invoice or payment line) is a PaymentData too.
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class PaymentData {

	private Long id;
	private String recordType;
	private Long nknjizba;
	private Long idLastnika;
	private Long locationId;
	private Long companyId;
	private boolean foodAndBeverage;
	private boolean createReport;
	private String options;
	private BigDecimal paymentRate;
	private String serviceCode;
	private Long idDavek;
	private BigDecimal taxRate;
	private BigDecimal discount;
	private BigDecimal wholeAmount;
	private BigDecimal wholeAmountDomestic;
	private BigDecimal amountInCurrency;
	private BigDecimal totalPrice;
	private BigDecimal netPrice;
	private BigDecimal serviceTaxAmount;
	private BigDecimal totalAmount;
	private BigDecimal totalAmountInCurrency;
	private BigDecimal commissionAmount;
	private BigDecimal commissionAmountInCurrency;
	private String register;
	private String idCards;
	private boolean canBeDeleted;
	private BigDecimal rounding;
	private String paymentCurrency;
	private Long paymentResponseId;
	private String documentNumber;
	private Long idKupciCc;
	private boolean saveCreditCard;
	private Long idMoneyOrg;
	private List<PaymentData> toBeInvoicedDataDetails;
	private List<PaymentData> invoiceDataDetails;
	private List<PaymentData> paymentDataDetails;

	public PaymentData() {
	}

	// A detail line starts from its header's values; the detail lists are not copied.
	public PaymentData(PaymentData source) {
		id = source.id;
		recordType = source.recordType;
		nknjizba = source.nknjizba;
		idLastnika = source.idLastnika;
		locationId = source.locationId;
		companyId = source.companyId;
		foodAndBeverage = source.foodAndBeverage;
		createReport = source.createReport;
		options = source.options;
		paymentRate = source.paymentRate;
		serviceCode = source.serviceCode;
		idDavek = source.idDavek;
		taxRate = source.taxRate;
		discount = source.discount;
		wholeAmount = source.wholeAmount;
		wholeAmountDomestic = source.wholeAmountDomestic;
		amountInCurrency = source.amountInCurrency;
		totalPrice = source.totalPrice;
		netPrice = source.netPrice;
		serviceTaxAmount = source.serviceTaxAmount;
		totalAmount = source.totalAmount;
		totalAmountInCurrency = source.totalAmountInCurrency;
		commissionAmount = source.commissionAmount;
		commissionAmountInCurrency = source.commissionAmountInCurrency;
		register = source.register;
		idCards = source.idCards;
		canBeDeleted = source.canBeDeleted;
		rounding = source.rounding;
		paymentCurrency = source.paymentCurrency;
		documentNumber = source.documentNumber;
		idKupciCc = source.idKupciCc;
		saveCreditCard = source.saveCreditCard;
		idMoneyOrg = source.idMoneyOrg;
	}

	// The highest id among the payment detail lines, null when there are none.
	public Long getMaxIdFromPaymentDataDetails() {
		return paymentDataDetails == null ? null
				: paymentDataDetails.stream().map(PaymentData::getId).filter(Objects::nonNull).max(Long::compare).orElse(null);
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getRecordType() { return recordType; }
	public void setRecordType(String recordType) { this.recordType = recordType; }
	public void setNknjizba(Long nknjizba) { this.nknjizba = nknjizba; }
	public Long getIdLastnika() { return idLastnika; }
	public void setIdLastnika(Long idLastnika) { this.idLastnika = idLastnika; }
	public Long getLocationId() { return locationId; }
	public void setLocationId(Long locationId) { this.locationId = locationId; }
	public Long getCompanyId() { return companyId; }
	public void setCompanyId(Long companyId) { this.companyId = companyId; }
	public void setFoodAndBeverage(boolean foodAndBeverage) { this.foodAndBeverage = foodAndBeverage; }
	public void setCreateReport(boolean createReport) { this.createReport = createReport; }
	public void setOptions(String options) { this.options = options; }
	public void setPaymentRate(BigDecimal paymentRate) { this.paymentRate = paymentRate; }
	public String getServiceCode() { return serviceCode; }
	public void setServiceCode(String serviceCode) { this.serviceCode = serviceCode; }
	public Long getIdDavek() { return idDavek; }
	public void setIdDavek(Long idDavek) { this.idDavek = idDavek; }
	public void setTaxRate(BigDecimal taxRate) { this.taxRate = taxRate; }
	public void setDiscount(BigDecimal discount) { this.discount = discount; }
	public BigDecimal getWholeAmount() { return wholeAmount; }
	public void setWholeAmount(BigDecimal wholeAmount) { this.wholeAmount = wholeAmount; }
	public void setWholeAmountDomestic(BigDecimal wholeAmountDomestic) { this.wholeAmountDomestic = wholeAmountDomestic; }
	public BigDecimal getAmountInCurrency() { return amountInCurrency; }
	public void setAmountInCurrency(BigDecimal amountInCurrency) { this.amountInCurrency = amountInCurrency; }
	public BigDecimal getTotalPrice() { return totalPrice; }
	public void setTotalPrice(BigDecimal totalPrice) { this.totalPrice = totalPrice; }
	public BigDecimal getNetPrice() { return netPrice; }
	public void setNetPrice(BigDecimal netPrice) { this.netPrice = netPrice; }
	public void setServiceTaxAmount(BigDecimal serviceTaxAmount) { this.serviceTaxAmount = serviceTaxAmount; }
	public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
	public BigDecimal getTotalAmountInCurrency() { return totalAmountInCurrency; }
	public void setTotalAmountInCurrency(BigDecimal totalAmountInCurrency) { this.totalAmountInCurrency = totalAmountInCurrency; }
	public BigDecimal getCommissionAmount() { return commissionAmount; }
	public BigDecimal getCommissionAmountInCurrency() { return commissionAmountInCurrency; }
	public void setCommissionAmountInCurrency(BigDecimal commissionAmountInCurrency) { this.commissionAmountInCurrency = commissionAmountInCurrency; }
	public void setRegister(String register) { this.register = register; }
	public String getIdCards() { return idCards; }
	public void setIdCards(String idCards) { this.idCards = idCards; }
	public void setCanBeDeleted(boolean canBeDeleted) { this.canBeDeleted = canBeDeleted; }
	public void setRounding(BigDecimal rounding) { this.rounding = rounding; }
	public String getPaymentCurrency() { return paymentCurrency; }
	public void setPaymentCurrency(String paymentCurrency) { this.paymentCurrency = paymentCurrency; }
	public Long getPaymentResponseId() { return paymentResponseId; }
	public void setPaymentResponseId(Long paymentResponseId) { this.paymentResponseId = paymentResponseId; }
	public void setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }
	public void setIdKupciCc(Long idKupciCc) { this.idKupciCc = idKupciCc; }
	public void setSaveCreditCard(boolean saveCreditCard) { this.saveCreditCard = saveCreditCard; }
	public void setIdMoneyOrg(Long idMoneyOrg) { this.idMoneyOrg = idMoneyOrg; }
	public void setToBeInvoicedDataDetails(List<PaymentData> toBeInvoicedDataDetails) { this.toBeInvoicedDataDetails = toBeInvoicedDataDetails; }
	public List<PaymentData> getInvoiceDataDetails() { return invoiceDataDetails; }
	public void setInvoiceDataDetails(List<PaymentData> invoiceDataDetails) { this.invoiceDataDetails = invoiceDataDetails; }
	public List<PaymentData> getPaymentDataDetails() { return paymentDataDetails; }
	public void setPaymentDataDetails(List<PaymentData> paymentDataDetails) { this.paymentDataDetails = paymentDataDetails; }

	@Override
	public String toString() {
		return "PaymentData[id=" + id + ", recordType=" + recordType + ", idLastnika=" + idLastnika + ", wholeAmount=" + wholeAmount
				+ ", documentNumber=" + documentNumber + ", idKupciCc=" + idKupciCc + ", idCards=" + idCards + ", saveCreditCard="
				+ saveCreditCard + ", idMoneyOrg=" + idMoneyOrg + "]";
	}
}
