/*
 * Resolves data binding classes for this module's four layouts and lists the mappers of the other
 * modules. getDataBinder turns an R.layout id into a local code 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the binding class from the root view's tag string. The
 * fragment layout has a landscape and a default variant, each with its own binding class. Layouts
 * outside this module return null so the data binding library can ask the mappers from
 * collectDependencies.
 */
package jp.co.oblato.fenleno.movie;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.ClickableTextBinding;
import app.ui.databinding.MovieDetailBinding;
import app.ui.databinding.MovieScreenBinding;
import app.ui.databinding.SpannableTextBinding;
import app.ui.databinding.SpannableVisibilityBinding;

import movie.ui.DataBindingKeys;
import movie.ui.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for missing keys, and 0 marks a
   * layout this mapper doesn't handle.
   */
  private static final int LAYOUT_EPOXYITEMCOMMENT = 1;

  private static final int LAYOUT_EPOXYITEMREPLYCOMMENT = 2;

  private static final int LAYOUT_EPOXYITEMSHOWREPLIESBUTTON = 3;

  private static final int LAYOUT_FRAGMENTMOVIEITEM = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_comment, LAYOUT_EPOXYITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_reply_comment, LAYOUT_EPOXYITEMREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_show_replies_button, LAYOUT_EPOXYITEMSHOWREPLIESBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_item, LAYOUT_FRAGMENTMOVIEITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means a layout from another module, which falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each tag is checked exactly against the expected string; any other value throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EPOXYITEMCOMMENT: {
          if("layout/epoxy_item_comment_0".equals(tag)) {
            return new SpannableVisibilityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMREPLYCOMMENT: {
          if("layout/epoxy_item_reply_comment_0".equals(tag)) {
            return new SpannableTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSHOWREPLIESBUTTON: {
          if("layout/epoxy_item_show_replies_button_0".equals(tag)) {
            return new ClickableTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_show_replies_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEITEM: {
          // The landscape tag is checked first; the two tags give different binding classes for
          // the same layout id.
          if("layout-land/fragment_movie_item_0".equals(tag)) {
            return new MovieDetailBinding(view, component);
          }
          if("layout/fragment_movie_item_0".equals(tag)) {
            return new MovieScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_item is invalid. Received: " + tag);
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
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Looks up the binding property name for a local BR id.
    String tmpVal = DataBindingKeys.bindingNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Five mappers, matching the five adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.gift.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.lyrics.DataBinderMapperImpl());
    return result;
  }
}
