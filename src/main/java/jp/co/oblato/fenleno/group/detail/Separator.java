/*
 * Value holding an admin flag and an offset, with equality and hash based on both fields.
 */
package jp.co.oblato.fenleno.group.detail;

public final class Separator {
    public final boolean isAdmin;
    public final int offset;

    public Separator(boolean isAdmin2, int offset2) {
        this.isAdmin = isAdmin2;
        this.offset = offset2;
    }

    @Override
    public final String toString() {
        return "Separator(isAdmin=" + this.isAdmin + ", offset=" + this.offset + ")";
    }

    @Override
    public final int hashCode() {
        int i = this.isAdmin ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        // The flag counts as 1 or 0, times 31, plus the offset's hash, which is the offset itself.
        // For example, (true, 5) gives 36.
        return (i * 31) + Integer.hashCode(this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Separator)) {
            return false;
        }
        Separator separator = (Separator) obj;
        if (this.isAdmin != separator.isAdmin) {
            return false;
        }
        if (this.offset != separator.offset) {
            return false;
        }
        return true;
    }
}
