/*
 * Connects an audio settings screen's sliders, switches, image buttons, option rows and meter to
 * an AudioSettingsViewModel and an AudioSettingsDialog presenter through the AndroidX data binding
 * runtime. The two setters and the LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, and pushes them to the views. Clicks reach onClick as numeric source ids and call into the
 * view model or presenter. All access to mDirtyFlags is guarded by synchronized(this), because
 * changes can arrive while a binding pass is running.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.datepicker.m0_2;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import app.callback.ActionListener;
import adapters.BindingAdapters;
import app.dialog2.AudioSettingsDialog;
import app.dialog2.ScreenType;
import meter.MeterListenerImpl;
import app.ui.binding2.ViewExtensions;
import app.venue.VenueType;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.MeterView;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

/**
 * Implementing ActionListener lets the callbacks built in the constructor report clicks back
 * through onClick(int), with a source id that picks the action.
 */
public final class FragmentAudioSettingsBindingImpl extends AudioSettingsBinding implements ActionListener {
   /**
    * Only R.id.space is listed. It lands in slot 33 of the bindings array, and the constructor
    * passes that slot to the superclass.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created lazily by executeBindings and then reused, with only its value field repointed at the
    * current presenter. It stays null until a pass sees the presenter or full-rebind bit while a
    * presenter is set.
    */
   public MeterListenerImpl meterListener;
   /**
    * The second argument, 0 to 6, tells the seven listeners apart: five slider value listeners and
    * two switch checked listeners. They are attached to their views only in a full-rebind pass.
    */
   public final AudioSettingsInverseListener mboundView1valueAttrChanged = new AudioSettingsInverseListener(this, 0);
   public final AudioSettingsInverseListener mboundView11valueAttrChanged = new AudioSettingsInverseListener(this, 1);
   public final AudioSettingsInverseListener mboundView3valueAttrChanged = new AudioSettingsInverseListener(this, 2);
   public final AudioSettingsInverseListener mboundView32valueAttrChanged = new AudioSettingsInverseListener(this, 3);
   public final AudioSettingsInverseListener mboundView5valueAttrChanged = new AudioSettingsInverseListener(this, 4);
   public final AudioSettingsInverseListener mboundView7androidCheckedAttrChanged = new AudioSettingsInverseListener(this, 5);
   public final AudioSettingsInverseListener mboundView8androidCheckedAttrChanged = new AudioSettingsInverseListener(this, 6);
   // Bits 0-15 track the view model's LiveData fields, 0x10000 the presenter,
   // 0x20000 the view model and 0x40000 a full rebind.
   public long mDirtyFlags = -1L;
   /**
    * Each field is named after its slot in the bindings array and is cast in the constructor. A
    * layout whose view at that slot has a different type fails there with a ClassCastException.
    */
   public final Slider mboundView1;
   public final Slider mboundView11;
   public final ImageView mboundView12;
   public final LinearLayout mboundView13;
   public final ImageView mboundView14;
   public final TextView mboundView15;
   public final ImageView mboundView16;
   public final LinearLayout mboundView17;
   public final ImageView mboundView18;
   public final MeterView mboundView19;
   public final LinearLayout mboundView2;
   public final ImageView mboundView20;
   public final LinearLayout mboundView21;
   public final ImageView mboundView22;
   public final LinearLayout mboundView23;
   public final ImageView mboundView24;
   public final LinearLayout mboundView25;
   public final ImageView mboundView26;
   public final LinearLayout mboundView27;
   public final ImageView mboundView28;
   public final LinearLayout mboundView29;
   public final Slider mboundView3;
   public final ImageView mboundView30;
   public final LinearLayout mboundView31;
   public final Slider mboundView32;
   public final LinearLayout mboundView4;
   public final Slider mboundView5;
   public final LinearLayout mboundView6;
   public final MaterialSwitch mboundView7;
   public final MaterialSwitch mboundView8;
   public final LinearLayout mboundView9;
   /**
    * The second constructor argument, 1 to 11, matches a case in onClick. The third argument is 17
    * for every callback.
    */
   public final m0_2 mCallback1;
   public final m0_2 mCallback10;
   public final m0_2 mCallback11;
   public final m0_2 mCallback8;
   public final m0_2 mCallback4;
   public final m0_2 mCallback9;
   public final m0_2 mCallback2;
   public final m0_2 mCallback6;
   public final m0_2 mCallback5;
   public final m0_2 mCallback7;
   public final m0_2 mCallback3;

