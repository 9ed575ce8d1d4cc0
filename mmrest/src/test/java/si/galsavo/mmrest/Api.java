/*
 * Every request goes through send. get and post share one static client, so cookies and sessions
 * carry over between their calls, while client() gives a fresh one. Database helpers read the
 * mm.db.url system property on every call, and serverLog derives its file path from the same URL,
 * so that property must be set for either to work. Failures surface as IllegalStateException or
 * AssertionError, so tests need no throws clauses.
 */
package si.galsavo.mmrest;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one HTTP and JDBC helper of the tests: requests go to the deployed WAR, rows are read and
 * written on the H2 database of the running server.
 */
public final class Api {

	/**
	 * Can be overridden with the mm.base system property. Paths are appended to it as they are, so
	 * they carry no leading slash.
	 */
	public static final String BASE = System.getProperty("mm.base", "http://localhost:8080/MarinaMasterRest/rest/");
	public static final ObjectMapper JSON = new ObjectMapper();
	public static final String FORM = "application/x-www-form-urlencoded";
	private static final HttpClient HTTP = client();

	private Api() {
	}

	/** A client with its own cookies, so its session is its own. */
	public static HttpClient client() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	public static HttpResponse<String> get(String path, String... headers) {
		return send(HTTP, "GET", path, null, null, headers);
	}

	public static HttpResponse<String> post(String path, String contentType, String body, String... headers) {
		return send(HTTP, "POST", path, contentType, body, headers);
	}

	public static HttpResponse<String> send(HttpClient client, String method, String path, String contentType, String body, String... headers) {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(BASE + path))
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		if (contentType != null) {
			b.header("Content-Type", contentType);
		}
		// headers holds name and value pairs in turn, and an odd final name without a value is
		// ignored. With three entries, only the first pair is sent.
		for (int i = 0; i + 1 < headers.length; i += 2) {
			b.header(headers[i], headers[i + 1]);
		}
		try {
			return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static JsonNode json(HttpResponse<String> response) {
		try {
			return JSON.readTree(response.body());
		} catch (Exception e) {
			throw new IllegalStateException("not JSON: " + response.body(), e);
		}
	}

	/** A bearer token of the marina's own account (user/app/login). */
	public static String token() {
		HttpResponse<String> r = post("user/app/login", FORM, "username=marina&password=marina");
		return json(r).get("token").asText();
	}

	/** The running server's log file, whole. */
	public static String serverLog() {
		String url = System.getProperty("mm.db.url");
		try {
			// Cuts the directory out of the H2 file URL: jdbc:h2:file:/opt/mm/data/marinamaster
			// gives /opt/mm, and the file read is /opt/mm/log/server.log. ISO-8859-1 maps every
			// byte to a character, so no byte can make decoding fail.
			return Files.readString(Path.of(url.substring("jdbc:h2:file:".length(), url.indexOf("/data/marinamaster")), "log", "server.log"), StandardCharsets.ISO_8859_1);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static List<Map<String, Object>> query(String sql, Object... params) {
		try (Connection c = connection(); PreparedStatement s = prepare(c, sql, params); ResultSet rs = s.executeQuery()) {
			List<Map<String, Object>> rows = new ArrayList<>();
			while (rs.next()) {
				Map<String, Object> row = new LinkedHashMap<>();
				// Labels are upper-cased, and a LinkedHashMap keeps column order, which value
				// relies on to pick the first column.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					row.put(rs.getMetaData().getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				rows.add(row);
			}
			return rows;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static Object value(String sql, Object... params) {
		List<Map<String, Object>> rows = query(sql, params);
		// null either when no row comes back or when the first column holds SQL NULL.
		return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	/** The id of the newest stand-in call-log row (0 when there is none). */
	public static long lastLogId() {
		// MAX over an empty table still returns one row, holding NULL, so value yields null and
		// this returns 0.
		Object id = value("SELECT MAX(id) FROM STUB_CALL_LOG");
		return id == null ? 0 : ((Number) id).longValue();
	}

	/** expected: the whole text, * for any text, a line break written \n. */
	public static void assertLike(String expected, String actual) {
		// Each piece between stars is quoted literally and the pieces are joined by .*, so a*b
		// matches a123b. The -1 limit keeps empty pieces, so a trailing star still allows trailing
		// text.
		String regex = Arrays.stream(expected.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
		// Real line breaks in actual become a backslash followed by n before matching, and a null
		// actual always fails.
		if (actual == null || !Pattern.compile(regex, Pattern.DOTALL).matcher(actual.replace("\n", "\\n")).matches()) {
			throw new AssertionError(expected + " <> " + actual);
		}
	}

	public static int update(String sql, Object... params) {
		try (Connection c = connection(); PreparedStatement s = prepare(c, sql, params)) {
			return s.executeUpdate();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Connection connection() throws Exception {
		// Each call opens its own connection in JDBC's default auto-commit mode, so updates reach
		// the server at once.
		return DriverManager.getConnection(System.getProperty("mm.db.url"), "sa", "sa");
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... params) throws Exception {
		PreparedStatement s = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			s.setObject(i + 1, params[i]);
		}
		return s;
	}
}
