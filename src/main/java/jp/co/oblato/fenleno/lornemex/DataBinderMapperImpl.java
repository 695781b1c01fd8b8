/*
 * Resolves data-binding classes for two layouts of this module, and names the other mappers that
 * lookups can fall back to. getDataBinder turns a layout resource id into a small internal index,
 * then uses the root view's tag to choose the binding class. getLayoutId and convertBrIdToString
 * only look values up in the shared LayoutFileMap and BindingKeys tables. collectDependencies
 * lists the base-adapter, Epoxy and core mappers, which cover the layouts this one lacks.
 */
package jp.co.oblato.fenleno.lornemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lorneMex.databinding.LorneMexActivityBindingImpl;
import app.lorneMex.databinding.ProgressBarBinding;
import app.lornemex.BindingKeys;
import app.lornemex.LayoutFileMap;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to 1 or 2. SparseIntArray.get returns 0 for an id that is absent, and
   * callers read 0 as "not this module's layout".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_live_archive, 1);
    layoutIds.put(R.layout.epoxy_item_missing_comments, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.activity_live_archive yields 1, while any layout from another
    // module yields 0, which falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    final int  viewType= localizedLayoutId;
    if(viewType > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag records which layout-folder variant was inflated, so a view that has no tag
        // cannot be matched to a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(viewType) {
        case  1: {
          // The app ships only the default variant of activity_live_archive; a landscape one would
          // bind the same views.
          if ("layout-land/activity_live_archive_0".equals(tag)) {
            return new LorneMexActivityBindingImpl(view, component);
          }
          if ("layout/activity_live_archive_0".equals(tag)) {
            return new LorneMexActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_live_archive is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/epoxy_item_missing_comments_0".equals(tag)) {
            // epoxy_item_missing_comments has a single variant, and it binds to
            // ProgressBarBinding.
            return new ProgressBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_missing_comments is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path returns null, because neither layout in this module has a multi-root binding. A
    // known layout still has its first view's tag checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Both a null tag and an unknown tag give 0, the value meaning no layout.
      return 0;
    }
    Integer tmpVal = (Integer) LayoutFileMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever the shared BindingKeys table maps the id to.
    String tmpVal = (String) BindingKeys.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three dependency mappers are created fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }
}
