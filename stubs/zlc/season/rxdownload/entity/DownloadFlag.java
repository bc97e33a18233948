// Stand-in for RxDownload 1.x's DownloadFlag (zlc.season.rxdownload.entity): the download states.
package zlc.season.rxdownload.entity;

public class DownloadFlag {
    public static final int NORMAL = 9990;
    public static final int STARTED = 9992;
    public static final int PAUSED = 9993;
    public static final int COMPLETED = 9995;
    public static final int FAILED = 9996;
}
