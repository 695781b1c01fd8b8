/*
 * Profile tab page with item id 1 whose fragment is a new FeedListFragment with no arguments;
 * getItemCount returns the R.string.feeds resource id.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import jp.co.oblato.fenleno.R;

import app.feed.reply.FeedListFragment;

public final class FeedsTabPage extends ProfileTab
{
    @Override
    public final long getItemId()
    {
        return 1;
    }

    @Override
    public final Fragment createFragment(int position)
    {
        return new FeedListFragment();
    }

    @Override
    public final int getItemCount()
    {
        return R.string.feeds;
    }
}
