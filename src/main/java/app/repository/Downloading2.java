/*
 * Download state for a transfer in progress; its code is the progress value itself, and equality,
 * hashing and text depend only on that value.
 */
package app.repository;

public final class Downloading2 extends DownloadState2 {

    public final int downloadProgress;

    public Downloading2(int downloadProgress) {
        // The progress doubles as the superclass code, so Downloading2(40) has code 40.
        super(downloadProgress);
        this.downloadProgress = downloadProgress;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Downloading(downloadProgress=").append(downloadProgress).append(")").toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof Downloading2))
            return false;
        Downloading2 other = (Downloading2) object;
        return downloadProgress == other.downloadProgress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(downloadProgress);
    }
}
