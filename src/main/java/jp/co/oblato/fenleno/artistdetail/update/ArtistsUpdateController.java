/*
 * Turns the state of the artist-selection screen into Epoxy models. buildModels receives the item
 * list, a load state, a selected index and a more-pages flag. It emits either a single
 * placeholder, or one row per artist plus an optional paging footer. The row type depends on each
 * item's selection state. The static handlers forward placeholder retry, footer load-more and row
 * clicks to the callback set through setListener. They act only when a callback is set and cast it
 * to ArtistItemClickHandler, whose toggleSelection or fragment view model receives the request.
 */
package jp.co.oblato.fenleno.artistdetail.update;

import android.view.View;

import com.airbnb.epoxy.Typed4EpoxyController;

import agreeterms.ui.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import search.ItemArtistBindingModel;
import search.ItemArtistSelectedBindingModel;
import search.ItemArtistSelectionBindingModel;

import pelrera.ArtistItemCallback;
import app.pelrera.ArtistItemClickHandler;
import app.pelrera.ArtistItemActionClickListener;
import app.pelrera.ArtistsUpdateClickListener;
import app.pelrera.PelreRaItem;
import subscriptionui.ControllerActionLambda;

public final class ArtistsUpdateController extends Typed4EpoxyController {
    public static final ControllerActionLambda Companion = new ControllerActionLambda();
    /**
     * Fixed string ids keep the placeholder and the footer distinct from artist rows, which are
     * keyed by artist id.
     */
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final String ID_HEADER = "header";
    public static final String ID_FOOTER = "footer";
    /**
     * Null until setListener is called; each handler checks for null and then does nothing.
     */
    private ArtistItemCallback listener;

    public static void onRetryClick(ArtistsUpdateController updateController, View view) {
        Intrinsics.checkNotNullParameter(updateController, "this$0");
        ArtistItemCallback listenerLocal = updateController.listener;
        // A non-null listener that is not an ArtistItemClickHandler makes the cast below throw
        // ClassCastException.
        if (listenerLocal != null) {
            ((ArtistItemClickHandler) listenerLocal).fragment.getViewModel().refresh(false);
        }
    }

    public static void onItemClick(ArtistsUpdateController updateController,
            PelreRaItem artist, View view) {
        Intrinsics.checkNotNullParameter(updateController, "this$0");
        Intrinsics.checkNotNullParameter(artist, "$item");
        ArtistItemCallback listenerLocal = updateController.listener;
        if (listenerLocal != null) {
            // onItemClick and onSelectionClick both pass the item and the clicked view to
            // toggleSelection, so both row kinds toggle in the same way.
            Intrinsics.checkNotNullExpressionValue(view, "view");
            ((ArtistItemClickHandler) listenerLocal).toggleSelection(artist, view);
        }
    }

    public static void onLoadMoreClick(ArtistsUpdateController updateController, View view) {
        Intrinsics.checkNotNullParameter(updateController, "this$0");
        ArtistItemCallback listenerLocal = updateController.listener;
        if (listenerLocal != null) {
            ((ArtistItemClickHandler) listenerLocal).fragment.getViewModel()
                    .loadNextPage();
        }
    }

    public static void onSelectionClick(ArtistsUpdateController updateController,
            PelreRaItem artist, View view) {
        Intrinsics.checkNotNullParameter(updateController, "this$0");
        Intrinsics.checkNotNullParameter(artist, "$item");
        ArtistItemCallback listenerLocal = updateController.listener;
        if (listenerLocal != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            ((ArtistItemClickHandler) listenerLocal).toggleSelection(artist, view);
        }
    }

    public void buildModels(List<PelreRaItem> list, LoadState loadState, int i,
            boolean z) {
        // When this check is true, nothing else is emitted, so rows and the footer never appear
        // together with the placeholder.
        if (AppUtils.isListEmpty(list, "artists", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id(ID_PLACEHOLDER);
            placeholderModel.setTextResId(R.string.placeholder_empty_favorite_artist_result);
            // The placeholder gets the current load state. Its retry listener is built with code
            // 0, while the footer's uses code 1.
            placeholderModel.setLoadState(loadState);
            placeholderModel
                    .setRetryLoadButtonClickListener(new ArtistsUpdateClickListener(this, 0));
            this.add(placeholderModel);
            return;
        }

        // Each item becomes exactly one model chosen by its state. The artist id is the model id,
        // so ids stay stable across rebuilds while the same artists are listed.
        for (PelreRaItem permissions : list) {
            Artist artist = permissions.artist;
            switch (permissions.state) {
                // Any state other than SELECTION and DISABLE, such as UNSELECT, lands here: a row
                // with the check icon shown and listener code 1.
                default: {
                    ItemArtistBindingModel itemArtistBindingModel = new ItemArtistBindingModel();
                    itemArtistBindingModel.id((Number) artist.getId());
                    itemArtistBindingModel.artist = artist;
                    itemArtistBindingModel.visibleCheckIcon = true;
                    ArtistItemActionClickListener listener = new ArtistItemActionClickListener(
                            this, permissions, 1);
                    itemArtistBindingModel.itemClickListener = listener;
                    this.add(itemArtistBindingModel);
                    break;
                }
                case SELECTION: {
                    // Selected rows take listener code 0, unlike the default rows.
                    ItemArtistSelectionBindingModel selectionModel = new ItemArtistSelectionBindingModel();
                    selectionModel.id((Number) artist.getId());
                    selectionModel.artist = artist;
                    ArtistItemActionClickListener listener = new ArtistItemActionClickListener(
                            this, permissions, 0);
                    selectionModel.itemClickListener = listener;
                    this.add(selectionModel);
                    break;
                }
                case DISABLE: {
                    // DISABLE rows are given no click listener here.
                    ItemArtistSelectedBindingModel selected = new ItemArtistSelectedBindingModel();
                    selected.id((Number) artist.getId());
                    selected.artist = artist;
                    this.add(selected);
                    break;
                }
            }
        }
        // z is the more-pages flag; PelreRaViewModel.updateLoadState passes whether a cursor is
        // set.
        if (z) {
            FooterPagingListModel footer = new FooterPagingListModel();
            footer.id(ID_FOOTER);
            // The footer shows the same load state as the rows do.
            footer.setLoadState(loadState);
            footer.setRetryLoadMoreButtonClickListener(new ArtistsUpdateClickListener(this, 1));
            this.add(footer);
        }
    }

    /**
     * PelreRaViewModel passes boxed values built from a non-null int and boolean, so unboxing
     * them here does not meet null.
     */
    @Override
    public void buildModels(Object artists, Object loadState, Object selectedIndex, Object hasMore) {
        // The casts require the four setData values in this order: List, LoadState, Number,
        // Boolean. Any other order throws ClassCastException.
        buildModels((List) artists, (LoadState) loadState, ((Number) selectedIndex).intValue(),
                ((Boolean) hasMore).booleanValue());
    }

    public final ArtistItemCallback getListener() {
        return this.listener;
    }

    public final void setListener(ArtistItemCallback itemCallback) {
        this.listener = itemCallback;
    }
}
