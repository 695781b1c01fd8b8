/*
 * Epoxy controller that turns a song list, a LoadState and a footer flag into models for either
 * ArtistDetailFragment or ArtistSongsFragment. A null or empty list becomes one placeholder.
 * Otherwise each song becomes an ItemSongModel, followed by a paging footer when the flag is true.
 * The four static handlers cast listener to FragmentIndexHolder and use its index to reach the
 * owning fragment's view model or navigation. microIconVisible, enableItemClicked and listener are
 * read during buildModels, so a change shows only after the next build.
 */
package jp.co.oblato.fenleno.artistdetail;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import checks.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LiveSingListener;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Song;

import androidx.transition.Fade;

import app.di2.AppNavigator;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.ItemSongModel;
import app.epoxy.models.PlaceholderModel;

import app.artist2.ArtistDetailClickListener;
import app.artist2.ArtistDetailFragment;
import artist.ArtistDetailListener;
import app.artist2.ArtistDetailSongClickListener;
import app.artist2.ArtistSongsFragment;
import app.artist2.FragmentIndexHolder;

import app.navigation.CoreNavigator;

public final class ArtistDetailListController extends Typed3EpoxyController {
    /**
     * The fixed id keeps the footer model stable across rebuilds, so Epoxy can match it when
     * diffing.
     */
    public static final String ID_FOOTER = "footer";
    /**
     * The fixed id keeps the placeholder stable across rebuilds, in the same way as ID_FOOTER.
     */
    public static final String ID_PLACEHOLDER = "placeholder";
    /**
     * Every handler casts this to FragmentIndexHolder, so any other ArtistDetailListener
     * implementation would throw ClassCastException on the first click.
     */
    private ArtistDetailListener listener;
    /**
     * Copied into each song model's hasSongEnable at build time.
     */
    private boolean microIconVisible = true;
    /**
     * Copied into each song model's hasItemClickedEnable at build time.
     */
    private boolean enableItemClicked = true;

