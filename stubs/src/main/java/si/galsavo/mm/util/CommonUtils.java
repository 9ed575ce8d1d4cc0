// Stand-in for the maker's CommonUtils: net and gross prices from a percentage rate (tax or margin).
package si.galsavo.mm.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtils {
	private static final BigDecimal HUNDRED = new BigDecimal("100");

	// gross 122 at 22 % gives 100.00
	public static BigDecimal getNetPriceFromGrossPrice(BigDecimal gross, BigDecimal taxRatePercent) {
		return gross.multiply(HUNDRED).divide(HUNDRED.add(taxRatePercent), 2, RoundingMode.HALF_UP);
	}

	// net 100 at 22 % gives 122
	public static BigDecimal getGrossPriceFromNetPrice(BigDecimal net, BigDecimal ratePercent) {
		return net.multiply(HUNDRED.add(ratePercent)).divide(HUNDRED);
	}
}
