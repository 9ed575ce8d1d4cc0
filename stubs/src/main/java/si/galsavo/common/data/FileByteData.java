// Stand-in for the maker's FileByteData: holds the bytes of a stored file.
package si.galsavo.common.data;

public class FileByteData {
	private final byte[] fileData;

	public FileByteData(byte[] fileData) {
		this.fileData = fileData;
	}

	public byte[] getFileData() {
		return fileData;
	}
}
