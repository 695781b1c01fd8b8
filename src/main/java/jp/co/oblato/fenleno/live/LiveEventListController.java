/*
 * Builds the Epoxy models for a live stream's event feed from a list of event contents and a load
 * state. When the list is empty or the state is not SUCCESS, the controller adds a single
 * placeholder model that carries the load state. Otherwise it keeps only the latest events and
 * turns each one into a styled spannable with a CommentBuilder created from the stored context.
 * The colour depends on the event type, and the result is wrapped in a LiveEventModel.
 * userClickedListener is only stored and exposed through its getter and setter.
 */
package jp.co.oblato.fenleno.live;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.Typed2EpoxyController;

import app.dialog.followmessage.CommentBuilder;

import dalnobex.CommentItem;

import app.menu.ClickHandler;

import app.wrap.SwitchingCallback;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.event.LiveEventContent;

import app.epoxy.models.LiveEventModel;

import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class LiveEventListController extends Typed2EpoxyController<List<LiveEventContent>, LoadState> {

    public static final String ID_PLACEHOLDER = "placeholder";
    /**
     * Caps how many event models one build adds; older events beyond this are dropped from the
     * front of the list.
     */
    private static final int MAX_CONTENT_SIZE = 500;
    private final Context context;
    private Function1 userClickedListener;

    public LiveEventListController(Context context) {
        super();
        this.context = context;
    }

    public void buildModels(List<LiveEventContent> liveEventContents, LoadState loadState) {
        // A non-SUCCESS state hides the events even when there are some. A SUCCESS state with an
        // empty list still shows the placeholder, and that placeholder carries SUCCESS.
        if (liveEventContents.isEmpty() || loadState != LoadState.SUCCESS) {
            CommentItem commentItemPlaceholder = new CommentItem();
            // The fixed id keeps the placeholder the same Epoxy item across rebuilds, so a state
            // change updates it in place.
            commentItemPlaceholder.id(ID_PLACEHOLDER);
            commentItemPlaceholder.loadState = loadState;
            add(commentItemPlaceholder);
            return;
        }

        // Only the most recent MAX_CONTENT_SIZE events are shown
        int startIndex = Math.max(0, liveEventContents.size() - MAX_CONTENT_SIZE);
        // index counts positions within the kept sublist and starts at 0. Adding startIndex gives
        // the position in the full list.
        int index = 0;
        for (Object obj : liveEventContents.subList(startIndex, liveEventContents.size())) {
            int nextIndex = index + 1;
            LiveEventContent eventContent = (LiveEventContent) obj;
            // Each event gets its own SwitchingCallback, which is passed into the username click
            // handler below.
            SwitchingCallback userClickedListener = new SwitchingCallback(this, 28);

            CommentBuilder commentBuilder = new CommentBuilder(context);
            commentBuilder.setContent(eventContent.getMessage());
            commentBuilder.setUsernameColor(R.color.black_transparent_90);

            UserDetail user = eventContent.getUser();
            // Events without a user get neither a username nor a click handler, only the message
            // content.
            if (user != null) {
                commentBuilder.setUsername(user.getUsername());
                commentBuilder.onUsernameClick = new ClickHandler(15, userClickedListener, user);
            }

            // Each listed type sets either the content colour or the background colour, never
            // both. Other types keep the builder's default colours.
            switch (eventContent.getType()) {
                case JOIN:
                    commentBuilder.setContentColor(R.color.blue_green);
                    break;
                case GIFT:
                    commentBuilder.setBackgroundColor(R.color.red_transparent_90);
                    break;
                case CHEER:
                    commentBuilder.setContentColor(R.color.yellow);
                    break;
                case FOLLOW:
                    commentBuilder.setContentColor(R.color.orange);
                    break;
                case EXTENDED:
                    commentBuilder.setBackgroundColor(R.color.blue_green_transparent_90);
                    break;
                default:
                    break;
            }

            SpannableStringBuilder spannable = commentBuilder.build();
            LiveEventModel liveEventModel = new LiveEventModel();
            // The id is the event's position in the full list. With 620 events, startIndex is 120
            // and the ids run from 120 to 619, so an event keeps its id as new events are appended
            // to the end.
            liveEventModel.id(index + startIndex);
            liveEventModel.spannable = spannable;
            add(liveEventModel);
            index = nextIndex;
        }
    }

    public final Function1 getUserClickedListener() {
        return userClickedListener;
    }

    public final void setUserClickedListener(Function1 userClickedListener) {
        this.userClickedListener = userClickedListener;
    }
}
