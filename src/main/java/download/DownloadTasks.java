package download;

import com.mivilia.tool.downloader.HttpDownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * The app downloads in progress, by download id, so a reopened screen finds its running download.
 */
public class DownloadTasks {
	public static Map<Integer, HttpDownloader> tasks = new HashMap<Integer, HttpDownloader>();
}
