/*
 * Maps Android layout resource ids to the generated ViewDataBinding classes for this module's
 * search layouts. getDataBinder turns a resource id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string to pick the binding class. The
 * fragment_songs layout has a landscape and a default variant, told apart only by the tag.
 * collectDependencies returns the mappers of the other modules that the data-binding library also
 * consults. getLayoutId and convertBrIdToString only read the shared tables in LayoutFileIds and
 * BindingVariableNames.
 */
package jp.co.oblato.fenleno.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ArtistCardBinding;
import app.databinding.ArtistRowBinding;
import app.databinding.ArtistSearchResultBinding;
import app.databinding.ArtistSummaryBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.HashTagSearchResultBinding;
import app.databinding.LiveSearchFragmentBindingImpl;
import app.databinding.SearchBarBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SearchResultCountBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SongCategoryBinding;
import app.databinding.SongsSelectAltBinding;
import app.databinding.SongsSelectBinding;
import app.databinding.TagBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import search.BindingVariableNames;
import search.LayoutFileIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case numbers 1 to 14 used by the switch
   * in getDataBinder; SparseIntArray.get returns 0 for an absent key, which getDataBinder treats
   * as a layout this mapper does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each number here must match a case label below; the order of the puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_artist, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_artist_selected, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_artist_selection, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_header_artists, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_header_search_history, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_header_songs, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_header_tags, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_search_history, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_song_category, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_tag, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_search, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_songs, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_songs, 14);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below: the base adapters, the Epoxy data-binding
    // support and the core module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: a resource id missing from the table gives 0, skips the whole block and ends at
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is the layout marker string written by data-binding layout processing; a known
      // layout whose root view has no tag is treated as an error rather than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/epoxy_item_artist_0".equals(tag)) {
            return new ArtistCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_artist is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/epoxy_item_artist_selected_0".equals(tag)) {
            return new ArtistSummaryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_artist_selected is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/epoxy_item_artist_selection_0".equals(tag)) {
            return new ArtistRowBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_artist_selection is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/epoxy_item_header_artists_0".equals(tag)) {
            return new ArtistSearchResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_artists is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/epoxy_item_header_search_history_0".equals(tag)) {
            return new ClickableTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_search_history is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/epoxy_item_header_songs_0".equals(tag)) {
            return new SearchResultCountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_songs is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/epoxy_item_header_tags_0".equals(tag)) {
            return new HashTagSearchResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_tags is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/epoxy_item_search_history_0".equals(tag)) {
            return new SimpleTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_search_history is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/epoxy_item_song_category_0".equals(tag)) {
            return new SongCategoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_song_category is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/epoxy_item_tag_0".equals(tag)) {
            return new TagBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_tag is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new SearchFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new LiveSearchFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_search_songs_0".equals(tag)) {
            return new SearchBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search_songs is invalid. Received: " + tag);
        }
        case  14: {
          // The landscape tag is tested first: "layout-land/fragment_songs_0" gives
          // SongsSelectAltBinding, "layout/fragment_songs_0" gives SongsSelectBinding, and
          // anything else throws.
          if ("layout-land/fragment_songs_0".equals(tag)) {
            return new SongsSelectAltBinding(view, component);
          }
          if ("layout/fragment_songs_0".equals(tag)) {
            return new SongsSelectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Both a null tag and a tag missing from LayoutFileIds.layoutIds give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutFileIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-root variant returns null for a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for known layouts; even with a tag present
    // the method returns null, so its one other outcome is the missing-tag exception.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The local binding-variable id is used directly as the key into
    // BindingVariableNames.variableNames.
    return (String) BindingVariableNames.variableNames.get(localId);
  }
}
