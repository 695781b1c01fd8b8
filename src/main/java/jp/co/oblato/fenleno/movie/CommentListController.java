/*
 * Turns a movie's comment list, its load state and a has-more flag into Epoxy rows for a list. An
 * empty list yields one placeholder row with a retry button. Otherwise each comment becomes a
 * styled row, followed by either its reply rows or a show-replies button, with a loading footer
 * last when more pages exist. The retry handlers below reach the comments view model through the
 * listener's fragment. cachedLatestCommentId decides which rows show an unread badge, and
 * expanding replies rebuilds the list from the same three inputs.
 */
package jp.co.oblato.fenleno.movie;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.dialog.followmessage.CommentBuilder;

import agreeterms.ui.AppUtils;

import app.epoxy.models.CommentLoadingModel;
import app.epoxy.models.PlaceholderCommentsModel;

import movie.ui.CommentListClickListener;
import movie.ui.CommentUserClickAction;
import movie.ui.ItemCommentModel;
import movie.ui.ItemReplyCommentModel;
import movie.ui.ShowRepliesButtonModel;
import movie.ui.UserDetailListener;

import java.util.List;
import java.util.Objects;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.MovieComment;

import kotlin.collections.CollectionsKt;

public final class CommentListController extends Typed3EpoxyController {
    /**
     * Same value as the literal id given to the footer model in buildModels. A stable id lets
     * Epoxy treat the footer as the same row across rebuilds.
     */
    public static final String ID_FOOTER = "footer";

    /**
     * Same value as the literal id given to the placeholder model in buildModels.
     */
    public static final String ID_PLACEHOLDER = "placeholder";

    /**
     * Comments whose id is greater than this and that were not written by the current user get an
     * unread badge; null turns all badges off. Example: with 10 cached, comment 12 from another
     * user shows the badge, comment 12 from the current user and comment 9 do not.
     */
    private Integer cachedLatestCommentId;

    /**
     * Its fragment supplies the CommentsViewModel used by both retry handlers; while null, retry
     * clicks do nothing.
     */
    private UserDetailListener listener;

    /**
     * Used to create a new CommentBuilder for every comment and reply row on each rebuild.
     */
    private final Context context;

    public CommentListController(final Context context) {
        this.context = context;
    }

    public final Integer getCachedLatestCommentId() {
        return cachedLatestCommentId;
    }

    public final void setCachedLatestCommentId(final Integer num) {
        cachedLatestCommentId = num;
    }

    public final UserDetailListener getListener() {
        return listener;
    }

    public final void setListener(final UserDetailListener userDetailListener) {
        listener = userDetailListener;
    }

    /**
     * Placeholder retry asks for newer comments. It does nothing while no listener is set.
     */
    private static final void buildModels$handlePlaceholderClick(CommentListController this$0, View view) {
        UserDetailListener userDetailListener = this$0.listener;
        if (userDetailListener != null) {
            userDetailListener.fragment.getCommentsViewModel().loadNewerComments();
        }
    }

    /**
     * Footer retry asks for the next page. It does nothing while no listener is set, like the placeholder
     * handler.
     */
    private static final void buildModels$handleFooterClick(CommentListController this$0, View view) {
        UserDetailListener userDetailListener = this$0.listener;
        if (userDetailListener != null) {
            userDetailListener.fragment.getCommentsViewModel().loadMoreComments();
        }
    }

