/*
 * Progress state for a download step, storing the same number in the base progress field and in
 * downloadProgress. Equality and hashing use only downloadProgress and the exact class, so
 * Downloading(40) never equals Converting(40).
 */
package app.repository;

public final class Downloading extends ProgressState {
    public final int downloadProgress;

    public Downloading(int downloadProgress) {
        super(downloadProgress);
        this.downloadProgress = downloadProgress;
    }

    public String toString() {
        return "Downloading(downloadProgress=" + this.downloadProgress + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Downloading)) return false;
        Downloading other = (Downloading) obj;
        final int downloadProgress = this.downloadProgress;
        final int progressProgress = other.downloadProgress;
        if (downloadProgress != progressProgress) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.downloadProgress);
    }
}
