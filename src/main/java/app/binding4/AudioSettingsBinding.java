/*
 * Binds three view models, one for audio settings, one for the broadcaster and one for the live
 * session, to a settings panel with a volume slider, an enable switch, a header, a live frame,
 * content and background layouts and a footer. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock. It then re-registers observers on each LiveData it reads, computes the values
 * and writes only to the views whose inputs changed. The constructor maps the inflated views,
 * creates the switch and slider listeners and forces a full first pass through invalidateAll.
 */
package app.binding4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The views passed to super and the fields mAudioSettingsViewModel, mBroadcasterViewModel,
 * mLiveViewModel, headerLayout, enableSwitch, contentLayout and footer are inherited; this class
 * adds three views and two listeners.
 */
public final class AudioSettingsBinding extends BroadcasterSettingsBinding {
  /**
   * Maps ids of views that carry no binding expression to their slots in the bindings array: slots
   * 8 to 12 come from here, while slots 0 to 7 are found by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    app.binding4.AudioSettingsBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.img_flip_camera, 8);
    app.binding4.AudioSettingsBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.segment_group, 9);
    app.binding4.AudioSettingsBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.segment_front_camera, 10);
    app.binding4.AudioSettingsBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.segment_back_camera, 11);
    app.binding4.AudioSettingsBinding.sViewsWithIds.put(jp.co.oblato.fenleno.R.id.bgm_song_list, 12);
  }

  // views
  @NonNull
  public final android.view.View mLiveFrame;
  /**
   * Both its background and its visibility come from executeBindings: the background follows the
   * mute state, the visibility follows the two paused states.
   */
  @NonNull
  public final android.widget.LinearLayout mBackgroundLayout;
  // slider
  @NonNull
  public final com.google.android.material.slider.Slider mVolumeSlider;
  // listeners
  @Nullable
  public final app.listener.CheckedListener mCheckedListener;
  /**
   * Every slider change reaches this listener's onChange with the slider, value and user flag
   * dropped.
   */
  @Nullable
  public final app.databinding2.BindingChangeListener mSliderListener;

  // dirty flag
  public long mDirtyFlags = -1L;

