// Stand-in for RxDownload 1.x's DownloadStatus (zlc.season.rxdownload.entity): how much of a file is in.
package zlc.season.rxdownload.entity;

import java.text.NumberFormat;

public class DownloadStatus {
    /** True when the server gave no length, so the total is unknown. */
    public boolean isChunked;
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** e.g. "45.00%". */
    public String getPercent() {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(2);
        return format.format(totalSize <= 0 ? 0.0 : (double) downloadSize / totalSize);
    }
}
