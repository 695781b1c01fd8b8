/*
 * Comment item of type CHEER that carries only an elapsed time in milliseconds.
 */
package movie.ui;

import jp.co.oblato.fenleno.data.entity.response.MovieComment;

public final class CheerComment extends CommentItem {
    public final long elapsedMsec;

    public CheerComment(long j) {
        super(MovieComment.Type.CHEER);
        this.elapsedMsec = j;
    }

    @Override
    public final long getElapsedMsec() {
        return this.elapsedMsec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheerComment)) {
            return false;
        }
        // Equality rests on elapsedMsec alone, so two cheers with the same time are equal and hash
        // alike.
        return this.elapsedMsec == ((CheerComment) obj).elapsedMsec;
    }

    public final int hashCode() {
        return Long.hashCode(this.elapsedMsec);
    }

    public final String toString() {
        return "Cheer(elapsedMsec=" + this.elapsedMsec + ")";
    }
}
