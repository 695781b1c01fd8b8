/*
 * Full-screen song-list dialog that reports a chosen song id to a LiveSingListener found two
 * fragment levels up. After reporting, it closes itself and every DialogFragment held by its
 * parent's manager. Singing is always disabled here, and song selection follows the
 * ARG_KEY_SONG_SELECTION_ENABLE argument. songListener is re-resolved on each attach and may be
 * null, in which case a click only closes dialogs.
 */
package jp.co.oblato.fenleno.artistdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import checks.NullChecks;

import jp.co.oblato.fenleno.data.entity.LiveSingListener;
import jp.co.oblato.fenleno.data.entity.response.Song;

import artist.BaseLiveSongsDialogFragment;

public final class ArtistDetailLiveSongsDialogFragment extends BaseLiveSongsDialogFragment {
    /**
     * Set in onAttach. It is null when no grandparent fragment implements LiveSingListener.
     */
    public LiveSingListener songListener;

    @Override
    public final void onAttach(final Context context) {
        NullChecks.checkParameter(context, "context");
        super.onAttach(context);
        // The listener is the parent's parent fragment, when it implements LiveSingListener.
        Fragment parentFragment = getParentFragment();
        Fragment parentFragment2 = null;
        if (parentFragment != null) {
            parentFragment2 = parentFragment.getParentFragment();
        }
        // A missing parent, a missing grandparent, or a grandparent of another type all leave
        // songListener null.
        this.songListener = parentFragment2 instanceof LiveSingListener ? (LiveSingListener) parentFragment2 : null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Before the dialog or its window exists, the layout and background steps are skipped.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // The dialog fills the window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final TypedValue value = new TypedValue();
                final Resources.Theme theme = requireContext().getTheme();
                NullChecks.checkExpression(theme, "requireContext().theme");
                // With resolveRefs set to true, references are followed, so value.data holds the
                // final color int used for the window background.
                theme.resolveAttribute(android.R.attr.colorBackground, value, true);
                window.setBackgroundDrawable(new ColorDrawable(value.data));
            }
        }
    }

    @Override
    public final void onSongClicked(final Song song) {
        NullChecks.checkParameter(song, "song");
        final LiveSingListener listener = this.songListener;
        if (listener != null) {
            // The id is reported before any dismiss call, so the listener receives it even though
            // the dialogs close right after.
            listener.onSongSelected(song.getId());
        }
        dismiss();
        // Also closes every dialog held by the parent fragment's manager.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // parentFragment lives in this manager, so a parent that is a DialogFragment is closed
            // along with its sibling dialogs.
            final FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            if (parentFragmentManager != null) {
                final Iterable<Fragment> fragmentList = parentFragmentManager.getFragments();
                if (fragmentList != null) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof DialogFragment) {
                            ((DialogFragment) fragment).dismiss();
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void dismissDialog() {
        dismiss();
    }

    @Override
    public final boolean isSingEnabled() {
        // Always false, whatever the arguments say.
        return false;
    }

    @Override
    public final boolean isSongSelectionEnabled() {
        final Bundle arguments = getArguments();
        // Missing arguments, or a missing key, give false.
        return arguments != null && arguments.getBoolean("ARG_KEY_SONG_SELECTION_ENABLE");
    }
}