    /**
     * Runs on every setData call and adds rows in display order: each comment, then its replies or
     * its show-replies button, then the footer.
     */
    public void buildModels(final List<MovieComment> comments, final LoadState loadState, final boolean hasMore) {
        // The placeholder path returns early, so no comment rows or footer are added even when
        // hasMore is true.
        if (AppUtils.isListEmpty(comments, "comments", loadState, "loadState")) {
            final PlaceholderCommentsModel placeholderCommentsModel = new PlaceholderCommentsModel();
            placeholderCommentsModel.id("placeholder");
            placeholderCommentsModel.textResId = R.string.placeholder_empty_movie_comments;
            final CommentListClickListener listener = new CommentListClickListener(this, 0);

            placeholderCommentsModel.retryLoadButtonClickListener = listener;

            // The placeholder gets the same load state that the footer gets on the non-empty path.
            placeholderCommentsModel.loadState = loadState;

            add(placeholderCommentsModel);

            return;
        }
        for (final MovieComment comment : comments) {
            // Read again for every comment, so a changed cache takes effect on the next rebuild.
            final Integer cachedId = this.cachedLatestCommentId;
            final boolean flag = cachedId != null && cachedId.intValue() < comment.getId()
                    && !comment.getUser().isMe();

            final CommentBuilder builder = new CommentBuilder(context);
            builder.setUsername(comment.getUser().getUsername());

            // Top-level rows pass 1 and reply rows pass 0 to the same click action type.
            final CommentUserClickAction commentUserClickAction = new CommentUserClickAction(this, comment, 1);
            builder.onUsernameClick = commentUserClickAction;
            builder.setContent(comment.getContent());
            builder.setUsernameColor(R.color.black_transparent_90);
            final String eventType = comment.getEventType();
            // Objects.equals allows a null event type, which takes neither branch and keeps the
            // default colours. Gift comments get a red background and cheer comments yellow text.
            if (Objects.equals(eventType, MovieComment.Type.GIFT.getValue())) {
                builder.setBackgroundColor(R.color.red_transparent_90);
            } else if (Objects.equals(eventType, MovieComment.Type.CHEER.getValue())) {
                builder.setContentColor(R.color.yellow);
            }
            final SpannableStringBuilder spannableStringBuilder = builder.build();
            final ItemCommentModel itemCommentModel = new ItemCommentModel();
            // Keyed by the comment's own id so Epoxy can match rows across rebuilds.
            itemCommentModel.id(comment.getId());

            itemCommentModel.unreadBadgeVisible = flag;

            itemCommentModel.spannable = spannableStringBuilder;

            add(itemCommentModel);

            final List<MovieComment> replyComments = comment.getReplyComments();
            // A null or empty reply list adds nothing after the comment row.
            if (!(replyComments == null || replyComments.isEmpty())) {
                if (comment.getExpanded()) {
                    for (final MovieComment movieComment : replyComments) {
                        final CommentBuilder builder2 = new CommentBuilder(context);
                        builder2.setUsername(movieComment.getUser().getUsername());
                        final CommentUserClickAction commentUserClickAction2 = new CommentUserClickAction(this, movieComment, 0);
                        builder2.onUsernameClick = commentUserClickAction2;
                        builder2.setContent(movieComment.getContent());
                        // Reply usernames use a different colour from top-level ones, and replies
                        // get no event-type styling.
                        builder2.setUsernameColor(R.color.red_transparent_90);
                        final SpannableStringBuilder spannableStringBuilder2 = builder2.build();
                        final ItemReplyCommentModel itemReplyCommentModel = new ItemReplyCommentModel();
                        itemReplyCommentModel.id(movieComment.getId());

                        itemReplyCommentModel.spannable = spannableStringBuilder2;

                        add(itemReplyCommentModel);
                    }
                } else {
                    final ShowRepliesButtonModel showRepliesButtonModel = new ShowRepliesButtonModel();
                    // Uses the first reply's id. The button and the reply rows are alternatives
                    // for a comment, so this id never appears twice for that comment in one build.
                    showRepliesButtonModel.id(((MovieComment) CollectionsKt.first(replyComments)).getId());

                    // Expansion is stored on the MovieComment object itself, so it survives later
                    // rebuilds. setData is called again with the same three inputs to redraw with
                    // the replies shown.
                    final View.OnClickListener clickListener = (view) -> {
                        comment.setExpanded(true);
                        setData(comments, loadState, hasMore);
                    };

                    showRepliesButtonModel.clickListener = clickListener;

                    add(showRepliesButtonModel);
                }
            }
        }
        // With no further page the footer is left out, so a load-more retry can't be reached.
        if (hasMore) {
            final CommentLoadingModel commentLoadingModel = new CommentLoadingModel();
            commentLoadingModel.id("footer");

            commentLoadingModel.loadState = loadState;

            final CommentListClickListener listener2 = new CommentListClickListener(this, 1);
            commentLoadingModel.retryLoadMoreButtonClickListener = listener2;

            add(commentLoadingModel);
        }
    }

    /**
     * Typed-controller entry point. It needs a List of MovieComment, a LoadState and a non-null
     * Boolean; a null hasMore fails on unboxing.
     */
    @Override
    public void buildModels(Object comments, Object loadState, Object hasMore) {
        buildModels((List) comments, (LoadState) loadState, ((Boolean) hasMore).booleanValue());
    }

    /**
     * Static entry for the footer retry listener; it delegates to the handler above.
     */
    public static void onFooterRetryClick(CommentListController controller, View view) {
        buildModels$handleFooterClick(controller, view);
    }

    /**
     * Static entry for the placeholder retry listener.
     */
    public static void onPlaceholderRetryClick(CommentListController controller, View view) {
        buildModels$handlePlaceholderClick(controller, view);
    }
}
