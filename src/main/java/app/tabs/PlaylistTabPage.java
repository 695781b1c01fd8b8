/*
 * Profile tab page with item id 3 that creates a PlaylistsFragment; getItemCount returns the
 * R.string.playlist resource id.
 */
package app.tabs;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import jp.co.oblato.fenleno.R;

import kotlin.Pair;

import playlist.ui.PlaylistsFragment;

public final class PlaylistTabPage extends ProfileTab
{
    @Override
    public final long getItemId()
    {
        return 3;
    }

    @Override
    public final Fragment createFragment(int position)
    {
        Fragment fragment = new PlaylistsFragment();
        // A new Bundle carries position under the key user_id and is set before the fragment is
        // returned.
        Bundle args = BundleKt.bundleOf(new Pair("user_id", position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount()
    {
        return R.string.playlist;
    }
}
