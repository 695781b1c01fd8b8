/*
 * Maps the data-binding layout ids of this module's six layouts to their binding classes, and
 * answers tag and binding-name lookups for the data binding framework. A static SparseIntArray
 * turns each R.layout id into a local number from 1 to 6. getDataBinder switches on that number,
 * checks the root view's tag against the expected "_0" tag for that layout, and only then
 * constructs the binding. collectDependencies lists the mappers of the modules this one builds on.
 * getLayoutId and convertBrIdToString simply read the LayoutIds and BindingNames maps.
 */
package jp.co.oblato.fenleno.editprofile;

import app.binding.EditProfileBinding2;
import app.binding.EditScreenNameBindingImpl;
import app.binding.EditSelfIntroductionBindingImpl;
import app.binding.EditUsernameBindingImpl;
import app.binding.LiveItemBinding;
import app.binding.PrivateBadgeItemBindingImpl;
import app.editprofile.BindingNames;
import app.editprofile.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout that does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 1;

  private static final int LAYOUT_FRAGMENTEDITSCREENNAME = 2;

  private static final int LAYOUT_FRAGMENTEDITSELFINTRODUCTION = 3;

  private static final int LAYOUT_FRAGMENTEDITUSERNAME = 4;

  private static final int LAYOUT_ITEMBADGEWITHRADIOBUTTON = 5;

  private static final int LAYOUT_ITEMBADGEWITHSWITCH = 6;

  /**
   * Sized for the six entries put into it by the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_screen_name, LAYOUT_FRAGMENTEDITSCREENNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_self_introduction, LAYOUT_FRAGMENTEDITSELFINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_username, LAYOUT_FRAGMENTEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge_with_radio_button, LAYOUT_ITEMBADGEWITHRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge_with_switch, LAYOUT_ITEMBADGEWITHSWITCH);
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.artistdetail.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the lookup, so get yields 0, the guard fails and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known to belong here, a root view without a tag is treated as an error
      // instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          // The tag has to name this exact layout with the suffix _0. For example, a view tagged
          // "layout/fragment_edit_username_0" but passed with R.layout.fragment_edit_profile
          // reaches this case and throws, because the tag and the requested layout disagree.
          if("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSCREENNAME: {
          if("layout/fragment_edit_screen_name_0".equals(tag)) {
            return new EditScreenNameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_screen_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSELFINTRODUCTION: {
          if("layout/fragment_edit_self_introduction_0".equals(tag)) {
            return new EditSelfIntroductionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_self_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUSERNAME: {
          if("layout/fragment_edit_username_0".equals(tag)) {
            return new EditUsernameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBADGEWITHRADIOBUTTON: {
          if("layout/item_badge_with_radio_button_0".equals(tag)) {
            return new PrivateBadgeItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_badge_with_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBADGEWITHSWITCH: {
          if("layout/item_badge_with_switch_0".equals(tag)) {
            return new LiveItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_badge_with_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup, since every matching case either returns a binding
    // or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns the same 0 as a tag that is missing from LayoutIds.layoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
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
  public final String convertBrIdToString(int id) {
    // Returns null for an id missing from BindingNames.bindingNames.
    return (String) BindingNames.bindingNames.get(id);
  }
}
