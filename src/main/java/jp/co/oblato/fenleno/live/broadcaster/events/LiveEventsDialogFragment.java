/*
 * Shows the live stream's event log as a full-screen dialog that opens with the bottom-sheet
 * animation. onCreateView inflates the data-bound layout and gives it a FragmentHolder.
 * onViewCreated builds an Epoxy controller, attaches it to the list, feeds it the participants
 * list from the activity-scoped LiveViewModel and then scrolls to the last entry. The controller
 * turns each event into a styled comment line whose colors depend on the event type, with a
 * tappable username when a user is present. onDestroyView detaches the adapter and drops the
 * binding.
 */
package jp.co.oblato.fenleno.live.broadcaster.events;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import app.binding4.BroadcasterEventsBaseBinding;
import app.live.broadcaster.SwitchLambda;
import app.dialog.followmessage.CommentBuilder;
import app.coroutine.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import app.menu.ClickHandler;
import app.epoxy.models.LiveEventModel;
import checks.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.event.LiveEventContent;

@StabilityInferred(parameters = 0)
public final class LiveEventsDialogFragment extends HiltBaseDialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every use re-reads the field and
     * null-checks it.
     */
    public BroadcasterEventsBaseBinding binding;
    /**
     * Created in onViewCreated; onDestroyView does not clear it and only detaches it from the
     * list.
     */
    public LiveEventListController controller;
    public static final int stable = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedBundle) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        // The dialog already exists when onCreateView runs, so its window animation can be set
        // here before the content view is inflated.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.windowAnimations = R.style.Animation_MaterialComponents_BottomSheetDialog;
                }
            }
        }

        // Inflated with attachToParent false; the dialog uses the returned root as its content
        // view.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_live_events, viewGroup, false);
        BroadcasterEventsBaseBinding binding = this.binding;
        if (binding != null) {
            binding.setEvents(new FragmentHolder(this));
        }

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        // Only reached if inflation produced no binding, which leaves the dialog with no content
        // view.
        return null;
    }

    @Override
    public final void onDestroyView() {
        BroadcasterEventsBaseBinding binding = this.binding;
        EpoxyRecyclerView epoxyRecyclerView = null;
        if (binding != null) {
            epoxyRecyclerView = binding.mEventList;
        }

        if (epoxyRecyclerView != null) {
            // Detaching the adapter unhooks the controller, which this fragment keeps, from the
            // RecyclerView being destroyed; the binding is cleared before super so nothing later
            // sees the old view.
            epoxyRecyclerView.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = this.requireActivity();
        NullChecks.checkExpression(activity, "requireActivity()");
        // Each new view gets a new controller; SwitchLambda(this, 1) is stored in it as
        // userClicked.
        LiveEventListController liveEventListController = new LiveEventListController(activity, new SwitchLambda(this, 1));
        this.controller = liveEventListController;

        BroadcasterEventsBaseBinding binding = this.binding;
        if (binding != null) {
            EpoxyRecyclerView epoxyRecyclerView = binding.mEventList;
            if (epoxyRecyclerView != null) {
                epoxyRecyclerView.setController(liveEventListController);
            }
        }

        // The ViewModel is scoped to the activity, so this is the same LiveViewModel instance that
        // the activity and its other fragments use.
        FragmentActivity viewModelOwner = this.requireActivity();
        NullChecks.checkExpression(viewModelOwner, "requireActivity()");
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        LiveViewModel liveViewModel = new ViewModelProvider(viewModelOwner, factory).get(LiveViewModel.class);
        // participants must already hold a value: checkNotNull throws if the LiveData was never
        // set, and the cast requires an ArrayList.
        Object temp = liveViewModel.participants.getValue();
        NullChecks.checkNotNull(temp);
        ArrayList participants = (ArrayList)temp;

        LiveEventListController controller = this.controller;
        if (controller == null) {
            NullChecks.throwUninitialized("controller");
            throw null;
        }
        controller.setData(participants);

        BroadcasterEventsBaseBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.mEventList;
            if (recyclerView != null) {
                // Scrolls to the final position so the last event is in view; for 5 entries that
                // is position 4.
                recyclerView.scrollToPosition(participants.size() - 1);
            }
        }
    }

    @Override
    public final int getTheme() {
        // The dialog is built with a full-screen dark overlay theme that has no background dim.
        return R.style.ThemeOverlay_Fenleno_FullScreenDialog_Dark_NoDim;
    }

    /**
     * Epoxy controller that turns a list of LiveEventContent into one LiveEventModel per entry;
     * each setData call rebuilds the whole list.
     */
    public static final class LiveEventListController extends TypedEpoxyController<List<LiveEventContent>> {
        private final Context context;
        /**
         * Click callback supplied by the fragment; buildModels does not call it directly and
         * instead hands the controller itself to each UserClickForwarder.
         */
        final Function1 userClicked;

        public LiveEventListController(Context context, Function1 userClicked) {
            super();
            NullChecks.checkParameter(context, "context");
            NullChecks.checkParameter(userClicked, "userClicked");
            this.context = context;
            this.userClicked = userClicked;
        }

        @Override
        public void buildModels(List<LiveEventContent> list) {
            NullChecks.checkParameter(list, "liveEventContents");
            Iterator iterator = list.iterator();
            int index = 0;

            while(iterator.hasNext()) {
                Object item = iterator.next();
                // i holds the next index while index serves this entry; index turns negative only
                // after int overflow, which throws.
                int i = index + 1;
                if (index < 0) {
                    CoroutineLauncher.throwIndexOverflow();
                    throw null;
                }

                LiveEventContent liveEventContent = (LiveEventContent)item;
                Context context1 = this.context;
                // Each entry gets a new forwarder that wraps this controller; below, it is paired
                // with the entry's user in the click handler.
                UserClickForwarder userClickForwarder = new UserClickForwarder(this);
                NullChecks.checkParameter(context1, "context");
                NullChecks.checkParameter(liveEventContent, "content");

                CommentBuilder commentBuilder = new CommentBuilder(context1);
                commentBuilder.setContent(liveEventContent.getMessage());
                // Every username is grey; the content and background colors are chosen by event
                // type below.
                commentBuilder.setUsernameColor(R.color.grey_40);

                UserDetail user = liveEventContent.getUser();
                // Events without a user get no username text and no click handler.
                if (user != null) {
                    commentBuilder.setUsername(user.getUsername());
                    commentBuilder.onUsernameClick = new ClickHandler(15, userClickForwarder, user);
                }

                // JOIN, CHEER and FOLLOW recolor the message text, GIFT and EXTENDED tint the
                // background, and any other type keeps the builder's defaults.
                switch (liveEventContent.getType()) {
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

                SpannableStringBuilder spannableBuilder = commentBuilder.build();

                LiveEventModel eventModel = new LiveEventModel();
                // The id is the entry's position, so ids are unique within one build; the third
                // event gets id 2.
                eventModel.id(index);
                eventModel.spannable = spannableBuilder;

                this.add(eventModel);
                index = i;
            }
        }
    }
}
