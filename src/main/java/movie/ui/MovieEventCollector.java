/*
 * Flow collector for LiveMovieFragment, whose kind picks one of two jobs. Kind 0 reacts to app
 * events: follow changes update the playing movie's following state, and back presses either
 * finish the activity or record a pending finish. Any other kind takes a Boolean and sets the
 * comment editor's IME action and enter handling to match. Each call completes without suspending
 * and returns Unit.
 */
package movie.ui;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.databinding.MoviePlayerBinding;
import app.audience.DispatchClickHandler_Factory;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.ui.binding2.ViewExtensions;
import app.event2.BackEvent;
import app.event2.FollowUsersUpdatedEvent;

public final class MovieEventCollector implements FlowCollector {
    public final int kind;
    public final LiveMovieFragment fragment;

    public MovieEventCollector(LiveMovieFragment liveMovieFragment, int i) {
        this.kind = i;
        this.fragment = liveMovieFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        LiveMovieFragment liveMovieFragment = this.fragment;
        switch (kind) {
            case 0:
                // Objects that are neither of these event types are ignored.
                if (obj instanceof FollowUsersUpdatedEvent) {
                    PlaybackMovie playbackMovie = liveMovieFragment.getMovieViewModel().playbackMovie.getValue();
                    // Applies only when a movie is loaded and the event's user id matches its
                    // owner. Events for other users change nothing.
                    if (playbackMovie != null && ((FollowUsersUpdatedEvent) obj).userId == playbackMovie.getOwner().getId()) {
                        liveMovieFragment.getMovieViewModel().updateFollowing(((FollowUsersUpdatedEvent) obj).isFollowing);
                    }
                } else if (obj instanceof BackEvent) {
                    // Finishes only when canFinish is exactly TRUE. A false or null value sets
                    // finishPending instead.
                    if (Intrinsics.areEqual(liveMovieFragment.getMovieViewModel().canFinish.getValue(), Boolean.TRUE)) {
                        Activity activity = liveMovieFragment.getActivity();
                        // The fragment may have no activity, and then nothing is finished.
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        liveMovieFragment.getMovieViewModel().finishPending = true;
                    }
                }
                unit = unit2;
                break;
            default:
                // Because of unboxing, a null value throws and a non-Boolean value fails the cast.
                boolean booleanValue = (Boolean) obj;
                // true selects IME_ACTION_SEND and false selects IME_ACTION_DONE.
                int i4 = booleanValue ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_DONE;
                MoviePlayerBinding moviePlayerBinding = liveMovieFragment.binding;
                TextView textView = moviePlayerBinding != null ? moviePlayerBinding.commentEdit : null;
                if (textView != null) {
                    // IME_FLAG_NO_FULLSCREEN keeps the keyboard from switching to the full-screen
                    // extract editor, for example in landscape.
                    textView.setImeOptions(i4 | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                }
                // The binding is read and checked again because it is null when the fragment has
                // no view, and then the editor is left untouched.
                MoviePlayerBinding moviePlayerBinding2 = liveMovieFragment.binding;
                if (moviePlayerBinding2 != null) {
                    UnFocusableEditText unFocusableEditText = moviePlayerBinding2.commentEdit;
                    if (unFocusableEditText != null) {
                        // The enter handler receives the same Boolean, so the editor's IME action
                        // and its enter behaviour stay in step.
                        ViewExtensions.setOnEditorEnterAction(unFocusableEditText, new DispatchClickHandler_Factory(2, liveMovieFragment, booleanValue));
                    }
                }
                unit = unit2;
                break;
        }
        return unit;
    }
}
