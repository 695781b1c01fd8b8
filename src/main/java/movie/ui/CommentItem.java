/*
 * Base for comment entries: each fixes its type in its constructor and reports an elapsed time in
 * milliseconds.
 */
package movie.ui;

import jp.co.oblato.fenleno.data.entity.response.MovieComment;

public abstract class CommentItem {
    public final MovieComment.Type type;

    public CommentItem(MovieComment.Type type) {
        this.type = type;
    }

    public abstract long getElapsedMsec();
}
