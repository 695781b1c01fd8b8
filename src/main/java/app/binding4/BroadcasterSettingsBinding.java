/*
 * Declares the views and variables of a broadcaster settings panel: a header with an enable
 * switch, a mode selector, a list, a content area and a footer, plus three view model slots.
 * Concrete subclasses implement the three setters that record those view models.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;

public abstract class BroadcasterSettingsBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout headerLayout;

  public final MaterialSwitch enableSwitch;

  public final SegmentedButtonGroup modeGroup;

  public final RecyclerView list;

  public final LinearLayout contentLayout;

  public final LinearLayout footer;

  public jp.co.oblato.fenleno.live.LiveViewModel mLiveViewModel;

  public jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel mAudioSettingsViewModel;

  public BroadcasterViewModel mBroadcasterViewModel;

  /**
   * Parameters come in the order header, list, switch, content, mode group, footer, which differs
   * from the field order. Callers must pass the views in this sequence.
   */
  public BroadcasterSettingsBinding(Object _bindingComponent, View _root, LinearLayout headerLayout,
      RecyclerView list, MaterialSwitch enableSwitch, LinearLayout contentLayout,
      SegmentedButtonGroup modeGroup, LinearLayout footer) {
    // 5 is the local field count given to ViewDataBinding, that is, the number of observable slots
    // a subclass may register.
    super(_bindingComponent, _root, 5);
    this.headerLayout = headerLayout;
    this.list = list;
    this.enableSwitch = enableSwitch;
    this.contentLayout = contentLayout;
    this.modeGroup = modeGroup;
    this.footer = footer;
  }

  public abstract void setLiveViewModel(jp.co.oblato.fenleno.live.LiveViewModel liveViewModel);

  public abstract void setAudioSettingsViewModel(
      jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel audioSettingsViewModel);

  public abstract void setBroadcasterViewModel(BroadcasterViewModel broadcasterViewModel);
}
