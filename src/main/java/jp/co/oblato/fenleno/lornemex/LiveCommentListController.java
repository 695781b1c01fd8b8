/*
 * Turns a live comment list, its load state and a footer flag into Epoxy models for a comment
 * feed. If the comment input is judged empty, a single placeholder model with a retry listener is
 * emitted. Otherwise each comment becomes either a missing-comments marker or a styled text row,
 * optionally followed by a loading footer. Placeholder and footer clicks reach the holder's
 * activity view model, which either reloads or loads more comments. Model ids come from comment
 * ids plus the fixed "placeholder" and "footer" strings, and Epoxy uses these ids to match models
 * between successive builds.
 */
package jp.co.oblato.fenleno.lornemex;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import app.live.broadcaster.SwitchLambda;

import checks.NullChecks;

import app.menu.ClickHandler;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.dialog.followmessage.CommentBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LiveComment;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import app.lornemex.ItemMissingCommentsModel;
import app.lornemex.LorneMexHolder;
import app.lornemex.LiveCommentClickListener;
import lornemex.LiveCommentListCompanion;
import app.lornemex.LiveCommentListener;

import app.epoxy.models.CommentLoadingModel;
import app.epoxy.models.LiveEventModel;
import app.epoxy.models.PlaceholderCommentsModel;

@StabilityInferred(parameters = 0)
public final class LiveCommentListController extends Typed3EpoxyController {
    public static final int $stable = 8;
    /**
     * These are the same strings as the literals the footer and placeholder models receive as ids
     * in buildModels, so changing one without the other makes them disagree.
     */
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";

    public static final LiveCommentListCompanion Companion = new LiveCommentListCompanion();
    private final Context context;

    /**
     * The footer and placeholder click handlers read this field to reach the view model.
     */
    public final LiveCommentListener listener;

    public LiveCommentListController(Context context, LiveCommentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The cast requires the listener to be a LorneMexHolder. With any other
     * LiveCommentListener, a click throws ClassCastException.
     */
    private static final void onFooterClicked$lambda$3(LiveCommentListController liveCommentListController, View view) {
        LorneMexHolder holder = (LorneMexHolder) liveCommentListController.listener;
        // Asks the activity's view model for more comments; the footer exists only when
        // showMissingCommentsLoader was true.
        holder.activity.getViewModel().loadMoreComments();
    }

    private static final void onPlaceholderClicked$lambda$2(LiveCommentListController liveCommentListController, View view) {
        LorneMexHolder holder = (LorneMexHolder) liveCommentListController.listener;
        // Reloads the comment list rather than asking for more, unlike the footer handler.
        holder.activity.getViewModel().loadComments();
    }

    /**
     * Epoxy calls this with the three values last passed to setData, and the order of the add
     * calls is the order in which rows appear.
     */
    public void buildModels(List<LiveComment> comments, LoadState loadState, boolean showMissingCommentsLoader) {
        int contentColor;
        SpannableStringBuilder spannable;
        // When NullChecks.isEmptyList returns true, only the placeholder is built and
        // showMissingCommentsLoader is ignored, because the footer is added only in the else
        // branch.
        if (NullChecks.isEmptyList(comments, "comments", loadState, "loadState")) {
            PlaceholderCommentsModel placeholderCommentsModel = new PlaceholderCommentsModel();
            placeholderCommentsModel.id("placeholder");
            placeholderCommentsModel.textResId = R.string.placeholder_empty_comments;
            LiveCommentClickListener retryClickListener = new LiveCommentClickListener(this, 0);
            placeholderCommentsModel.retryLoadButtonClickListener = retryClickListener;
            placeholderCommentsModel.loadState = loadState;
            add(placeholderCommentsModel);
        } else {
            for (LiveComment liveComment : comments) {
                // Gap markers carry only the comment id; no user or content is read, so the
                // non-null user check below does not apply to them.
                if (liveComment.isMissingComments()) {
                    ItemMissingCommentsModel itemMissingCommentsModel = new ItemMissingCommentsModel();
                    // Epoxy identifies models by id, and gap markers and comment rows share one id
                    // space with no prefix, so each comment id must be unique within the list.
                    itemMissingCommentsModel.id((Number) liveComment.getId());
                    add(itemMissingCommentsModel);
                } else {
                    SwitchLambda switchLambda = new SwitchLambda(this, 4);
                    // Cheer events get yellow text and every other event type gets white.
                    contentColor = Intrinsics.areEqual(liveComment.getEventType(), LiveComment.Type.CHEER.getValue())
                            ? R.color.yellow
                            : android.R.color.white;
                    CommentBuilder commentBuilder = new CommentBuilder(context);
                    UserDetail user = liveComment.getUser();
                    // A regular comment without a user stops the whole build with a
                    // NullPointerException, so every non-gap comment must have a user.
                    Intrinsics.checkNotNull(user);
                    commentBuilder.setUsername(user.getUsername());
                    // Username taps go through a ClickHandler that holds the lambda bound to this
                    // controller and the comment being drawn.
                    commentBuilder.onUsernameClick = new ClickHandler(18, switchLambda, liveComment);
                    commentBuilder.setContent(liveComment.getContent());
                    commentBuilder.setContentColor(contentColor);
                    commentBuilder.setUsernameColor(R.color.black_transparent_90);
                    // Gift events also get a translucent red background, and their text stays
                    // white because only CHEER changes the content colour.
                    if (Intrinsics.areEqual(liveComment.getEventType(), LiveComment.Type.GIFT.getValue())) {
                        commentBuilder.setBackgroundColor(R.color.red_transparent_90);
                    }
                    // Styling is baked into the spannable here, so the model only holds finished
                    // text.
                    spannable = commentBuilder.build();
                    LiveEventModel liveEventModel = new LiveEventModel();
                    liveEventModel.id((Number) liveComment.getId());
                    liveEventModel.spannable = spannable;
                    add(liveEventModel);
                }
            }
            // The footer is appended after every comment so it sits at the end of the list, and it
            // receives the same load state the placeholder would.
            if (showMissingCommentsLoader) {
                CommentLoadingModel commentLoadingModel = new CommentLoadingModel();
                commentLoadingModel.id("footer");
                commentLoadingModel.loadState = loadState;
                LiveCommentClickListener loadMoreClickListener = new LiveCommentClickListener(this, 1);
                commentLoadingModel.retryLoadMoreButtonClickListener = loadMoreClickListener;
                add(commentLoadingModel);
            }
        }
    }

    @Override
    public void buildModels(Object comments, Object loadState, Object showMissingCommentsLoader) {
        buildModels((List) comments, (LoadState) loadState, ((Boolean) showMissingCommentsLoader).booleanValue());
    }

    /**
     * These public forwarders expose the private click bodies, since classes in other packages
     * cannot call private methods directly.
     */
    public static void onFooterClicked(LiveCommentListController liveCommentListController, View view) {
        onFooterClicked$lambda$3(liveCommentListController, view);
    }

    public static void onPlaceholderClicked(LiveCommentListController liveCommentListController, View view) {
        onPlaceholderClicked$lambda$2(liveCommentListController, view);
    }
}
