/*
 * Resolves data-binding classes for the song-detail module, whose only bound layout is
 * fragment_song_detail. A layout resource id is first mapped through layoutIds; an unmapped id
 * gives 0, and then null is returned. The view's tag then selects SongDetailBindingImpl. Other
 * modules' mappers are listed by collectDependencies.
 */
package jp.co.oblato.fenleno.songdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.songdetail.binding.SongDetailBindingImpl;

import app.songdetail.BindingKeys;
import app.songdetail.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSONGDETAIL = 1;

  /**
   * Maps R.layout ids to local constants; SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_song_detail, LAYOUT_FRAGMENTSONGDETAIL);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Mappers for the base adapters and the core module, consulted for layouts this one does not
    // own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSONGDETAIL: {
          // The root tag must match exactly; a known layout with any other tag throws instead of
          // returning null.
          if ("layout/fragment_song_detail_0".equals(tag)) {
            return new SongDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0.
    Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only checks that the first view carries a tag; for every input this returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the binding key name for a BR id.
    return (String) BindingKeys.keyNames.get(localId);
  }
}
