/*
 * Turns a list of artists, a load state, a total count and a query flag into Epoxy models for a
 * search result list. When the list is not judged empty, it builds a header, one row per artist
 * and, only when a query is set, a paging footer; otherwise it builds a single placeholder with a
 * retry button. Row taps and retry buttons are given to ClickDispatcher and ArtistClickListener
 * objects built around this controller. The static handlers forward to the listener set through
 * setListener, which reaches the search and artists view models, and with no listener set a tap
 * does nothing.
 */
package jp.co.oblato.fenleno.search.artist;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.Typed4EpoxyController;

import agreeterms.ui.AppUtils;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import clicks.ClickDispatcher;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import search.ArtistClickedEvent;
import search.ItemArtistBindingModel;
import search.ItemHeaderArtistsBindingModel;

import search.artist.ui.ArtistClickListener;
import artists.ArtistListener;
import search.artist.ui.ArtistsActionHolder;
import search.artist.ui.LegacyArtistsFragment;

@StabilityInferred(parameters = 0)
public final class ArtistListController extends Typed4EpoxyController {
    public static final int $stable = 8;
    public static final String ID_FOOTER = "footer";
    public static final String ID_HEADER = "header";
    public static final String ID_PLACEHOLDER = "placeholder";
    /**
     * May stay null, and every handler below then returns without effect; when set it must be an
     * ArtistsActionHolder, because each handler casts it.
     */
    private ArtistListener listener;

    public final ArtistListener getListener() {
        return this.listener;
    }

    public final void setListener(ArtistListener artistListener) {
        this.listener = artistListener;
    }

    /**
     * Typed form reached from the Object overload; models carry fixed string ids or the artist id
     * so Epoxy can diff one build against the next, and two artists with the same id would give
     * two models one id.
     */
    public void buildModels(List<Artist> artists, LoadState loadState, int totalCount, boolean isQuerySet) {
        // When isListEmpty reports the list as empty, control skips to the placeholder at the end,
        // so that case shows no header and no rows.
        if (!AppUtils.isListEmpty(artists, "artists", loadState, "loadState")) {
            ItemHeaderArtistsBindingModel header = new ItemHeaderArtistsBindingModel();
            header.id("header");
            // Each field write is preceded by onMutation(), which Epoxy uses to guard against
            // changing a model after it has been added.
            // The header count is the server total, not artists.size(). It is shown even while
            // totalCount is still -1.
            header.count = totalCount;
            add(header);
            for (Artist artist : artists) {
                ItemArtistBindingModel model = new ItemArtistBindingModel();
                // Keying the row by artist id keeps its identity across rebuilds, whatever its
                // position in the list.
                model.id(artist.getId());
                model.artist = artist;
                model.visibleCheckIcon = false;
                // The dispatcher holds this controller and the artist, so a tap can be routed back
                // with the artist that was tapped.
                ClickDispatcher dispatcher = new ClickDispatcher(10, this, artist);
                model.itemClickListener = dispatcher;
                add(model);
            }
            // LegacyArtistsViewModel passes query != null here, so a list with no query ends after
            // its last row.
            if (isQuerySet) {
                FooterPagingListModel footer = new FooterPagingListModel();
                footer.id("footer");
                footer.setLoadState(loadState);
                // The retry button is built around this controller, so a tap can reach the
                // listener through the static handlers.
                footer.setRetryLoadMoreButtonClickListener(new ArtistClickListener(this, 1));
                add(footer);
                return;
            }
            return;
        }
        // The same empty-results text is set whatever the load state, and the load state is passed
        // on alongside it.
        PlaceholderModel placeholder = new PlaceholderModel();
        placeholder.id("placeholder");
        placeholder.setTextResId(R.string.placeholder_empty_search_results);
        placeholder.setLoadState(loadState);
        placeholder.setRetryLoadButtonClickListener(new ArtistClickListener(this, 0));
        add(placeholder);
    }

    @Override
    public void buildModels(Object artists, Object loadState, Object totalCount, Object isQuerySet) {
        // Epoxy's setData lands here; the casts require the arguments in this order with a
        // non-null Number and Boolean, which LegacyArtistsViewModel.updateLoadState supplies
        // through Integer.valueOf and Boolean.valueOf.
        buildModels((List) artists, (LoadState) loadState, ((Number) totalCount).intValue(), ((Boolean) isQuerySet).booleanValue());
    }

    private static final void buildModels$lambda$5$lambda$4$lambda$3(ArtistListController artistListController, Artist artist, View view) {
        ArtistListener artistListener = artistListController.listener;
        if (artistListener != null) {
            ArtistsActionHolder holder = (ArtistsActionHolder) artistListener;
            int stable = LegacyArtistsFragment.$stable;
            // Navigation is requested by setting a new ArtistClickedEvent, holding the artist and
            // the tapped view, on the search view model's navigateToArtistEvent.
            holder.source.getSearchViewModel().navigateToArtistEvent.setValue(new ArtistClickedEvent(artist, view));
        }
    }

    /**
     * Asks for the next page; LegacyArtistsViewModel.loadNextPage returns at once while its query
     * is null.
     */
    private static final void buildModels$lambda$7$lambda$6(ArtistListController artistListController, View view) {
        ArtistListener artistListener = artistListController.listener;
        if (artistListener != null) {
            ((ArtistsActionHolder) artistListener).source.getArtistsViewModel().loadNextPage();
        }
    }

    /**
     * Restarts the artist load with false, and loadArtists cancels any running search job first.
     */
    private static final void buildModels$lambda$1$lambda$0(ArtistListController artistListController, View view) {
        ArtistListener artistListener = artistListController.listener;
        if (artistListener != null) {
            ((ArtistsActionHolder) artistListener).source.getArtistsViewModel().loadArtists(false);
        }
    }

    // Entry points used by the click listener classes.
    public static void handleArtistClick(ArtistListController controller, Artist artist, View view) {
        buildModels$lambda$5$lambda$4$lambda$3(controller, artist, view);
    }

    public static void handleRetryLoad(ArtistListController controller, View view) {
        buildModels$lambda$1$lambda$0(controller, view);
    }

    public static void handleRetryLoadMore(ArtistListController controller, View view) {
        buildModels$lambda$7$lambda$6(controller, view);
    }
}
