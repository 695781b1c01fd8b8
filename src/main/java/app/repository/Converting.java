/*
 * Progress state for a conversion step, storing the same number in the base progress field and in
 * convertProgress. Equality and hashing use only convertProgress, so Converting(40) equals another
 * Converting(40) but not a Downloading(40).
 */
package app.repository;

public final class Converting extends ProgressState {
    public final int convertProgress;

    public Converting(int convertProgress) {
        super(convertProgress);
        this.convertProgress = convertProgress;
    }

    public String toString() {
        return "Converting(convertProgress=" + this.convertProgress + ")";
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Converting)) return false;
        Converting other = (Converting) object;
        final int convertProgress = this.convertProgress;
        final int progressProgress = other.convertProgress;
        if (convertProgress != progressProgress) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.convertProgress);
    }
}
