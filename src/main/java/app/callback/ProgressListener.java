package app.callback;

/**
 * Progress of a download, in percent (0-100).
 */
public interface ProgressListener {

    void onProgress(int percent);
}