    // The listener's index tells which fragment owns it: 0 is ArtistDetailFragment, anything else ArtistSongsFragment.
    private static final void buildModels$lambda$1$lambda$0(ArtistDetailListController this$0, View view) {
        // With no listener set, a placeholder retry click does nothing.
        NullChecks.checkParameter(this$0, "this$0");
        ArtistDetailListener listener = this$0.listener;
        if (listener != null) {
            FragmentIndexHolder holder = (FragmentIndexHolder) listener;
            int index = holder.index;
            Fragment fragment = holder.fragment;
            switch (index) {
                case 0:
                    {
                        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) fragment;
                        int i = ArtistDetailFragment.$stable;
                        // Placeholder retry calls retry, while the footer handler below calls
                        // retryLoadMore instead.
                        artistDetailFragment.getViewModel().retry();
                        break;
                    }
                default:
                    {
                        ArtistSongsFragment artistSongsFragment = (ArtistSongsFragment) fragment;
                        int i = ArtistSongsFragment.$stable;
                        artistSongsFragment.getViewModel().retry();
                        break;
                    }
            }
        }
    }

    /**
     * Song row click. For index 0 it fades ArtistDetailFragment out and opens the song screen
     * through coreNavigator, passing the clicked view. For any other index it reports the song id
     * to ArtistSongsFragment.liveSingListener, when set, and dismisses the parent fragment if that
     * parent is a DialogFragment.
     */
    private static final void buildModels$lambda$5$lambda$4$lambda$2(ArtistDetailListController this$0, Song $song,
            View view) {
        NullChecks.checkParameter(this$0, "this$0");
        NullChecks.checkParameter($song, "$song");
        ArtistDetailListener listener = this$0.listener;
        if (listener != null) {
            NullChecks.checkExpression(view, "view");
            FragmentIndexHolder holder = (FragmentIndexHolder) listener;
            DialogFragment dialogFragment = null;
            int index = holder.index;
            Fragment fragment = holder.fragment;
            switch (index) {
                case 0:
                    {
                        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) fragment;
                        // The exit transition is set before navigating, so it applies when the
                        // song fragment takes this fragment's place.
                        artistDetailFragment.setExitTransition(new Fade());
                        CoreNavigator coreNavigator = artistDetailFragment.coreNavigator;
                        // coreNavigator is a field on the fragment. If it was never assigned, the
                        // click throws instead of navigating.
                        if (coreNavigator == null) {
                            NullChecks.throwUninitialized("coreNavigator");
                            throw null;
                        }
                        FragmentManager parentFragmentManager = artistDetailFragment.getParentFragmentManager();
                        NullChecks.checkExpression(parentFragmentManager, "parentFragmentManager");
                        ((AppNavigator) coreNavigator).showSongFragment(parentFragmentManager, $song, view);
                        break;
                    }
                default:
                    {
                        ArtistSongsFragment artistSongsFragment = (ArtistSongsFragment) fragment;
                        LiveSingListener liveSingListener = artistSongsFragment.liveSingListener;
                        if (liveSingListener != null) {
                            liveSingListener.onSongSelected($song.getId());
                        }
                        Fragment parentFragment = artistSongsFragment.getParentFragment();
                        // A parent that is not a DialogFragment leaves dialogFragment null, and
                        // the switch breaks without dismissing anything.
                        if (parentFragment instanceof DialogFragment) {
                            dialogFragment = (DialogFragment) parentFragment;
                        }
                        if (dialogFragment == null) {
                            break;
                        }
                        dialogFragment.dismiss();
                        break;
                    }
            }
        }
    }

    /**
     * Same dispatch as the row handler, except that index 0 hands the song to
     * ArtistDetailFragment.onSongClicked instead of navigating. For other indexes the
     * select-and-dismiss steps are identical.
     */
    private static final void buildModels$lambda$5$lambda$4$lambda$3(ArtistDetailListController this$0, Song $song,
            View view) {
        NullChecks.checkParameter(this$0, "this$0");
        NullChecks.checkParameter($song, "$song");
        ArtistDetailListener listener = this$0.listener;
        if (listener != null) {
            FragmentIndexHolder holder = (FragmentIndexHolder) listener;
            int index = holder.index;
            Fragment fragment = holder.fragment;
            switch (index) {
                case 0:
                    ((ArtistDetailFragment) fragment).onSongClicked($song);
                    break;
                default:
                    {
                        ArtistSongsFragment artistSongsFragment = (ArtistSongsFragment) fragment;
                        LiveSingListener liveSingListener = artistSongsFragment.liveSingListener;
                        if (liveSingListener != null) {
                            liveSingListener.onSongSelected($song.getId());
                        }
                        Fragment parentFragment = artistSongsFragment.getParentFragment();
                        DialogFragment dialogFragment;
                        if (parentFragment instanceof DialogFragment) {
                            dialogFragment = (DialogFragment) parentFragment;
                        } else {
                            dialogFragment = null;
                        }
                        if (dialogFragment == null) {
                            break;
                        }
                        dialogFragment.dismiss();
                        break;
                    }
            }
        }
    }

    /**
     * Footer retry. It calls retryLoadMore on the owning fragment's view model, unlike the
     * placeholder handler, which calls retry.
     */
    private static final void buildModels$lambda$7$lambda$6(ArtistDetailListController this$0, View view) {
        NullChecks.checkParameter(this$0, "this$0");
        ArtistDetailListener listener = this$0.listener;
        if (listener != null) {
            FragmentIndexHolder holder = (FragmentIndexHolder) listener;
            int index = holder.index;
            Fragment fragment = holder.fragment;
            switch (index) {
                case 0:
                    {
                        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) fragment;
                        int i = ArtistDetailFragment.$stable;
                        artistDetailFragment.getViewModel().retryLoadMore();
                        break;
                    }
                default:
                    {
                        ArtistSongsFragment artistSongsFragment = (ArtistSongsFragment) fragment;
                        int i = ArtistSongsFragment.$stable;
                        artistSongsFragment.getViewModel().retryLoadMore();
                        break;
                    }
            }
        }
    }

    /**
     * These public wrappers expose the private handlers. onSongActionClick maps to the
     * onSongClicked handler, onSongItemClick to the navigation handler, onFooterRetryClick to
     * retryLoadMore, and onPlaceholderRetryClick to retry.
     */
    public static void onSongActionClick(ArtistDetailListController controller, Song song, View view) {
        buildModels$lambda$5$lambda$4$lambda$3(controller, song, view);
    }

    public static void onFooterRetryClick(ArtistDetailListController controller, View view) {
        buildModels$lambda$7$lambda$6(controller, view);
    }

    public static void onPlaceholderRetryClick(ArtistDetailListController controller, View view) {
        buildModels$lambda$1$lambda$0(controller, view);
    }

    public static void onSongItemClick(ArtistDetailListController controller, Song song, View view) {
        buildModels$lambda$5$lambda$4$lambda$2(controller, song, view);
    }

    public final boolean getEnableItemClicked() {
        return this.enableItemClicked;
    }

    public final ArtistDetailListener getListener() {
        return this.listener;
    }

    public final boolean getMicroIconVisible() {
        return this.microIconVisible;
    }

    public final void setEnableItemClicked(boolean z) {
        this.enableItemClicked = z;
    }

    public final void setListener(ArtistDetailListener artistDetailListener) {
        this.listener = artistDetailListener;
    }

    public final void setMicroIconVisible(boolean z) {
        this.microIconVisible = z;
    }

    @Override
    public void buildModels(Object o, Object o1, Object o2) {
        // Epoxy passes the three typed data values as Object. A null third argument would throw
        // NullPointerException when unboxed here.
        buildModels((List) o, (LoadState) o1, ((Boolean) o2).booleanValue());
    }

    public void buildModels(List<Song> artistDetailList, LoadState loadState, boolean z) {
        NullChecks.checkParameter(loadState, "loadState");
        // A null list and an empty list both take the placeholder branch, so the footer is never
        // added in that case.
        boolean z2 = artistDetailList == null || artistDetailList.isEmpty();
        if (z2) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id(ID_PLACEHOLDER);
            placeholderModel.setTextResId(R.string.placeholder_empty_songs);
            // The current loadState is handed to the placeholder together with the empty-songs
            // text and a retry listener built with index 0.
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(new ArtistDetailClickListener(this, 0));
            add(placeholderModel);
        } else {
            for (Song song : artistDetailList) {
                ItemSongModel itemSongModelO = new ItemSongModel();
                // The song id is used as the model id, so the same song keeps its model identity
                // across rebuilds.
                itemSongModelO.id(song.getId());
                // Each field write is preceded by notifyMutation. Epoxy uses it to reject changes
                // to a model after the model has been added.
                itemSongModelO.notifyMutation();
                itemSongModelO.song = song;
                Boolean songEnable = microIconVisible;
                itemSongModelO.notifyMutation();
                itemSongModelO.hasSongEnable = songEnable;
                Boolean itemClickedEnable = enableItemClicked;
                itemSongModelO.notifyMutation();
                itemSongModelO.hasItemClickedEnable = itemClickedEnable;
                // Without a listener, song rows get no click listeners at all, regardless of
                // enableItemClicked.
                if (this.listener != null) {
                    // The trailing 0 and 1 distinguish the row click listener from the sing-button
                    // listener for the same song.
                    ArtistDetailSongClickListener itemClickListener = new ArtistDetailSongClickListener(this, song, 0);
                    itemSongModelO.notifyMutation();
                    itemSongModelO.itemClickListener = itemClickListener;
                    ArtistDetailSongClickListener singButtonClickListener = new ArtistDetailSongClickListener(this, song, 1);
                    itemSongModelO.notifyMutation();
                    itemSongModelO.singButtonClickListener = singButtonClickListener;
                }
                add(itemSongModelO);
            }
            // The footer follows the songs only when z is true. It shares the same loadState and
            // uses a retry listener built with index 1.
            if (z) {
                FooterPagingListModel itemPagingFooterModel = new FooterPagingListModel();
                itemPagingFooterModel.id(ID_FOOTER);
                itemPagingFooterModel.setLoadState(loadState);
                itemPagingFooterModel.setRetryLoadMoreButtonClickListener(new ArtistDetailClickListener(this, 1));
                add(itemPagingFooterModel);
            }
        }
    }
}
