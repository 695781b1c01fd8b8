/*
 * Maps layout resource ids to data binding classes for this module. getDataBinder looks the layout
 * up in layoutIdToType, checks the root view's tag and builds the matching binding. Layouts
 * missing from the table yield null, leaving them to the mappers listed by collectDependencies.
 * getLayoutId and convertBrIdToString translate tags and binding variable ids through lookup
 * tables held elsewhere.
 */
package jp.co.oblato.fenleno.evrara;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.EvraRaBindingImpl;
import app.ui.binding.TitleBinding;

import evrara.DataBindingVariables;
import evrara.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 and 2 are local case numbers used only in the switch below. Zero means unknown,
   * because SparseIntArray.get returns 0 for a missing key.
   */
  public static final SparseIntArray layoutIdToType = new SparseIntArray(2);

  static {
    layoutIdToType.put(R.layout.activity_coin_purchase, 1);
    layoutIdToType.put(R.layout.epoxy_item_product, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToType.get(layoutId);
    // An unmapped layout reads as 0 and falls straight through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix; any other tag throws instead of
          // binding.
          if ("layout/activity_coin_purchase_0".equals(tag)) {
            return new EvraRaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_coin_purchase is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/epoxy_item_product_0".equals(tag)) {
            return new TitleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_product is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag absent from the table returns 0, the same as a null tag.
    Integer tmpVal = (Integer) LayoutIds.idsByKey.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither mapped layout has a multi-view case, so after the tag check this returns null or
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = (String) DataBindingVariables.names.get(localId);
    return id;
  }
}
