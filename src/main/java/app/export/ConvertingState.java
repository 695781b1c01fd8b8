/*
 * Immutable ExportStatus value that records how far a conversion has progressed. equals, hashCode
 * and toString use only progress and the exact subclass.
 */
package app.export;

public final class ConvertingState extends ExportStatus {
    public final float progress;

    public ConvertingState(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertingState)) {
            return false;
        }
        // Float.compare agrees with Float.hashCode below: NaN equals NaN and 0.0 differs from
        // -0.0, so states that compare equal always hash alike.
        if (Float.compare(this.progress, ((ConvertingState) obj).progress) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return "Converting(progress=" + this.progress + ")";
    }
}
