package com.mivilia.tool;

import java.io.File;
import java.io.IOException;

/**
 * Files of the app: the downloads folder (SD card/lornenex, where HttpDownloader saves) and
 * clearing folders.
 */
public class fileTool {

	/** The path of a downloaded file of that name. */
	public static String getFullPath(String fileName) {
		return tool.getSDPath() + "/lornenex/" + fileName;
	}

	public static boolean isFileExists(String fileName) {
		return new File(getFullPath(fileName)).isFile();
	}

	/** Whether the downloaded file was deleted. */
	public static boolean delFile(String fileName) {
		return new File(getFullPath(fileName)).delete();
	}

	/**
	 * Deletes everything inside the folder at path; the folder itself too when deleteThisPath.
	 * A file at path is deleted. Throws when something there can't be deleted.
	 */
	public static void deleteFolderFile(String path, boolean deleteThisPath) throws IOException {
		if (path == null) return;
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFolderFile(child.getAbsolutePath(), true);
			}
		}
		if ((deleteThisPath || !file.isDirectory()) && file.exists() && !file.delete()) {
			throw new IOException("can't delete " + path);
		}
	}
}