  public AudioSettingsBinding(@NonNull android.view.View root, DataBindingComponent bindingComponent) {
    // mapBindings fills a 13-slot array in one walk of the view tree, so the private constructor
    // only casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private AudioSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here must match the superclass constructor's parameters; slots 9 and 12 come from
    // the id table, the rest from binding tags.
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
      , (android.widget.LinearLayout) bindings[2]
      , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[9]
      , (android.widget.LinearLayout) bindings[1]
      );
    // Tags matched by mapBindings are cleared once each view is held in a field.
    this.headerLayout.setTag(null);
    this.enableSwitch.setTag(null);
    this.contentLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mLiveFrame = (android.view.View) bindings[3];
    this.mLiveFrame.setTag(null);
    this.mBackgroundLayout = (android.widget.LinearLayout) bindings[6];
    this.mBackgroundLayout.setTag(null);
    this.mVolumeSlider = (com.google.android.material.slider.Slider) bindings[7];
    this.mVolumeSlider.setTag(null);
    this.footer.setTag(null);
    // Stores this binding on the root view, which is how the binding is later found from that
    // view.
    setRootTag(root);
    // listeners
    mCheckedListener = new app.listener.CheckedListener(this, 1, 1);
    mSliderListener = new app.databinding2.BindingChangeListener(this, 18);
    // Comes last so the first scheduled pass sees every field set; that full pass is the only one
    // that installs the switch and slider listeners.
    invalidateAll();
  }

  /**
   * Bits 0x1 to 0x10 mark LiveData changes (broadcaster isPaused, live isMuted, isAudioEnabled,
   * isPaused, playback volume), 0x20, 0x40 and 0x80 mark a new audio-settings, broadcaster or live
   * model, and 0x100 marks a full pass; assigning rather than OR-ing loses nothing, since 0x100 is
   * in every mask executeBindings tests.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 to 4; a
   * LiveData change arrives with fieldId 0, and returning true makes the base class schedule a
   * rebind, while ids outside 0 to 4 return false.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBroadcasterViewModelIsPaused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeLiveViewModelIsMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeLiveViewModelIsAudioEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeLiveViewModelIsPaused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeAudioSettingsViewModelPlaybackVolume((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of these handlers sets one bit only for fieldId 0; any other fieldId leaves the flags
   * unchanged and returns false.
   */
  private boolean onChangeBroadcasterViewModelIsPaused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BroadcasterViewModelIsPaused, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveViewModelIsMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveViewModelIsMuted, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveViewModelIsAudioEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveViewModelIsAudioEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveViewModelIsPaused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveViewModelIsPaused, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAudioSettingsViewModelPlaybackVolume(androidx.lifecycle.MutableLiveData<java.lang.Float> AudioSettingsViewModelPlaybackVolume, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Unknown ids return false so the caller can tell this layout lacks the variable; a value of the
   * wrong type for a known id fails its cast with ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setAudioSettingsViewModel((jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel) variable);
    }
    else if (9 == variableId) {
      setBroadcasterViewModel((jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel) variable);
    }
    else if (44 == variableId) {
      setLiveViewModel((jp.co.oblato.fenleno.live.LiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores the model, marks its own bit, notifies observers of this binding and
   * schedules a rebind; it leaves LiveData observers alone, because its bit is in the masks under
   * which executeBindings re-registers them.
   */
  @Override
  public final void setBroadcasterViewModel(@Nullable jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel BroadcasterViewModel) {
    this.mBroadcasterViewModel = BroadcasterViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public final void setLiveViewModel(@Nullable jp.co.oblato.fenleno.live.LiveViewModel LiveViewModel) {
    this.mLiveViewModel = LiveViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public final void setAudioSettingsViewModel(@Nullable jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel AudioSettingsViewModel) {
    this.mAudioSettingsViewModel = AudioSettingsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Works in two stages: it first computes each value whose mask meets the dirty bits, then writes
   * views under the same masks, so a view is touched only when one of its inputs changed.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change landing during this pass sets a
    // fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AudioSettingsViewModel audioSettingsViewModel = mAudioSettingsViewModel;
    BroadcasterViewModel broadcasterViewModel = mBroadcasterViewModel;
    LiveViewModel liveViewModel = mLiveViewModel;

    float sliderValue;
    // Runs on a full pass, a new audio-settings model or a volume change; a null model or a null
    // volume gives 0.0.
    if ((dirtyFlags & 0x130L) != 0) {
      LiveData audioSettingsViewModelPlaybackVolume;
      if (audioSettingsViewModel != null) {
        audioSettingsViewModelPlaybackVolume = audioSettingsViewModel.playbackVolume;
      } else {
        audioSettingsViewModelPlaybackVolume = null;
      }
      // Slot 4 ties this LiveData to onFieldChange case 4; passing null, as happens with no model,
      // drops the observer held for that slot.
      updateLiveDataRegistration(4, audioSettingsViewModelPlaybackVolume);
      sliderValue = ViewDataBinding.safeUnbox(audioSettingsViewModelPlaybackVolume != null ? (Float) audioSettingsViewModelPlaybackVolume.getValue() : null);
    } else {
      sliderValue = 0.0F;
    }

    LiveData broadcasterViewModelIsPaused;
    Boolean broadcasterViewModelIsPausedGetValue;
    boolean switchEnabled;
    // The switch follows the broadcaster's isPaused: enabled only when it is true, disabled when
    // it is false or null or the model is missing.
    if ((dirtyFlags & 0x141L) != 0) {
      if (broadcasterViewModel != null) {
        broadcasterViewModelIsPaused = broadcasterViewModel.isPaused;
      } else {
        broadcasterViewModelIsPaused = null;
      }
      updateLiveDataRegistration(0, broadcasterViewModelIsPaused);
      if (broadcasterViewModelIsPaused != null) {
        broadcasterViewModelIsPausedGetValue = (Boolean) broadcasterViewModelIsPaused.getValue();
      } else {
        broadcasterViewModelIsPausedGetValue = null;
      }
      switchEnabled = ViewDataBinding.safeUnbox(broadcasterViewModelIsPausedGetValue);
    } else {
      // These nulls reach the re-read after the live-model block, which falls back to
      // broadcasterViewModelIsPausedGetValue when the LiveData stays null, giving false.
      switchEnabled = false;
      broadcasterViewModelIsPaused = null;
      broadcasterViewModelIsPausedGetValue = null;
    }

    int liveFrameVisibility;
    int rootLayoutVisibility;
    Drawable backgroundLayoutBackground;
    Drawable footerBackground;
    int contentVisibility;
    boolean liveViewModelIsPausedValue;
    // 0x1cf is the union of the four live-model masks below, so one test skips all of them when
    // only the slider or the audio-settings model changed.
    if ((dirtyFlags & 0x1cfL) != 0) {
      long ownBroadcastFlags = dirtyFlags & 0x182L;
      if (ownBroadcastFlags != 0) {
        boolean showLiveFrame;
        boolean isOwnBroadcast;
        if (liveViewModel != null) {
          // Recomputed when isMuted changes, when the live view model is replaced, or on a full
          // pass.
          showLiveFrame = liveViewModel.isOwnBroadcast() && Intrinsics.areEqual(liveViewModel.isMuted.getValue(), Boolean.FALSE);
          isOwnBroadcast = liveViewModel.isOwnBroadcast();
        } else {
          showLiveFrame = false;
          isOwnBroadcast = false;
        }
        if (ownBroadcastFlags != 0) {
          dirtyFlags |= showLiveFrame ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x180L) != 0) {
          dirtyFlags |= isOwnBroadcast ? 0x400000L : 0x200000L;
        }
        // areEqual against FALSE means a null isMuted hides the frame: own broadcast with isMuted
        // false gives VISIBLE, with isMuted null gives GONE.
        liveFrameVisibility = showLiveFrame ? View.VISIBLE : View.GONE;
        // headerLayout is shown only when isOwnBroadcast() is true, and hidden when there is no
        // live model.
        rootLayoutVisibility = isOwnBroadcast ? View.VISIBLE : View.GONE;
      } else {
        liveFrameVisibility = 0;
        rootLayoutVisibility = 0;
      }

      long mutedFlags = dirtyFlags & 0x182L;
      if (mutedFlags != 0) {
        LiveData liveViewModelIsMuted;
        if (liveViewModel != null) {
          liveViewModelIsMuted = liveViewModel.isMuted;
        } else {
          liveViewModelIsMuted = null;
        }
        // Slot 1 observes isMuted; its changes set 0x2, which is in 0x182, so the header, live
        // frame and both backgrounds are recomputed.
        updateLiveDataRegistration(1, liveViewModelIsMuted);
        // safeUnbox turns null into false, so a null isMuted counts as not muted here, unlike the
        // live-frame test: with isMuted null the frame is hidden, yet both layouts get
        // bg_live_setting.
        boolean notMuted = !ViewDataBinding.safeUnbox(liveViewModelIsMuted != null ? (Boolean) liveViewModelIsMuted.getValue() : null);
        if (mutedFlags != 0) {
          if (notMuted) {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x80000L;
          }
        }
        Context backgroundLayoutContext = this.mBackgroundLayout.getContext();
        // Muted gives bg_audio_live_setting to both mBackgroundLayout and footer, otherwise
        // bg_live_setting; each drawable is looked up with that view's own context.
        backgroundLayoutBackground = notMuted ? AppCompatResources.getDrawable(backgroundLayoutContext, R.drawable.bg_live_setting)
            : AppCompatResources.getDrawable(backgroundLayoutContext, R.drawable.bg_audio_live_setting);
        footerBackground = notMuted ? AppCompatResources.getDrawable(this.footer.getContext(), R.drawable.bg_live_setting)
            : AppCompatResources.getDrawable(this.footer.getContext(), R.drawable.bg_audio_live_setting);
      } else {
        footerBackground = null;
        backgroundLayoutBackground = null;
      }

      long audioEnabledFlags = dirtyFlags & 0x184L;
      if (audioEnabledFlags != 0) {
        LiveData liveViewModelIsAudioEnabled;
        if (liveViewModel != null) {
          liveViewModelIsAudioEnabled = liveViewModel.isAudioEnabled;
        } else {
          liveViewModelIsAudioEnabled = null;
        }
        updateLiveDataRegistration(2, liveViewModelIsAudioEnabled);
        // A null or false isAudioEnabled hides contentLayout, as does a missing live model.
        boolean isAudioEnabled = ViewDataBinding.safeUnbox(liveViewModelIsAudioEnabled != null ? (Boolean) liveViewModelIsAudioEnabled.getValue() : null);
        if (audioEnabledFlags != 0) {
          dirtyFlags |= isAudioEnabled ? 0x4000L : 0x2000L;
        }
        contentVisibility = isAudioEnabled ? View.VISIBLE : View.GONE;
      } else {
        contentVisibility = 0;
      }

      // 0x1c9 covers both paused values and both models that own them, since the background
      // layout's visibility depends on both.
      long pausedFlags = dirtyFlags & 0x1c9L;
      if (pausedFlags != 0) {
        LiveData liveViewModelIsPaused;
        if (liveViewModel != null) {
          liveViewModelIsPaused = liveViewModel.isPaused;
        } else {
          liveViewModelIsPaused = null;
        }
        updateLiveDataRegistration(3, liveViewModelIsPaused);
        // A true value sets 0x40000, and that bit is what makes the step after this block re-read
        // the broadcaster's paused value.
        liveViewModelIsPausedValue = ViewDataBinding.safeUnbox(liveViewModelIsPaused != null ? (Boolean) liveViewModelIsPaused.getValue() : null);
        if (pausedFlags != 0) {
          if (liveViewModelIsPausedValue) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }
        }
      } else {
        liveViewModelIsPausedValue = false;
      }
    } else {
      // None of these defaults is written to a view, because every view write below is guarded by
      // a mask inside 0x1cf.
      contentVisibility = 0;
      liveViewModelIsPausedValue = false;
      footerBackground = null;
      liveFrameVisibility = 0;
      rootLayoutVisibility = 0;
      backgroundLayoutBackground = null;
    }

    // the background layout visibility needs the broadcaster state while the live view model is paused
    if ((dirtyFlags & 0x40000L) != 0) {
      // broadcasterViewModelIsPaused can still be null here when 0x141 was not set, for example on
      // a change to live isPaused alone (0x8), so it is fetched and registered again.
      if (broadcasterViewModel != null) {
        broadcasterViewModelIsPaused = broadcasterViewModel.isPaused;
      }
      updateLiveDataRegistration(0, broadcasterViewModelIsPaused);
      switchEnabled = ViewDataBinding.safeUnbox(broadcasterViewModelIsPaused != null ? (Boolean) broadcasterViewModelIsPaused.getValue() : broadcasterViewModelIsPausedGetValue);
    }

    long backgroundVisibilityFlags = dirtyFlags & 0x1c9L;
    int backgroundLayoutVisibility;
    if (backgroundVisibilityFlags != 0) {
      boolean showBackgroundLayout;
      // Visible only when both paused values are true: live paused true with broadcaster paused
      // false gives GONE, and live paused false gives GONE whatever the broadcaster holds.
      if (liveViewModelIsPausedValue) {
        showBackgroundLayout = switchEnabled;
      } else {
        showBackgroundLayout = false;
      }
      if (backgroundVisibilityFlags != 0) {
        dirtyFlags |= showBackgroundLayout ? 0x10000L : 0x8000L;
      }
      backgroundLayoutVisibility = showBackgroundLayout ? View.VISIBLE : View.GONE;
    } else {
      backgroundLayoutVisibility = 0;
    }

    if ((dirtyFlags & 0x182L) != 0) {
        this.headerLayout.setVisibility(rootLayoutVisibility);
        this.mLiveFrame.setVisibility(liveFrameVisibility);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        // switchEnabled may have been re-read at the 0x40000 step, but it comes from the same
        // LiveData, and the switch itself is written only under 0x141.
        this.enableSwitch.setEnabled(switchEnabled);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // With a null attribute-change listener, setListeners makes mCheckedListener the switch's
        // checked-change listener.
        CompoundButtonBindingAdapter.setListeners(this.enableSwitch, mCheckedListener, null);
        // fromUser is ignored, so mSliderListener cannot tell a user drag from the setValue call
        // below.
        this.mVolumeSlider.addOnChangeListener((slider, value, fromUser) -> mSliderListener.onChange());
    }
    if ((dirtyFlags & 0x184L) != 0) {
        this.contentLayout.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        ViewBindingAdapter.setBackground(this.mBackgroundLayout, backgroundLayoutBackground);
        ViewBindingAdapter.setBackground(this.footer, footerBackground);
    }
    if ((dirtyFlags & 0x1c9L) != 0) {
        this.mBackgroundLayout.setVisibility(backgroundLayoutVisibility);
    }
    if ((dirtyFlags & 0x130L) != 0) {
        // Writes the unboxed volume, which is 0.0 when the model or its volume is null.
        this.mVolumeSlider.setValue(sliderValue);
    }
  }
}
