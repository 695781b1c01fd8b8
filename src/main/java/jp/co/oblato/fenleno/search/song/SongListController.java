/*
 * Turns songs, a load state, a total count and a query flag into Epoxy models for the song
 * results. These are an optional count header, one row per song with a row tap and a sing button,
 * and a paging footer when a query is set, or a single placeholder when the list is judged empty.
 * Every click object is built around this controller. The static handlers forward to the
 * ScreenListener, cast to ScreenListenerAdapter, which reaches the search and songs view models of
 * its screen. Row and sing taps set events on the search view model, retry taps reload or page the
 * songs view model, and with no listener set a tap does nothing.
 */
package jp.co.oblato.fenleno.search.song;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.Typed4EpoxyController;

import app.search.song.ScreenListener;
import app.search.song.ScreenListenerAdapter;
import app.search.song.SongClickListener;
import app.search.song.SongsClickListener;
import app.search.song.SongsFragment;

import agreeterms.ui.AppUtils;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.ItemSongModel;
import app.epoxy.models.PlaceholderModel;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Song;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import search.SongClickedEvent;
import search.SongsHeaderModel;

@StabilityInferred(parameters = 0)
public final class SongListController extends Typed4EpoxyController {
    public static final int $stable = 8;
    public static final String ID_FOOTER = "footer";
    public static final String ID_HEADER = "header";
    public static final String ID_PLACEHOLDER = "placeholder";
    /**
     * Must be a ScreenListenerAdapter when set, because every handler casts it.
     */
    private ScreenListener listener;

    public final ScreenListener getListener() {
        return this.listener;
    }

    public final void setListener(ScreenListener screenListener) {
        this.listener = screenListener;
    }

    public void buildModels(List<Song> songs, LoadState loadState, int totalCount, boolean isQuerySet) {
        if (!AppUtils.isListEmpty(songs, "songs", loadState, "loadState")) {
            // Unlike the artist list, the header is left out while the count is negative, for
            // example -1 before the first total arrives.
            if (totalCount >= 0) {
                SongsHeaderModel header = new SongsHeaderModel();
                header.id("header");
                header.count = totalCount;
                add(header);
            }
            for (Song song : songs) {
                ItemSongModel model = new ItemSongModel();
                model.id(song.getId());
                model.song = song;
                // Two listeners are built from the same song, one for the whole row and one for
                // the sing button.
                SongClickListener listener = new SongClickListener(this, song, 0);
                model.itemClickListener = listener;
                SongClickListener singClickListener = new SongClickListener(this, song, 1);
                model.singButtonClickListener = singClickListener;
                add(model);
            }
            // LegacySongsViewModel passes query != null here, so the footer appears only for a
            // query-backed list.
            if (isQuerySet) {
                FooterPagingListModel footer = new FooterPagingListModel();
                footer.id("footer");
                footer.setLoadState(loadState);
                footer.setRetryLoadMoreButtonClickListener(new SongsClickListener(this, 1));
                add(footer);
                return;
            }
            return;
        }
        // Reached when the list is judged empty; the retry button on it is built around this
        // controller.
        PlaceholderModel placeholder = new PlaceholderModel();
        placeholder.id("placeholder");
        placeholder.setTextResId(R.string.placeholder_empty_search_results);
        placeholder.setLoadState(loadState);
        placeholder.setRetryLoadButtonClickListener(new SongsClickListener(this, 0));
        add(placeholder);
    }

    @Override
    public void buildModels(Object songs, Object loadState, Object totalCount, Object isQuerySet) {
        // Epoxy's setData lands here; the casts require the arguments in this order with a
        // non-null Number and Boolean, as LegacySongsViewModel.updateLoadState passes them.
        buildModels((List) songs, (LoadState) loadState, ((Number) totalCount).intValue(), ((Boolean) isQuerySet).booleanValue());
    }

    private static final void buildModels$lambda$6$lambda$5$lambda$3(SongListController songListController, Song song, View view) {
        ScreenListener listener = songListController.listener;
        if (listener != null) {
            ScreenListenerAdapter adapter = (ScreenListenerAdapter) listener;
            int stable = SongsFragment.$stable;
            // Navigation is requested by setting a new SongClickedEvent, holding the song and the
            // tapped view, on navigateToSongsEvent.
            adapter.screen.getSearchViewModel().navigateToSongsEvent.setValue(new SongClickedEvent(song, view));
        }
    }

    private static final void buildModels$lambda$6$lambda$5$lambda$4(SongListController songListController, Song song, View view) {
        ScreenListener listener = songListController.listener;
        if (listener != null) {
            ScreenListenerAdapter adapter = (ScreenListenerAdapter) listener;
            int stable = SongsFragment.$stable;
            // Sing taps put the song itself on singSongEvent, with no event wrapper and no view.
            adapter.screen.getSearchViewModel().singSongEvent.setValue(song);
        }
    }

    /**
     * LegacySongsViewModel.loadNextPage cancels any running search job first and does nothing
     * while its query is null.
     */
    private static final void buildModels$lambda$8$lambda$7(SongListController songListController, View view) {
        ScreenListener listener = songListController.listener;
        if (listener != null) {
            ((ScreenListenerAdapter) listener).screen.getSongsViewModel().loadNextPage();
        }
    }

    /**
     * Reloads with false, and the current songs are not cleared before the new load starts.
     */
    private static final void buildModels$lambda$1$lambda$0(SongListController songListController, View view) {
        ScreenListener listener = songListController.listener;
        if (listener != null) {
            ((ScreenListenerAdapter) listener).screen.getSongsViewModel().loadSongs(false);
        }
    }

    // Entry points used by the click listener classes.
    public static void handleSingClick(SongListController controller, Song song, View view) {
        buildModels$lambda$6$lambda$5$lambda$4(controller, song, view);
    }

    public static void handleRetryLoadMore(SongListController controller, View view) {
        buildModels$lambda$8$lambda$7(controller, view);
    }

    public static void handleRetryLoad(SongListController controller, View view) {
        buildModels$lambda$1$lambda$0(controller, view);
    }

    public static void handleSongClick(SongListController controller, Song song, View view) {
        buildModels$lambda$6$lambda$5$lambda$3(controller, song, view);
    }
}
