/*
 * Turns a layout resource id and its inflated root view into the generated binding object for the
 * four layouts this module owns. The id is first translated to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is constructed. Layout ids not in the
 * lookup return null from getDataBinder, and collectDependencies lists three further mappers for
 * layouts defined elsewhere. Tag-to-id and variable-id-to-name lookups are delegated to the
 * LayoutIdMap and BindingKeyNames tables.
 */
package jp.co.oblato.fenleno.jalvevel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.export.BindingKeyNames;
import app.export.LayoutIdMap;

import jp.co.oblato.fenleno.R;

import jalvevel.databinding.ExportConfirmationBindingImpl;
import jalvevel.databinding.ExportOptionBinding;
import jalvevel.databinding.MovieEditBindingImpl;
import jalvevel.databinding.JalveVelFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYMOVIEEXPORT = 1;

  private static final int LAYOUT_EPOXYITEMFILTER = 2;

  private static final int LAYOUT_FRAGMENTEDITMOVIE = 3;

  private static final int LAYOUT_FRAGMENTEXPORTCONFIRMATION = 4;

  /**
   * Sized for the four entries put into it by the static block below; it is filled once at class
   * load and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_export, LAYOUT_ACTIVITYMOVIEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_filter, LAYOUT_EPOXYITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_movie, LAYOUT_FRAGMENTEDITMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export_confirmation, LAYOUT_FRAGMENTEXPORTCONFIRMATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper handles the bindings of another module (the base adapters, Epoxy and the
    // core module), so layouts missing from this mapper's lookup can still be bound through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id not in the lookup yields 0, which fails the check below and falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views of a known layout must carry a tag; the binding is chosen by layout id and the
      // tag is used solely to confirm the match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOVIEEXPORT: {
          // The tag must equal this exact string, including the "_0" suffix; any other value
          // throws rather than returning null. Note that this layout is bound with
          // JalveVelFragmentBinding.
          if("layout/activity_movie_export_0".equals(tag)) {
            return new JalveVelFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_movie_export is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMFILTER: {
          if("layout/epoxy_item_filter_0".equals(tag)) {
            return new ExportOptionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMOVIE: {
          if("layout/fragment_edit_movie_0".equals(tag)) {
            return new MovieEditBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTCONFIRMATION: {
          if("layout/fragment_export_confirmation_0".equals(tag)) {
            return new ExportConfirmationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_export_confirmation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips every check, and only the first view's tag is inspected for
    // layouts in the lookup.
    if(views != null && views.length != 0) {
      final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag absent from
    // LayoutIdMap.layoutByResId.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutByResId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name that BindingKeyNames.idToName holds for the binding variable id, unchanged.
    String tmpVal = BindingKeyNames.idToName.get(localId);
    return tmpVal;
  }
}