   static {
      sViewsWithIds.put(R.id.space, 33);
   }

   public FragmentAudioSettingsBindingImpl(View view, DataBindingComponent component) {
      // Asks mapBindings for 34 slots, indices 0 to 33, with no included layouts, then hands the
      // filled array to the private constructor.
      this(component, view, mapBindings(component, view, 34, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
   }

   private FragmentAudioSettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 33, the space view, and slot 10, the decreaseSelectedSourceButton, go to the
      // superclass fields. Slot 0 is the ScrollView root and is only untagged here, not kept.
      super(component, view, (View) bindings[33], (ImageView) bindings[10]);
      ((ScrollView) bindings[0]).setTag(null);
      // Each bound view's layout tag is cleared once the view has been collected from the bindings
      // array.
      this.mboundView1 = (Slider) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView11 = (Slider) bindings[11];
      this.mboundView11.setTag(null);
      this.mboundView12 = (ImageView) bindings[12];
      this.mboundView12.setTag(null);
      this.mboundView13 = (LinearLayout) bindings[13];
      this.mboundView13.setTag(null);
      this.mboundView14 = (ImageView) bindings[14];
      this.mboundView14.setTag(null);
      this.mboundView15 = (TextView) bindings[15];
      this.mboundView15.setTag(null);
      this.mboundView16 = (ImageView) bindings[16];
      this.mboundView16.setTag(null);
      this.mboundView17 = (LinearLayout) bindings[17];
      this.mboundView17.setTag(null);
      this.mboundView18 = (ImageView) bindings[18];
      this.mboundView18.setTag(null);
      this.mboundView19 = (MeterView) bindings[19];
      this.mboundView19.setTag(null);
      this.mboundView2 = (LinearLayout) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView20 = (ImageView) bindings[20];
      this.mboundView20.setTag(null);
      this.mboundView21 = (LinearLayout) bindings[21];
      this.mboundView21.setTag(null);
      this.mboundView22 = (ImageView) bindings[22];
      this.mboundView22.setTag(null);
      this.mboundView23 = (LinearLayout) bindings[23];
      this.mboundView23.setTag(null);
      this.mboundView24 = (ImageView) bindings[24];
      this.mboundView24.setTag(null);
      this.mboundView25 = (LinearLayout) bindings[25];
      this.mboundView25.setTag(null);
      this.mboundView26 = (ImageView) bindings[26];
      this.mboundView26.setTag(null);
      this.mboundView27 = (LinearLayout) bindings[27];
      this.mboundView27.setTag(null);
      this.mboundView28 = (ImageView) bindings[28];
      this.mboundView28.setTag(null);
      this.mboundView29 = (LinearLayout) bindings[29];
      this.mboundView29.setTag(null);
      this.mboundView3 = (Slider) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView30 = (ImageView) bindings[30];
      this.mboundView30.setTag(null);
      this.mboundView31 = (LinearLayout) bindings[31];
      this.mboundView31.setTag(null);
      this.mboundView32 = (Slider) bindings[32];
      this.mboundView32.setTag(null);
      this.mboundView4 = (LinearLayout) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (Slider) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (LinearLayout) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (MaterialSwitch) bindings[7];
      this.mboundView7.setTag(null);
      this.mboundView8 = (MaterialSwitch) bindings[8];
      this.mboundView8.setTag(null);
      this.mboundView9 = (LinearLayout) bindings[9];
      this.mboundView9.setTag(null);
      this.decreaseSelectedSourceButton.setTag(null);
      // Links this binding to the root view, so the root can be used to find the binding later.
      this.setRootTag(view);
      // The callbacks must exist before invalidateAll runs. The first full-rebind pass installs
      // them as click listeners, and the decreaseSelectedSourceButton receives mCallback1.
      this.mCallback1 = new m0_2(this, 1, 17);
      this.mCallback10 = new m0_2(this, 10, 17);
      this.mCallback11 = new m0_2(this, 11, 17);
      this.mCallback8 = new m0_2(this, 8, 17);
      this.mCallback4 = new m0_2(this, 4, 17);
      this.mCallback9 = new m0_2(this, 9, 17);
      this.mCallback2 = new m0_2(this, 2, 17);
      this.mCallback6 = new m0_2(this, 6, 17);
      this.mCallback5 = new m0_2(this, 5, 17);
      this.mCallback7 = new m0_2(this, 7, 17);
      this.mCallback3 = new m0_2(this, 3, 17);
      // Replaces the initial -1 with just the full-rebind bit and requests the first pass. Because
      // that bit is in every mask, the first pass sets every view and attaches every listener.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      switch (sourceId) {
      // Steps selectedSource down by one. The value is read from the bound view model but written
      // through the presenter's own getViewModel(); with selectedSource at 3.0 this writes 2.0.
      // The button is disabled whenever canDecreaseSelectedSource is false, which is how the lower
      // end is kept.
      case 1: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Float> selectedSource = viewModel.selectedSource;
            if (selectedSource != null) {
               float value = selectedSource.getValue() - 1.0F;
               controller.getViewModel().selectedSource.setValue(value);
            }
         }
         break;
      }
      // Steps selectedSource up by one, mirroring case 1. With selectedSource at 3.0 this writes
      // 4.0, and canIncreaseSelectedSource gates mboundView12 the same way.
      case 2: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Float> selectedSource = viewModel.selectedSource;
            if (selectedSource != null) {
               float value = selectedSource.getValue() + 1.0F;
               controller.getViewModel().selectedSource.setValue(value);
            }
         }
         break;
      }
      case 3: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Integer> modeLabel = viewModel.modeLabel;
            if (modeLabel != null) {
               int value = modeLabel.getValue() - 1;
               controller.getViewModel().closeEvent.setValue(value - 7);
            }
         }
         break;
      }
      case 4: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Integer> modeLabel = viewModel.modeLabel;
            if (modeLabel != null) {
               int value = modeLabel.getValue() + 1;
               controller.getViewModel().closeEvent.setValue(value - 7);
            }
         }
         break;
      }
      // Passes speedLabel minus one to the presenter, so speedLabel 5 becomes setPlaybackSpeed(4).
      // No bound is checked here; mboundView18 is disabled while canDecreaseSpeedLabel is false.
      case 5: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Integer> speedLabel = viewModel.speedLabel;
            if (speedLabel != null) {
               controller.setPlaybackSpeed(speedLabel.getValue() - 1);
            }
         }
         break;
      }
      // Passes speedLabel plus one to the presenter. mboundView20 is disabled while
      // canIncreaseSpeedLabel is false.
      case 6: {
         AudioSettingsViewModel viewModel = this.viewModel;
         AudioSettingsDialog controller = this.controller;
         if (controller != null && viewModel != null) {
            LiveData<Integer> speedLabel = viewModel.speedLabel;
            if (speedLabel != null) {
               controller.setPlaybackSpeed(speedLabel.getValue() + 1);
            }
         }
         break;
      }
      // Cases 7 to 11 need only the presenter. They pick NONE, STUDIO, LIVE_HOUSE, HALL and
      // STADIUM for rows mboundView21, 23, 25, 27 and 29.
      case 7: {
         AudioSettingsDialog controller = this.controller;
         if (controller != null) {
            controller.setEffect(VenueType.NONE);
         }
         break;
      }
      case 8: {
         AudioSettingsDialog controller = this.controller;
         if (controller != null) {
            controller.setEffect(VenueType.STUDIO);
         }
         break;
      }
      case 9: {
         AudioSettingsDialog controller = this.controller;
         if (controller != null) {
            controller.setEffect(VenueType.LIVE_HOUSE);
         }
         break;
      }
      case 10: {
         AudioSettingsDialog controller = this.controller;
         if (controller != null) {
            controller.setEffect(VenueType.HALL);
         }
         break;
      }
      case 11: {
         AudioSettingsDialog controller = this.controller;
         if (controller != null) {
            controller.setEffect(VenueType.STADIUM);
         }
         break;
      }
      // Any other id is ignored.
      default:
         break;
      }
   }

   @Override
   public final void setPresenter(AudioSettingsDialog controller) {
      this.controller = controller;
      synchronized (this) {
         this.mDirtyFlags |= 0x10000L;
      }
      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(AudioSettingsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x20000L;
      }
      this.notifyPropertyChanged(85);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes the flags and resets them in one locked step. A change that arrives during this pass
      // sets a fresh bit and triggers the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      AudioSettingsDialog controller = this.controller;
      AudioSettingsViewModel viewModel = this.viewModel;
      MeterListenerImpl meterListener;
      // Mask 0x50000 is the presenter bit plus the full-rebind bit. If either is set but no
      // presenter is bound, meterListener stays null and setListener(null) later detaches the
      // meter.
      if ((dirtyFlags & 0x50000L) != 0L && controller != null) {
         meterListener = this.meterListener;
         if (meterListener == null) {
            meterListener = new MeterListenerImpl();
            this.meterListener = meterListener;
         }
         meterListener.value = controller;
      } else {
         meterListener = null;
      }
      // These defaults stand in while the view model or a LiveData is missing: false, 0, 0.0F or
      // null. They reach a view only when that view's bit is set.
      boolean secondSwitchChecked = false;
      float secondSliderValue = 0.0F;
      boolean canIncreaseSelectedSource = false;
      float increaseSelectedSourceAlpha = 0.0F;
      boolean canDecreaseSelectedSource = false;
      float decreaseSelectedSourceAlpha = 0.0F;
      boolean isLive = false;
      boolean isLiveMatch = false;
      boolean isSing = false;
      int liveMatchVisibility = 0;
      int editVisibility = 0;
      boolean canIncreaseSpeedLabel = false;
      float increaseSpeedLabelAlpha = 0.0F;
      float thirdSliderValue = 0.0F;
      float firstSliderValue = 0.0F;
      boolean canDecreaseSpeedLabel = false;
      float decreaseSpeedLabelAlpha = 0.0F;
      boolean canDecreaseModeLabel = false;
      float decreaseModeLabelAlpha = 0.0F;
      float selectedSourceValue = 0.0F;
      boolean firstSwitchChecked = false;
      int noneVisibility = 0;
      int liveHouseVisibility = 0;
      int studioVisibility = 0;
      int hallVisibility = 0;
      int effectVisibility = 0;
      int stadiumVisibility = 0;
      boolean canIncreaseModeLabel = false;
      float increaseModeLabelAlpha = 0.0F;
      int speedLabelValue = 0;
      float venueEffectLevel = 0.0F;
      String modeLabelText = null;
      // Mask 0x6ffff covers all sixteen LiveData bits, the view model bit and the full-rebind bit.
      // A pass caused only by setPresenter (0x10000) skips every read below.
      if ((dirtyFlags & 0x6ffffL) != 0L) {
         // Each block tests its own bit together with 0x60000. It then registers the LiveData
         // under the matching local id, so onFieldChange sets 1 << id when the value changes; here
         // id 0 gives 0x1. Registering null, when there is no view model, ends any earlier
         // observation.
         if ((dirtyFlags & 0x60001L) != 0L) {
            LiveData<Boolean> secondSwitchCheckedData = viewModel != null ? viewModel.secondSwitchChecked : null;
            updateLiveDataRegistration(0, secondSwitchCheckedData);
            // safeUnbox turns a null Boolean into false, and a null Float or Integer into 0, so
            // unset LiveData values never fail when unboxed.
            secondSwitchChecked = ViewDataBinding.safeUnbox(secondSwitchCheckedData != null ? secondSwitchCheckedData.getValue() : null);
         }
         if ((dirtyFlags & 0x60002L) != 0L) {
            LiveData<Float> secondSliderValueData = viewModel != null ? viewModel.secondSliderValue : null;
            updateLiveDataRegistration(1, secondSliderValueData);
            secondSliderValue = ViewDataBinding.safeUnbox(secondSliderValueData != null ? secondSliderValueData.getValue() : null);
         }
         if ((dirtyFlags & 0x60004L) != 0L) {
            LiveData<Boolean> canIncreaseSelectedSourceData = viewModel != null ? viewModel.canIncreaseSelectedSource : null;
            updateLiveDataRegistration(2, canIncreaseSelectedSourceData);
            canIncreaseSelectedSource = ViewDataBinding.safeUnbox(canIncreaseSelectedSourceData != null ? canIncreaseSelectedSourceData.getValue() : null);
            if ((dirtyFlags & 0x60004L) != 0L) {
               dirtyFlags |= canIncreaseSelectedSource ? 68719476736L : 34359738368L;
            }
            // A disabled button stays visible but dimmed. canIncreaseSelectedSource true gives
            // alpha 1.0F, and false gives 0.6F alongside setEnabled(false).
            increaseSelectedSourceAlpha = canIncreaseSelectedSource ? 1.0F : 0.6F;
         }
         if ((dirtyFlags & 0x60008L) != 0L) {
            LiveData<Boolean> canDecreaseSelectedSourceData = viewModel != null ? viewModel.canDecreaseSelectedSource : null;
            updateLiveDataRegistration(3, canDecreaseSelectedSourceData);
            canDecreaseSelectedSource = ViewDataBinding.safeUnbox(canDecreaseSelectedSourceData != null ? canDecreaseSelectedSourceData.getValue() : null);
            if ((dirtyFlags & 0x60008L) != 0L) {
               dirtyFlags |= canDecreaseSelectedSource ? 4294967296L : 2147483648L;
            }
            decreaseSelectedSourceAlpha = canDecreaseSelectedSource ? 1.0F : 0.6F;
         }
         // screenType is a plain field, not LiveData, so it is never observed. It is read again
         // only when the view model is replaced or all bindings are invalidated.
         if ((dirtyFlags & 0x60000L) != 0L) {
            ScreenType screenType = viewModel != null ? viewModel.screenType : null;
            isLive = screenType == ScreenType.LIVE;
            isLiveMatch = screenType == ScreenType.LIVE_MATCH;
            boolean isEdit = screenType == ScreenType.EDIT;
            isSing = screenType == ScreenType.SING;
            if ((dirtyFlags & 0x60000L) != 0L) {
               dirtyFlags |= isLive ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x60000L) != 0L) {
               dirtyFlags |= isLiveMatch ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x60000L) != 0L) {
               dirtyFlags |= isEdit ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x60000L) != 0L) {
               dirtyFlags |= isSing ? 274877906944L : 137438953472L;
            }
            // A null screenType makes all four flags false, so every screen-dependent row below
            // ends up GONE.
            liveMatchVisibility = isLiveMatch ? View.VISIBLE : View.GONE;
            editVisibility = isEdit ? View.VISIBLE : View.GONE;
         }
         if ((dirtyFlags & 0x60010L) != 0L) {
            LiveData<Boolean> canIncreaseSpeedLabelData = viewModel != null ? viewModel.canIncreaseSpeedLabel : null;
            updateLiveDataRegistration(4, canIncreaseSpeedLabelData);
            canIncreaseSpeedLabel = ViewDataBinding.safeUnbox(canIncreaseSpeedLabelData != null ? canIncreaseSpeedLabelData.getValue() : null);
            if ((dirtyFlags & 0x60010L) != 0L) {
               dirtyFlags |= canIncreaseSpeedLabel ? 4194304L : 2097152L;
            }
            increaseSpeedLabelAlpha = canIncreaseSpeedLabel ? 1.0F : 0.6F;
         }
         if ((dirtyFlags & 0x60020L) != 0L) {
            LiveData<Float> thirdSliderValueData = viewModel != null ? viewModel.thirdSliderValue : null;
            updateLiveDataRegistration(5, thirdSliderValueData);
            thirdSliderValue = ViewDataBinding.safeUnbox(thirdSliderValueData != null ? thirdSliderValueData.getValue() : null);
         }
         if ((dirtyFlags & 0x60040L) != 0L) {
            LiveData<Float> firstSliderValueData = viewModel != null ? viewModel.firstSliderValue : null;
            updateLiveDataRegistration(6, firstSliderValueData);
            firstSliderValue = ViewDataBinding.safeUnbox(firstSliderValueData != null ? firstSliderValueData.getValue() : null);
         }
         if ((dirtyFlags & 0x60080L) != 0L) {
            LiveData<Boolean> canDecreaseSpeedLabelData = viewModel != null ? viewModel.canDecreaseSpeedLabel : null;
            updateLiveDataRegistration(7, canDecreaseSpeedLabelData);
            canDecreaseSpeedLabel = ViewDataBinding.safeUnbox(canDecreaseSpeedLabelData != null ? canDecreaseSpeedLabelData.getValue() : null);
            if ((dirtyFlags & 0x60080L) != 0L) {
               dirtyFlags |= canDecreaseSpeedLabel ? 1073741824L : 536870912L;
            }
            decreaseSpeedLabelAlpha = canDecreaseSpeedLabel ? 1.0F : 0.6F;
         }
         if ((dirtyFlags & 0x60100L) != 0L) {
            LiveData<Boolean> canDecreaseModeLabelData = viewModel != null ? viewModel.canDecreaseModeLabel : null;
            updateLiveDataRegistration(8, canDecreaseModeLabelData);
            canDecreaseModeLabel = ViewDataBinding.safeUnbox(canDecreaseModeLabelData != null ? canDecreaseModeLabelData.getValue() : null);
            if ((dirtyFlags & 0x60100L) != 0L) {
               dirtyFlags |= canDecreaseModeLabel ? 17179869184L : 8589934592L;
            }
            decreaseModeLabelAlpha = canDecreaseModeLabel ? 1.0F : 0.6F;
         }
         if ((dirtyFlags & 0x60200L) != 0L) {
            LiveData<Float> selectedSourceData = viewModel != null ? viewModel.selectedSource : null;
            updateLiveDataRegistration(9, selectedSourceData);
            selectedSourceValue = ViewDataBinding.safeUnbox(selectedSourceData != null ? selectedSourceData.getValue() : null);
         }
         if ((dirtyFlags & 0x60400L) != 0L) {
            LiveData<Boolean> firstSwitchCheckedData = viewModel != null ? viewModel.firstSwitchChecked : null;
            updateLiveDataRegistration(10, firstSwitchCheckedData);
            firstSwitchChecked = ViewDataBinding.safeUnbox(firstSwitchCheckedData != null ? firstSwitchCheckedData.getValue() : null);
         }
         // For a venue value, exactly one of the five marker views becomes VISIBLE. A null
         // venueType leaves all five GONE, yet isNotNone is true because null differs from NONE,
         // so mboundView31 still shows.
         if ((dirtyFlags & 0x60800L) != 0L) {
            LiveData<VenueType> venueTypeData = viewModel != null ? viewModel.venueType : null;
            updateLiveDataRegistration(11, venueTypeData);
            VenueType venueType = venueTypeData != null ? venueTypeData.getValue() : null;
            boolean isNone = venueType == VenueType.NONE;
            boolean isLiveHouse = venueType == VenueType.LIVE_HOUSE;
            boolean isStudio = venueType == VenueType.STUDIO;
            boolean isHall = venueType == VenueType.HALL;
            boolean isNotNone = venueType != VenueType.NONE;
            boolean isStadium = venueType == VenueType.STADIUM;
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isNone ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isLiveHouse ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isStudio ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isHall ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isNotNone ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
               dirtyFlags |= isStadium ? 67108864L : 33554432L;
            }
            noneVisibility = isNone ? View.VISIBLE : View.GONE;
            liveHouseVisibility = isLiveHouse ? View.VISIBLE : View.GONE;
            studioVisibility = isStudio ? View.VISIBLE : View.GONE;
            hallVisibility = isHall ? View.VISIBLE : View.GONE;
            effectVisibility = isNotNone ? View.VISIBLE : View.GONE;
            stadiumVisibility = isStadium ? View.VISIBLE : View.GONE;
         }
         if ((dirtyFlags & 0x61000L) != 0L) {
            LiveData<Boolean> canIncreaseModeLabelData = viewModel != null ? viewModel.canIncreaseModeLabel : null;
            updateLiveDataRegistration(12, canIncreaseModeLabelData);
            canIncreaseModeLabel = ViewDataBinding.safeUnbox(canIncreaseModeLabelData != null ? canIncreaseModeLabelData.getValue() : null);
            if ((dirtyFlags & 0x61000L) != 0L) {
               dirtyFlags |= canIncreaseModeLabel ? 17592186044416L : 8796093022208L;
            }
            increaseModeLabelAlpha = canIncreaseModeLabel ? 1.0F : 0.6F;
         }
         // The speed value drives the meter view, and the speed step buttons in onClick read this
         // same LiveData.
         if ((dirtyFlags & 0x62000L) != 0L) {
            LiveData<Integer> speedLabelData = viewModel != null ? viewModel.speedLabel : null;
            updateLiveDataRegistration(13, speedLabelData);
            speedLabelValue = ViewDataBinding.safeUnbox(speedLabelData != null ? speedLabelData.getValue() : null);
         }
         if ((dirtyFlags & 0x64000L) != 0L) {
            LiveData<Float> venueEffectLevelData = viewModel != null ? viewModel.venueEffectLevel : null;
            updateLiveDataRegistration(14, venueEffectLevelData);
            venueEffectLevel = ViewDataBinding.safeUnbox(venueEffectLevelData != null ? venueEffectLevelData.getValue() : null);
         }
         // A null string is passed through to setText as is.
         if ((dirtyFlags & 0x68000L) != 0L) {
            LiveData<String> modeLabelTextData = viewModel != null ? viewModel.modeLabelText : null;
            updateLiveDataRegistration(15, modeLabelTextData);
            modeLabelText = modeLabelTextData != null ? modeLabelTextData.getValue() : null;
         }
      }
      // Screen type controls row visibility. SING shows mboundView13, 17 and 6. LIVE shows those
      // rows plus mboundView2. LIVE_MATCH shows all of those plus mboundView4. EDIT shows only
      // mboundView9.
      boolean singOrLive = false;
      int liveRowVisibility = 0;
      if ((dirtyFlags & 0x60000L) != 0L) {
         singOrLive = isSing || isLive;
         boolean liveOrLiveMatch = isLive || isLiveMatch;
         if ((dirtyFlags & 0x60000L) != 0L) {
            dirtyFlags |= singOrLive ? 1048576L : 524288L;
         }
         if ((dirtyFlags & 0x60000L) != 0L) {
            dirtyFlags |= liveOrLiveMatch ? 4398046511104L : 2199023255552L;
         }
         liveRowVisibility = liveOrLiveMatch ? View.VISIBLE : View.GONE;
      }
      int sharedRowVisibility = 0;
      if ((dirtyFlags & 0x60000L) != 0L) {
         // singOrLive is computed in the block above and reused here, so these rows are visible
         // for SING, LIVE or LIVE_MATCH.
         boolean showSharedRows = isLiveMatch || singOrLive;
         if ((dirtyFlags & 0x60000L) != 0L) {
            dirtyFlags |= showSharedRows ? 4503599627370496L : 2251799813685248L;
         }
         sharedRowVisibility = showSharedRows ? View.VISIBLE : View.GONE;
      }
      // A slider value is pushed only when its own LiveData bit or a view-model/full-rebind bit is
      // set. A user drag that did not change the LiveData is not overwritten.
      if ((dirtyFlags & 0x60040L) != 0L) {
         this.mboundView1.setValue(firstSliderValue);
      }
      // Listeners and styles are installed only on a full rebind, so they are attached once per
      // invalidateAll rather than on every value change. mboundView12, 14, 16, 18 and 20 and the
      // decrease button are image buttons; the five option rows get click callbacks only.
      if ((dirtyFlags & 0x40000L) != 0L) {
         BindingAdapters.setSliderValueListener(this.mboundView1, this.mboundView1valueAttrChanged);
         BindingAdapters.setSliderValueListener(this.mboundView11, this.mboundView11valueAttrChanged);
         this.mboundView12.setOnClickListener(this.mCallback2);
         ViewExtensions.applyStyle(this.mboundView12);
         this.mboundView14.setOnClickListener(this.mCallback3);
         ViewExtensions.applyStyle(this.mboundView14);
         ViewExtensions.applyStyle(this.mboundView15);
         this.mboundView16.setOnClickListener(this.mCallback4);
         ViewExtensions.applyStyle(this.mboundView16);
         this.mboundView18.setOnClickListener(this.mCallback5);
         ViewExtensions.applyStyle(this.mboundView18);
         this.mboundView20.setOnClickListener(this.mCallback6);
         ViewExtensions.applyStyle(this.mboundView20);
         this.mboundView21.setOnClickListener(this.mCallback7);
         this.mboundView23.setOnClickListener(this.mCallback8);
         this.mboundView25.setOnClickListener(this.mCallback9);
         this.mboundView27.setOnClickListener(this.mCallback10);
         this.mboundView29.setOnClickListener(this.mCallback11);
         BindingAdapters.setSliderValueListener(this.mboundView3, this.mboundView3valueAttrChanged);
         BindingAdapters.setSliderValueListener(this.mboundView32, this.mboundView32valueAttrChanged);
         BindingAdapters.setSliderValueListener(this.mboundView5, this.mboundView5valueAttrChanged);
         CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, this.mboundView7androidCheckedAttrChanged);
         CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, this.mboundView8androidCheckedAttrChanged);
         this.decreaseSelectedSourceButton.setOnClickListener(this.mCallback1);
         ViewExtensions.applyStyle(this.decreaseSelectedSourceButton);
      }
      if ((dirtyFlags & 0x60200L) != 0L) {
         this.mboundView11.setValue(selectedSourceValue);
      }
      if ((dirtyFlags & 0x60004L) != 0L) {
         // setAlpha is applied only on SDK 11 and up, while the enabled state is set on every SDK.
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView12.setAlpha(increaseSelectedSourceAlpha);
         }
         this.mboundView12.setEnabled(canIncreaseSelectedSource);
      }
      // All six screen-dependent rows are updated together, since they all depend only on
      // screenType.
      if ((dirtyFlags & 0x60000L) != 0L) {
         this.mboundView13.setVisibility(sharedRowVisibility);
         this.mboundView17.setVisibility(sharedRowVisibility);
         this.mboundView2.setVisibility(liveRowVisibility);
         this.mboundView4.setVisibility(liveMatchVisibility);
         this.mboundView6.setVisibility(sharedRowVisibility);
         this.mboundView9.setVisibility(editVisibility);
      }
      if ((dirtyFlags & 0x60100L) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView14.setAlpha(decreaseModeLabelAlpha);
         }
         this.mboundView14.setEnabled(canDecreaseModeLabel);
      }
      if ((dirtyFlags & 0x68000L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView15, modeLabelText);
      }
      if ((dirtyFlags & 0x61000L) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView16.setAlpha(increaseModeLabelAlpha);
         }
         this.mboundView16.setEnabled(canIncreaseModeLabel);
      }
      if ((dirtyFlags & 0x60080L) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView18.setAlpha(decreaseSpeedLabelAlpha);
         }
         this.mboundView18.setEnabled(canDecreaseSpeedLabel);
      }
      // The meter shows the raw integer speed value; no scaling is done here.
      if ((dirtyFlags & 0x62000L) != 0L) {
         this.mboundView19.setMeterValue(speedLabelValue);
      }
      // This uses the same 0x50000 mask as the listener computation above. The meter therefore
      // receives either the reused meterListener or null in the same pass that decided it.
      if ((dirtyFlags & 0x50000L) != 0L) {
         this.mboundView19.setListener(meterListener);
      }
      if ((dirtyFlags & 0x60010L) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView20.setAlpha(increaseSpeedLabelAlpha);
         }
         this.mboundView20.setEnabled(canIncreaseSpeedLabel);
      }
      // The five option markers and the effect row depend only on venueType, so they share its
      // bit.
      if ((dirtyFlags & 0x60800L) != 0L) {
         this.mboundView22.setVisibility(noneVisibility);
         this.mboundView24.setVisibility(studioVisibility);
         this.mboundView26.setVisibility(liveHouseVisibility);
         this.mboundView28.setVisibility(hallVisibility);
         this.mboundView30.setVisibility(stadiumVisibility);
         this.mboundView31.setVisibility(effectVisibility);
      }
      if ((dirtyFlags & 0x60002L) != 0L) {
         this.mboundView3.setValue(secondSliderValue);
      }
      // mboundView32 is the only slider fed by venueEffectLevel, and it sits alongside the effect
      // row shown for any venue other than NONE.
      if ((dirtyFlags & 0x64000L) != 0L) {
         this.mboundView32.setValue(venueEffectLevel);
      }
      if ((dirtyFlags & 0x60020L) != 0L) {
         this.mboundView5.setValue(thirdSliderValue);
      }
      if ((dirtyFlags & 0x60400L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView7, firstSwitchChecked);
      }
      if ((dirtyFlags & 0x60001L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView8, secondSwitchChecked);
      }
      // The decrease button belongs to the superclass, so it is reached through
      // decreaseSelectedSourceButton rather than an mboundView field.
      if ((dirtyFlags & 0x60008L) != 0L) {
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.decreaseSelectedSourceButton.setAlpha(decreaseSelectedSourceAlpha);
         }
         this.decreaseSelectedSourceButton.setEnabled(canDecreaseSelectedSource);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 0x40000L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x1L;
         }
         return true;
      case 1:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x2L;
         }
         return true;
      case 2:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x4L;
         }
         return true;
      case 3:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x8L;
         }
         return true;
      case 4:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x10L;
         }
         return true;
      case 5:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
         }
         return true;
      case 6:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x40L;
         }
         return true;
      case 7:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x80L;
         }
         return true;
      case 8:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x100L;
         }
         return true;
      case 9:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x200L;
         }
         return true;
      case 10:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x400L;
         }
         return true;
      case 11:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x800L;
         }
         return true;
      case 12:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
         }
         return true;
      case 13:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
         }
         return true;
      case 14:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
         }
         return true;
      case 15:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
         }
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (21 == variableId) {
         this.setPresenter((AudioSettingsDialog) variable);
      } else {
         if (85 != variableId) {
            return false;
         }
         this.setViewModel((AudioSettingsViewModel) variable);
      }
      return true;
   }
}
