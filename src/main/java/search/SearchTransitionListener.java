/*
 * Puts the home search box into editing when a screen transition ends: it focuses the input, opens
 * the keyboard and sets isEditing to true. The other transition callbacks are empty.
 */
package search;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.Transition;

import app.databinding.SearchFragmentBinding;
import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public final class SearchTransitionListener implements Transition.TransitionListener {
    public final HomeSearchFragment fragment;

    public SearchTransitionListener(HomeSearchFragment homeSearchFragment) {
        this.fragment = homeSearchFragment;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The binding is null when the fragment's view is gone, and in that case the method
        // returns without touching the input.
        SearchFragmentBinding searchFragmentBinding = this.fragment.binding;
        if (searchFragmentBinding == null) {
            return;
        }
        UnFocusableEditText editText = searchFragmentBinding.searchInput;
        // Focus is requested first, so the keyboard opens on this input.
        editText.requestFocus();
        FragmentActivity activity = this.fragment.getActivity();
        // With no activity the keyboard is not shown, but isEditing is still set to true.
        if (activity != null) {
            AndroidExtensionsKt.showKeyboard(activity, editText);
        }
        this.fragment.getSearchViewModel().isEditing.setValue(Boolean.TRUE);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
