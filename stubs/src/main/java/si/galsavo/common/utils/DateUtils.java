// Stand-in for the maker's DateUtils: conversions between java.util.Date and LocalDate in the server's time zone.
package si.galsavo.common.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class DateUtils {

	// getTime(), not toInstant(): java.sql.Date values from the database have no toInstant()
	public static LocalDate convertDateToLocalDate(Date date) {
		return date == null ? null : Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	public static Date convertLocalDateToDate(LocalDate date) {
		return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
