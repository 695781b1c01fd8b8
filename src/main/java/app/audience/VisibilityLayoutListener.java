/*
 * Global-layout listener that, after every layout pass, checks whether the software keyboard
 * appears visible over the fragment's root view and stores the result in a view-model LiveData.
 * Kind 0 writes to the audience view model's chatEnabled, and any other kind writes to the movie
 * view model's fullscreenState. When the fragment's binding is null, false is written.
 */
package app.audience;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import movie.ui.LiveMovieFragment;

// Publishes whether the software keyboard is visible; kind 0 is the audience screen, otherwise the movie screen.
public final class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Fragment fragment;

    public VisibilityLayoutListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Fragment host = fragment;
        switch (kind) {
            case 0: {
                AudienceFragment audienceFragment = (AudienceFragment) host;
                View view;
                ViewDataBinding binding = audienceFragment.binding;
                if (binding != null) {
                    view = binding.getRoot();
                } else {
                    view = null;
                }
                boolean isKeyboardVisible;
                if (view != null) {
                    // The check is delegated to AndroidExtensionsKt.isKeyboardVisible on the root
                    // view. It runs and is written on every layout pass even when unchanged, so
                    // observers may receive repeated identical values.
                    isKeyboardVisible = AndroidExtensionsKt.isKeyboardVisible(view);
                } else {
                    isKeyboardVisible = false;
                }
                // setValue needs the main thread, which is where global-layout callbacks are
                // delivered.
                audienceFragment.getAudienceViewModel().chatEnabled.setValue(isKeyboardVisible);
                break;
            }
            default: {
                LiveMovieFragment movieFragment = (LiveMovieFragment) host;
                View view;
                ViewDataBinding binding = movieFragment.binding;
                if (binding != null) {
                    view = binding.getRoot();
                } else {
                    view = null;
                }
                boolean isKeyboardVisible;
                if (view != null) {
                    isKeyboardVisible = AndroidExtensionsKt.isKeyboardVisible(view);
                } else {
                    isKeyboardVisible = false;
                }
                // This branch mirrors the audience branch and differs only in the LiveData it
                // writes.
                movieFragment.getMovieViewModel().fullscreenState.setValue(isKeyboardVisible);
                break;
            }
        }
        return;
    }
}
