/*
 * Value object for a download in progress, carrying one int progress with value-based equality,
 * hashing and text form.
 */
package app.repository;

public final class DownloadingState extends DownloadState {
    public final int downloadProgress;

    public DownloadingState(int i) {
        this.downloadProgress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another DownloadingState with the same progress, so two states of 40 match
        // while 40 and 41 do not.
        return (obj instanceof DownloadingState) && this.downloadProgress == ((DownloadingState) obj).downloadProgress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.downloadProgress);
    }

    @Override
    public final String toString() {
        // For progress 40 this yields "Downloading(downloadProgress=40)".
        return new StringBuilder("Downloading(downloadProgress=").append(this.downloadProgress).append(")").toString();
    }
}
