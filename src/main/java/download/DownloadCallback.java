package download;

/**
 * Told when an app download has finished, so the screen can count it.
 */
public interface DownloadCallback {
	void onDownloadComplete();
}
