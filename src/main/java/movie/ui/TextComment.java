/*
 * Comment item of type COMMENT holding an elapsed time, a comment id and non-null text. Equality
 * and hashing cover all three fields.
 */
package movie.ui;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.MovieComment;

public final class TextComment extends CommentItem {
    public final int commentId;
    public final String content;
    public final long elapsedMsec;

    public TextComment(int i, String str, long j) {
        super(MovieComment.Type.COMMENT);
        Intrinsics.checkNotNullParameter(str, "content");
        this.elapsedMsec = j;
        this.commentId = i;
        this.content = str;
    }

    public final int hashCode() {
        // Folds with multiplier 31: (hash(elapsedMsec)*31 + commentId)*31 + content hash. For
        // elapsedMsec 0, commentId 5 and content "a", this gives 155 + 97 = 252.
        return this.content.hashCode() + (Integer.hashCode(this.commentId) + Long.hashCode(this.elapsedMsec) * 31) * 31;
    }

    @Override
    public final long getElapsedMsec() {
        return this.elapsedMsec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextComment)) {
            return false;
        }
        TextComment textComment = (TextComment) obj;
        // Fields are compared cheapest first, so the string comparison runs only when both numbers
        // match.
        return this.elapsedMsec == textComment.elapsedMsec && this.commentId == textComment.commentId && Intrinsics.areEqual(this.content, textComment.content);
    }

    public final String toString() {
        return "Comment(elapsedMsec=" + this.elapsedMsec + ", commentId=" + this.commentId + ", content=" + this.content + ")";
    }
}
