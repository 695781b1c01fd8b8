/*
 * Builds the Epoxy model list for tag search results and routes clicks on those models back to the
 * search screen. buildModels receives the tag list, load state, total count and a more-pages flag,
 * and emits either a lone placeholder or a header, one row per tag and an optional footer. The
 * click handlers reach the fragment's view models through the listener, which must be set with
 * setListener before clicks do anything; while it is null every click is dropped. Tag clicks are
 * published as a TagClickedEvent on the search view model's tagClickEvent.
 */
package jp.co.oblato.fenleno.search.tag;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.Typed4EpoxyController;

import agreeterms.ui.AppUtils;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import kotlin.jvm.internal.Intrinsics;

import clicks.ClickDispatcher;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Tag;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;

import search.TagClickedEvent;
import search.TagItemModel;
import search.TagsHeaderModel;

import search.ui.SearchTagListenerImpl;
import search.ui.TagClickHandler;
import search.ui.TagListListener;
import search.ui.TagSearchFragment;

@StabilityInferred(parameters = 0)
public final class TagListController extends Typed4EpoxyController {
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final String ID_HEADER = "header";
    public static final String ID_FOOTER = "footer";
    private TagListListener listener;


    public static final void onPlaceholderClick(final TagListController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reaches the fragment through the listener cast to SearchTagListenerImpl and restarts the
        // tag fetch with append false, which also cancels any tag job the view model is still
        // running.
        TagListListener listener = this$0.listener;
        if(listener != null) {
            ((SearchTagListenerImpl)listener).fragment.getTagsViewModel().fetchTags(false);
        }
    }

    public static final void onTagClick(final TagListController this$0, final Tag tag, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        TagListListener listener = this$0.listener;
        if(listener != null) {
            SearchTagListenerImpl searchListener = (SearchTagListenerImpl)listener;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            int stabilityVersion = TagSearchFragment.$stable;
            // The event carries the clicked view as well as the tag, so whoever observes
            // tagClickEvent also gets the view the click came from.
            searchListener.fragment.getSearchViewModel().tagClickEvent.setValue(new TagClickedEvent(tag, view));
        }
    }

    public static final void onFooterClick(final TagListController this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TagListListener listener = this$0.listener;
        // search() launches only when the tags view model has a pending query, so this click does
        // nothing while that query is null.
        if(listener != null) {
            ((SearchTagListenerImpl)listener).fragment.getTagsViewModel().search();
        }
    }

    public void buildModels(List<Tag> tags, LoadState loadState, int totalCount, boolean hasMore) {
        // When isListEmpty reports true for these tags and this load state, only the placeholder
        // is added and the method returns early, so no header, rows or footer appear.
        if(AppUtils.isListEmpty(tags, "tags", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id("placeholder");
            placeholderModel.textResId(R.string.placeholder_empty_search_results);
            placeholderModel.loadState(loadState);
            placeholderModel.retryLoadButtonClickListener(new TagClickHandler(this, 0));
            this.add(placeholderModel);
            return;
        }
        TagsHeaderModel tagsHeaderModel = new TagsHeaderModel();
        tagsHeaderModel.id("header");
        // The header shows totalCount, not tags.size(): with 20 tags loaded out of 150, it shows
        // 150.
        tagsHeaderModel.count = totalCount;
        this.add(tagsHeaderModel);
        for(Tag tag: tags) {
            TagItemModel tagItemModel = new TagItemModel();
            // Rows are keyed by tag id, so Epoxy can match the same tag across rebuilds.
            tagItemModel.id((Number) tag.getId());
            tagItemModel.tag = tag;
            ClickDispatcher clickListener = new ClickDispatcher(12, this, tag);
            tagItemModel.itemClickListener = clickListener;
            this.add(tagItemModel);
        }
        // The footer is added only when hasMore is true, and it gets the same load state the
        // placeholder would have shown.
        if(hasMore) {
            FooterPagingListModel footerPagingListModel = new FooterPagingListModel();
            footerPagingListModel.id("footer");
            footerPagingListModel.loadState(loadState);
            footerPagingListModel.retryLoadMoreButtonClickListener(new TagClickHandler(this, 1));
            this.add(footerPagingListModel);
        }
    }

    // Unboxes the untyped controller data and forwards it to the typed overload.
    @Override
    public void buildModels(Object tags, Object loadState, Object totalCount, Object hasMore) {
        buildModels((List<Tag>) tags, (LoadState) loadState, ((Number) totalCount).intValue(), ((Boolean) hasMore).booleanValue());
    }

    public final TagListListener getListener() {
        return this.listener;
    }

    public final void setListener(TagListListener listener) {
        this.listener = listener;
    }
}
