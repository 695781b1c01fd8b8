/*
 * Maps this module's layout resource ids to the binding classes that wrap an inflated view, and
 * resolves tags and binding variable ids through lookup tables. layoutIdMap first turns a layout
 * id into a local number from 1 to 7. getDataBinder then checks the root view's tag against the
 * single string expected for that layout before it constructs the binding. Layouts missing from
 * the table yield null here. collectDependencies names the other modules' mappers that the binding
 * library also consults.
 */
package jp.co.oblato.fenleno.sing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.sing.BindingVariableNames;
import app.sing.LayoutIdMap;

import app.databinding5.ActivitySingBinding;
import app.databinding5.SingPreviewBindingImpl;
import app.databinding5.FragmentAudioSettingsBindingImpl;
import app.databinding5.VisualEffectsTabsBinding;
import app.databinding5.VisualEffectsTabsBottomBinding;
import app.databinding5.ProgressItemBinding;
import app.databinding5.NestedEpoxyListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids, and values are the local numbers 1 to 7 that the switch in
   * getDataBinder tests.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.activity_sing, 1);
    layoutIdMap.put(R.layout.activity_sing_preview, 2);
    layoutIdMap.put(R.layout.dialog_audio_settings, 3);
    layoutIdMap.put(R.layout.dialog_visual_effects, 4);
    layoutIdMap.put(R.layout.dialog_visual_effects_transparent, 5);
    layoutIdMap.put(R.layout.epoxy_item_visual_effect, 6);
    layoutIdMap.put(R.layout.fragment_effects, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns four mappers in this order: base adapters, the epoxy binding package, then the core
    // and lyrics modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.lyrics.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key that was never put, so an unlisted layout fails the > 0
    // test and returns null without the view's tag being read.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag. For example, R.layout.dialog_audio_settings maps to 3,
      // and only the tag "layout/dialog_audio_settings_0" builds a
      // FragmentAudioSettingsBindingImpl; any other tag throws IllegalArgumentException quoting
      // the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_sing_0".equals(tag)) {
            return new ActivitySingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sing is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_sing_preview_0".equals(tag)) {
            return new SingPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sing_preview is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_audio_settings_0".equals(tag)) {
            return new FragmentAudioSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_settings is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_visual_effects_0".equals(tag)) {
            return new VisualEffectsTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_visual_effects is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_visual_effects_transparent_0".equals(tag)) {
            return new VisualEffectsTabsBottomBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_visual_effects_transparent is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/epoxy_item_visual_effect_0".equals(tag)) {
            return new ProgressItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_visual_effect is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_effects_0".equals(tag)) {
            return new NestedEpoxyListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_effects is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from LayoutIdMap both yield 0, the no-layout value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form builds no binding. A null or empty array, an unknown layout, or a known layout
    // whose first view has a tag all return null, and only a missing tag on a known layout throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // Looks the id up directly in BindingVariableNames.variableNames and returns the result
    // unchanged.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }
}
