// Stand-in for the maker's NumberUtils: null-safe arithmetic and tests on BigDecimal and Long values.
package si.galsavo.common.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Objects;

public class NumberUtils {

	public static Long getLongFromStringOrNull(String s) {
		try {
			return Long.valueOf(s.trim());
		} catch (NullPointerException | NumberFormatException e) {
			return null;
		}
	}

	// a null or zero divisor gives zero
	public static BigDecimal divide(BigDecimal a, BigDecimal b) {
		return isEmptyOrZero(b) ? BigDecimal.ZERO : zeroIfNull(a).divide(b, MathContext.DECIMAL64);
	}

	public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).multiply(zeroIfNull(b));
	}

	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).subtract(zeroIfNull(b));
	}

	public static BigDecimal sum(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).add(zeroIfNull(b));
	}

	public static boolean isBiggerThanZero(BigDecimal v) {
		return zeroIfNull(v).signum() > 0;
	}

	public static boolean isSmallerThanZero(BigDecimal v) {
		return zeroIfNull(v).signum() < 0;
	}

	public static boolean isEqualTo(Long a, Long b) {
		return Objects.equals(a, b);
	}

	public static boolean isEmptyOrZero(BigDecimal v) {
		return zeroIfNull(v).signum() == 0;
	}

	public static boolean isEmptyOrZero(Long v) {
		return zeroIfNull(v) == 0L;
	}

	public static boolean isNotEmptyOrZero(Long v) {
		return !isEmptyOrZero(v);
	}

	public static BigDecimal zeroIfNull(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v;
	}

	public static Long zeroIfNull(Long v) {
		return v == null ? 0L : v;
	}
}
