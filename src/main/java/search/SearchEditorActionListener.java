/*
 * Ends text editing on a search input when the keyboard's editor action fires. The kind of
 * fragment handled is chosen by the type code given at construction. Each branch hides the
 * keyboard and sets that screen's isEditing to false.
 */
package search;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.search.ui.SearchBottomSheetFragment;
import app.ui.AndroidExtensionsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * 0 means HomeSearchFragment, 1 means SearchFragment, and any other value means
     * SearchBottomSheetFragment. The fragment must be of the matching class, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final Fragment fragment;

    public SearchEditorActionListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The action id and the key event are ignored: every action ends editing and returns true,
        // which marks the action as handled.
        switch (this.type) {
            case 0: {
                HomeSearchFragment homeSearchFragment = (HomeSearchFragment) this.fragment;
                FragmentActivity activity = homeSearchFragment.getActivity();
                // Skips hiding the keyboard when the fragment has no activity, but editing still
                // ends.
                if (activity != null) {
                    AndroidExtensionsKt.hideKeyboard(activity);
                }
                homeSearchFragment.getSearchViewModel().isEditing.setValue(Boolean.FALSE);
                return true;
            }
            case 1: {
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                FragmentActivity activity = searchFragment.getActivity();
                // Same activity guard for the search fragment.
                if (activity != null) {
                    AndroidExtensionsKt.hideKeyboard(activity);
                }
                searchFragment.getSearchViewModel().isEditing.setValue(Boolean.FALSE);
                return true;
            }
            default: {
                SearchBottomSheetFragment bottomSheetFragment = (SearchBottomSheetFragment) this.fragment;
                // The bottom sheet hides the keyboard itself, with no activity check here.
                bottomSheetFragment.hideKeyboard();
                bottomSheetFragment.getViewModel().isEditing.setValue(Boolean.FALSE);
                return true;
            }
        }
    }
}
