// Stand-in for the maker's FileUtils: writes a text to a file in a folder.
package si.galsavo.common.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {

	public static void writeStringToFile(String content, String fileName, String directory) throws IOException {
		Files.writeString(Paths.get(directory, fileName), content, StandardCharsets.UTF_8);
	}
}
