/*
 * Touch listener that passes every event of a view to a GestureDetector wired to
 * AudienceGestureListener, so taps become cheers and playback toggles. Each constructor fixes the
 * kind and builds the detector: the audience fragment's context with kind 0, or the movie
 * fragment's activity with kind 1. onTouch behaves the same for both kinds and always returns
 * true.
 */
package app.audience;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import movie.ui.LiveMovieFragment;

// Feeds touches to the gesture detector and hides the keyboard when a touch is cancelled.
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Fragment fragment;
    public final GestureDetector gestureDetector;

    public ViewTouchListener(AudienceFragment fragment) {
        super();
        this.kind = 0;
        this.fragment = fragment;
        // The detector is built once and reused for every event, which lets it follow the tap
        // sequence it needs to recognize a double tap.
        this.gestureDetector = new GestureDetector(fragment.getContext(), new AudienceGestureListener(fragment, 0));
    }

    public ViewTouchListener(LiveMovieFragment fragment) {
        super();
        this.kind = 1;
        this.fragment = fragment;
        this.gestureDetector = new GestureDetector(fragment.getActivity(), new AudienceGestureListener(fragment, 1));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        GestureDetector gestureDetector;
        Fragment fragment;

        switch (kind) {
            case 0: {
                fragment = this.fragment;
                gestureDetector = this.gestureDetector;
                gestureDetector.onTouchEvent(event);
                // On ACTION_CANCEL the keyboard is hidden only while an activity is
                // attached.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AndroidExtensionsKt.hideKeyboard(activity);
                    }
                }
                // Returning true claims the whole gesture, so the view keeps receiving the move
                // and up events the detector needs after ACTION_DOWN. The view's own onTouchEvent
                // never sees them.
                return true;
            }
            // Kind 1 and any other value share this branch, which repeats the audience branch.
            case 1:
            default: {
                fragment = this.fragment;
                gestureDetector = this.gestureDetector;
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AndroidExtensionsKt.hideKeyboard(activity);
                    }
                }
                return true;
            }
        }
    }
}
