/*
 * Profile tab page with item id 0 that opens an UploadedContentsFragment; getItemCount returns the
 * R.string.action_post resource id.
 */
package app.tabs;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import jp.co.oblato.fenleno.R;

import kotlin.Pair;

import profile.uploadedcontent.ui.UploadedContentsFragment;

public final class PostTabPage extends ProfileTab
{
    @Override
    public final long getItemId()
    {
        return 0;
    }

    @Override
    public final Fragment createFragment(int position)
    {
        Fragment fragment = new UploadedContentsFragment();
        // The fragment's arguments hold the position under the key user_id.
        Bundle args = BundleKt.bundleOf(new Pair("user_id", position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount()
    {
        return R.string.action_post;
    }
}
