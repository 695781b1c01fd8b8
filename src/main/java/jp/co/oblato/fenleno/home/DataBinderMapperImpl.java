/*
 * Resolves data-binding classes for this module's eight layouts. A static table maps each R.layout
 * id to a local code from 1 to 8. getDataBinder looks the layout up there, checks the root view's
 * tag against the exact "layout/<name>_0" string and builds the matching binding class.
 * collectDependencies lists the mappers of other modules, and getLayoutId and convertBrIdToString
 * answer from shared lookup tables.
 */
package jp.co.oblato.fenleno.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.ClickListenerBindingImpl;
import app.databinding4.CallItemBinding;
import app.databinding4.FollowBindingImpl;
import app.databinding4.LiveCallItemBinding;
import app.databinding4.LiveStreamingBindingImpl;
import app.databinding4.MovieListBinding;
import app.databinding4.SearchTabsBinding;
import app.databinding4.UserCardBinding;
import app.hilt.ui.DataBindingVariables;
import app.hilt.ui.LayoutFileMap;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_EPOXYITEMHEADERHOMELIVESCONTESTSECTION = 1;
  private static final int LAYOUT_EPOXYITEMHEADERHOMELIVESSECTION = 2;
  private static final int LAYOUT_EPOXYITEMHEADERHOMEMOVIESSECTION = 3;
  private static final int LAYOUT_EPOXYITEMHOMELIVE = 4;
  private static final int LAYOUT_EPOXYITEMHOMELIVEMATCH = 5;
  private static final int LAYOUT_EPOXYITEMHOMEMOVIE = 6;
  private static final int LAYOUT_FRAGMENTHOME = 7;
  private static final int LAYOUT_FRAGMENTRECOMMENDEDMOVIES = 8;

  /**
   * Keyed by resource id and valued by the local code. It is filled once in the static block and
   * read by both getDataBinder overloads; the initial capacity of 8 matches the eight entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.epoxy_item_header_home_lives_contest_section, LAYOUT_EPOXYITEMHEADERHOMELIVESCONTESTSECTION);
    layoutIds.put(R.layout.epoxy_item_header_home_lives_section, LAYOUT_EPOXYITEMHEADERHOMELIVESSECTION);
    layoutIds.put(R.layout.epoxy_item_header_home_movies_section, LAYOUT_EPOXYITEMHEADERHOMEMOVIESSECTION);
    layoutIds.put(R.layout.epoxy_item_home_live, LAYOUT_EPOXYITEMHOMELIVE);
    layoutIds.put(R.layout.epoxy_item_home_live_match, LAYOUT_EPOXYITEMHOMELIVEMATCH);
    layoutIds.put(R.layout.epoxy_item_home_movie, LAYOUT_EPOXYITEMHOMEMOVIE);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_recommended_movies, LAYOUT_FRAGMENTRECOMMENDEDMOVIES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added below: the data binding base adapters, the Epoxy data
    // binding module and three app modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.artistdetail.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.search.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.epoxy_item_home_live maps to 4, so the tag must equal
    // "layout/epoxy_item_home_live_0" and a CallItemBinding is built. An unknown id reads as 0,
    // skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that is in the table but whose root view has no tag fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag is checked only after the layout id has matched, so within a case the tag decides
      // between that case's one binding class and an exception.
      switch(localizedLayoutId) {
        case LAYOUT_EPOXYITEMHEADERHOMELIVESCONTESTSECTION: {
          // Each case accepts only its own exact tag string; any other tag, including one
          // belonging to another layout, throws IllegalArgumentException with the received tag in
          // the message.
          if("layout/epoxy_item_header_home_lives_contest_section_0".equals(tag)) {
            return new LiveStreamingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_home_lives_contest_section is invalid. Received: " + tag);
        }
        case LAYOUT_EPOXYITEMHEADERHOMELIVESSECTION: {
          if("layout/epoxy_item_header_home_lives_section_0".equals(tag)) {
            return new ClickListenerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_home_lives_section is invalid. Received: " + tag);
        }
        case LAYOUT_EPOXYITEMHEADERHOMEMOVIESSECTION: {
          if("layout/epoxy_item_header_home_movies_section_0".equals(tag)) {
            return new FollowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_home_movies_section is invalid. Received: " + tag);
        }
        case LAYOUT_EPOXYITEMHOMELIVE: {
          if("layout/epoxy_item_home_live_0".equals(tag)) {
            return new CallItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_live is invalid. Received: " + tag);
        }
        case LAYOUT_EPOXYITEMHOMELIVEMATCH: {
          if("layout/epoxy_item_home_live_match_0".equals(tag)) {
            return new LiveCallItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_live_match is invalid. Received: " + tag);
        }
        case LAYOUT_EPOXYITEMHOMEMOVIE: {
          if("layout/epoxy_item_home_movie_0".equals(tag)) {
            return new UserCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_movie is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new SearchTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRECOMMENDEDMOVIES: {
          if("layout/fragment_recommended_movies_0".equals(tag)) {
            return new MovieListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_movies is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, the same "no layout" value that the SparseIntArray lookups
    // use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutFileMap.layoutFileNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever name the shared variable-name table holds for this id, cast to String.
    return (String) DataBindingVariables.variableNames.get(localId);
  }

}
