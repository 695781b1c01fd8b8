/*
 * Maps Android layout resource ids to the ViewDataBinding subclass that binds an inflated view,
 * accepting a binding only when the view's tag names the expected layout variant. The layoutIds
 * table turns an R.layout id into a small local constant, and getDataBinder switches on that
 * constant and compares the root view's tag string before constructing the binding. Layouts this
 * table doesn't know give null, which leaves the data binding library free to ask the mappers
 * returned by collectDependencies. getLayoutId and convertBrIdToString don't use this table; they
 * read the shared maps in LiveLayoutIds and DataBindingKeys.
 */
package jp.co.oblato.fenleno.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dalnobex.DataBindingKeys;

import java.util.ArrayList;
import java.util.List;

import dalnobex.LiveLayoutIds;

import jp.co.oblato.fenleno.R;

import app.binding4.ComponentEntryPoint;
import app.binding4.LiveScreenGuidelineBinding;
import app.binding4.LiveScreenSettingsBinding;
import app.binding4.CommentListUiState;
import app.binding4.StartLiveScreenBinding;
import app.binding4.MatchRequestedBinding2;
import app.binding4.RequestMatchDialogBinding;
import app.binding4.SongItemBinding;
import app.binding4.ActionItemBinding;
import app.binding4.TextButtonBinding;
import app.binding4.RankingItemCompactBinding;
import app.binding4.RankingItemBinding;
import app.binding4.LoadMoreFooterBinding;
import app.binding4.BackButtonBinding;
import app.binding4.SetlistMovieItemBinding;
import app.binding4.SetlistLiveItemBinding;
import app.binding4.SingleTextBinding;
import app.binding4.LoadStateProgressBinding;
import app.binding4.DalnoBexFragmentBinding;
import app.binding4.BroadcasterEventsBinding;
import app.binding4.BgmSongItemBinding;
import app.binding4.AudioSettingsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 1;
  private static final int LAYOUT_ACTIVITYSTARTLIVE = 2;
  private static final int LAYOUT_DIALOGMATCHREQUESTED = 3;
  private static final int LAYOUT_DIALOGREQUESTDUET = 4;
  private static final int LAYOUT_DIALOGREQUESTMATCH = 5;
  private static final int LAYOUT_EPOXYITEMENDEDLIVEAUDIENCEFOOTER = 6;
  private static final int LAYOUT_EPOXYITEMENDEDLIVEBROADCASTERFOOTER = 7;
  private static final int LAYOUT_EPOXYITEMENDEDLIVECONTENT = 8;
  private static final int LAYOUT_EPOXYITEMENDEDLIVEHEADER = 9;
  private static final int LAYOUT_EPOXYITEMENDEDLIVEPLACEHOLDER = 10;
  private static final int LAYOUT_EPOXYITEMENDEDLIVEREADMOREBUTTON = 11;
  private static final int LAYOUT_EPOXYITEMENDEDLIVESETLISTMOVIE = 12;
  private static final int LAYOUT_EPOXYITEMENDEDLIVESETLISTSONG = 13;
  private static final int LAYOUT_EPOXYITEMENDEDLIVESETLISTSPLACEHOLDER = 14;
  private static final int LAYOUT_EPOXYPLACEHOLDERLIVEEVENTS = 15;
  private static final int LAYOUT_FRAGMENTAUDIENCE = 16;
  private static final int LAYOUT_FRAGMENTBROADCASTER = 17;
  private static final int LAYOUT_FRAGMENTENDEDLIVE = 18;
  private static final int LAYOUT_FRAGMENTLIVEEVENTS = 19;
  private static final int LAYOUT_ITEMBGMSONG = 20;
  private static final int LAYOUT_LAYOUTLIVESETTING = 21;

  /**
   * The capacity of 21 equals the number of puts below. A new layout needs three things to stay in
   * step: a constant above, a put here and a case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Keys are R.layout resource ids and values are the local constants. For example,
    // R.layout.item_bgm_song stores 20, which later selects the LAYOUT_ITEMBGMSONG case.
    layoutIds.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    layoutIds.put(R.layout.activity_start_live, LAYOUT_ACTIVITYSTARTLIVE);
    layoutIds.put(R.layout.dialog_match_requested, LAYOUT_DIALOGMATCHREQUESTED);
    layoutIds.put(R.layout.dialog_request_duet, LAYOUT_DIALOGREQUESTDUET);
    layoutIds.put(R.layout.dialog_request_match, LAYOUT_DIALOGREQUESTMATCH);
    layoutIds.put(R.layout.epoxy_item_ended_live_audience_footer, LAYOUT_EPOXYITEMENDEDLIVEAUDIENCEFOOTER);
    layoutIds.put(R.layout.epoxy_item_ended_live_broadcaster_footer, LAYOUT_EPOXYITEMENDEDLIVEBROADCASTERFOOTER);
    layoutIds.put(R.layout.epoxy_item_ended_live_content, LAYOUT_EPOXYITEMENDEDLIVECONTENT);
    layoutIds.put(R.layout.epoxy_item_ended_live_header, LAYOUT_EPOXYITEMENDEDLIVEHEADER);
    layoutIds.put(R.layout.epoxy_item_ended_live_placeholder, LAYOUT_EPOXYITEMENDEDLIVEPLACEHOLDER);
    layoutIds.put(R.layout.epoxy_item_ended_live_read_more_button, LAYOUT_EPOXYITEMENDEDLIVEREADMOREBUTTON);
    layoutIds.put(R.layout.epoxy_item_ended_live_setlist_movie, LAYOUT_EPOXYITEMENDEDLIVESETLISTMOVIE);
    layoutIds.put(R.layout.epoxy_item_ended_live_setlist_song, LAYOUT_EPOXYITEMENDEDLIVESETLISTSONG);
    layoutIds.put(R.layout.epoxy_item_ended_live_setlists_placeholder, LAYOUT_EPOXYITEMENDEDLIVESETLISTSPLACEHOLDER);
    layoutIds.put(R.layout.epoxy_placeholder_live_events, LAYOUT_EPOXYPLACEHOLDERLIVEEVENTS);
    layoutIds.put(R.layout.fragment_audience, LAYOUT_FRAGMENTAUDIENCE);
    layoutIds.put(R.layout.fragment_broadcaster, LAYOUT_FRAGMENTBROADCASTER);
    layoutIds.put(R.layout.fragment_ended_live, LAYOUT_FRAGMENTENDEDLIVE);
    layoutIds.put(R.layout.fragment_live_events, LAYOUT_FRAGMENTLIVEEVENTS);
    layoutIds.put(R.layout.item_bgm_song, LAYOUT_ITEMBGMSONG);
    layoutIds.put(R.layout.layout_live_setting, LAYOUT_LAYOUTLIVESETTING);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances, one for each library or feature module
    // listed. The capacity of 8 matches the eight adds.
    ArrayList<DataBinderMapper> _mappers = new ArrayList<DataBinderMapper>(8);
    _mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    _mappers.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.artistdetail.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.gift.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.lyrics.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.elreria.DataBinderMapperImpl());
    _mappers.add(new jp.co.oblato.fenleno.sing.DataBinderMapperImpl());
    return _mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds gives 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries the layout path of the inflated variant, such as
      // "layout/fragment_audience_0". Without it no variant can be matched, so an untagged view
      // from a known layout throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // activity_live is the one layout with two variants. The "layout-land/" tag and the
        // "layout/" tag each build a different binding class, so both strings must stay in sync
        // with the layout resources.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout-land/activity_live_0".equals(tag)) {
            return new LiveScreenGuidelineBinding(view, component);
          }
          if ("layout/activity_live_0".equals(tag)) {
            return new LiveScreenSettingsBinding(view, component);
          }
          // In every case, a known layout whose tag matches none of its variants throws
          // IllegalArgumentException with the received tag. Returning null here would let a
          // mismatched view pass silently.
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTLIVE: {
          if ("layout/activity_start_live_0".equals(tag)) {
            return new StartLiveScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_start_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATCHREQUESTED: {
          if ("layout/dialog_match_requested_0".equals(tag)) {
            return new MatchRequestedBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_match_requested is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTDUET: {
          if ("layout/dialog_request_duet_0".equals(tag)) {
            return new SongItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_request_duet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTMATCH: {
          if ("layout/dialog_request_match_0".equals(tag)) {
            return new RequestMatchDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_request_match is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVEAUDIENCEFOOTER: {
          if ("layout/epoxy_item_ended_live_audience_footer_0".equals(tag)) {
            return new ActionItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_audience_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVEBROADCASTERFOOTER: {
          if ("layout/epoxy_item_ended_live_broadcaster_footer_0".equals(tag)) {
            return new TextButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_broadcaster_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVECONTENT: {
          if ("layout/epoxy_item_ended_live_content_0".equals(tag)) {
            return new RankingItemCompactBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_content is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVEHEADER: {
          if ("layout/epoxy_item_ended_live_header_0".equals(tag)) {
            return new RankingItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVEPLACEHOLDER: {
          if ("layout/epoxy_item_ended_live_placeholder_0".equals(tag)) {
            return new LoadMoreFooterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVEREADMOREBUTTON: {
          if ("layout/epoxy_item_ended_live_read_more_button_0".equals(tag)) {
            return new BackButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_read_more_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVESETLISTMOVIE: {
          if ("layout/epoxy_item_ended_live_setlist_movie_0".equals(tag)) {
            return new SetlistMovieItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_setlist_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVESETLISTSONG: {
          if ("layout/epoxy_item_ended_live_setlist_song_0".equals(tag)) {
            return new SetlistLiveItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_setlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMENDEDLIVESETLISTSPLACEHOLDER: {
          if ("layout/epoxy_item_ended_live_setlists_placeholder_0".equals(tag)) {
            return new SingleTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_ended_live_setlists_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYPLACEHOLDERLIVEEVENTS: {
          if ("layout/epoxy_placeholder_live_events_0".equals(tag)) {
            return new LoadStateProgressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_placeholder_live_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIENCE: {
          if ("layout/fragment_audience_0".equals(tag)) {
            return new ComponentEntryPoint(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROADCASTER: {
          if ("layout/fragment_broadcaster_0".equals(tag)) {
            // Unlike every other case, this constructor takes the component first and the view
            // second. Keep this argument order if the call is edited.
            return new CommentListUiState(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcaster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDEDLIVE: {
          if ("layout/fragment_ended_live_0".equals(tag)) {
            return new DalnoBexFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ended_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEEVENTS: {
          if ("layout/fragment_live_events_0".equals(tag)) {
            return new BroadcasterEventsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_live_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGMSONG: {
          if ("layout/item_bgm_song_0".equals(tag)) {
            return new BgmSongItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_bgm_song is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESETTING: {
          if ("layout/layout_live_setting_0".equals(tag)) {
            return new AudioSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_live_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper doesn't handle the layout id.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that isn't in the map.
    if (tag == null) {
      return 0;
    }
    // LiveLayoutIds.layoutIdMap maps tag strings to layout ids. The null check keeps a missing key
    // from being unboxed, which would throw NullPointerException, and turns it into 0.
    Integer tmpVal = (Integer) LiveLayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout found in layoutIds. An
      // untagged first view throws; otherwise no case builds a binding here, so the method returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The result is whatever DataBindingKeys.keyNames holds for localId, cast to String.
    String tmpVal = (String) DataBindingKeys.keyNames.get(localId);
    return tmpVal;
  }
}
