/*
 * Maps layout resource ids to data-binding classes for two dialog layouts, the gift confirmation
 * dialog and the movie gift menu. getDataBinder turns the app-wide layout id into a local constant
 * through layoutIds, checks the root view's tag, then builds the matching binding. Layouts not in
 * the table return null, and collectDependencies lists the other mappers for them. Tag-to-id and
 * variable-id-to-name lookups read the DataBindingLayoutIds and DataBindingVariableNames tables.
 */
package jp.co.oblato.fenleno.gift;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.gift.CheckDialogBindingImpl;
import app.databinding.gift.MovieGiftMenuBindingImpl;
import app.gift.DataBindingLayoutIds;
import app.gift.DataBindingVariableNames;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGGIFTCONFIRMATION = 1;

  private static final int LAYOUT_DIALOGMOVIEGIFTMENU = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of this mapper's layouts".
   * The local ids start at 1 for that reason.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.dialog_gift_confirmation, 1);
    layoutIds.put(R.layout.dialog_movie_gift_menu, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Returned in this order, the base adapters mapper and then the core module mapper.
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
        case  LAYOUT_DIALOGGIFTCONFIRMATION: {
          // The tag must equal the exact string with the "_0" suffix. A tagged view that does not
          // match throws instead of returning null.
          if ("layout/dialog_gift_confirmation_0".equals(tag)) {
            return new CheckDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEGIFTMENU: {
          if ("layout/dialog_movie_gift_menu_0".equals(tag)) {
            return new MovieGiftMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_movie_gift_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that maps to 0, telling the caller this mapper has no binding for
    // it.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table gives null, which is returned as 0, the same as a null tag.
    Integer tmpVal = (Integer) DataBindingLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Neither layout has a multi-root binding. Even a known layout id returns null here once its
    // first view's tag is checked.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) DataBindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }
}
