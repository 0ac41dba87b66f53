package app.account.sync;

/**
 * State of the app update download: the percent done, and the downloaded file once finished
 * (null before).
 */
public final class DownloadProgress {
    public final int progress;
    public final String filePath;

    public DownloadProgress(int progress, String filePath) {
        this.progress = progress;
        this.filePath = filePath;
    }
}
