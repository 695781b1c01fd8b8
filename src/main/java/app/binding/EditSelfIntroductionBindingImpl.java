/*
 * Binds the self-introduction editor, using dirty bits 1 for isChanged, 2 for selfIntroduction, 4
 * for the view model and 8 for a full refresh. Setting the view model or a LiveData change sets
 * bits and requests a rebind. executeBindings then updates the input text, the length counter and
 * the save button's enabled state as the bits call for. onSelected clears isChanged and launches
 * the save coroutine in the view model's scope.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import app.databinding2.BindingChangeListener;
import app.listener.IndexCallback;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel;

public final class EditSelfIntroductionBindingImpl extends EditSelfIntroductionBinding implements IndexCallback {
   /**
    * Attached to the input only on passes where bit 8 is set.
    */
   public final BindingChangeListener textWatcher = new BindingChangeListener(this, 14);

   // Bits of the bindings that still have to be evaluated.
   public long mDirtyFlags = -1L;

   /**
    * Shows the length counter and is updated whenever the text is re-read.
    */
   public final TextView mboundView2;

   public final MaterialButton saveButton;

   public final m0_2 mViewModelOnClick;

   public EditSelfIntroductionBindingImpl(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private EditSelfIntroductionBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      // In this layout the input is at index 2 and the counter at index 1, the reverse of the
      // other edit screens.
      super(component, root, (EditText) bindings[2]);
      this.selfIntroductionInput.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.mboundView2 = (TextView) bindings[1];
      this.mboundView2.setTag(null);
      this.saveButton = (MaterialButton) bindings[3];
      this.saveButton.setTag(null);
      this.setRootTag(root);
      this.mViewModelOnClick = new m0_2(this, 1, 5);
      this.invalidateAll();
   }

   @Override
   public final void onSelected(int sourceId) {
      // Nothing happens without a view model. Setting isChanged to false first disables the save
      // button on the next pass (bit 1 falls in mask 0xd), so it cannot be pressed again while
      // saving.
      EditSelfIntroductionViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.isChanged.setValue(Boolean.FALSE);
         // Runs saveSelfIntroduction in viewModelScope, so the work is cancelled with the view
         // model. Exceptions go to a ViewModelExceptionHandler built on the same view model.
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> app.editprofile.selfintroduction.SaveSelfIntroductionCoroutineKt.saveSelfIntroduction(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
      }
   }

   @Override
   public final void setViewModel(EditSelfIntroductionViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 4 is in both the 0xd and 0xe masks, so a new view model makes the next pass re-read
         // isChanged and selfIntroduction.
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(85);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      EditSelfIntroductionViewModel viewModel = this.viewModel;
      boolean isChanged = false;
      String selfIntroduction;
      String counterText;
      // 0xf covers bits 1, 2, 4 and 8; if none is set, no LiveData is read.
      if ((0xfL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xdL) != 0L) {
            LiveData isChangedData;
            if (viewModel != null) {
               isChangedData = viewModel.isChanged;
            } else {
               isChangedData = null;
            }
            // Slot 0 matches onFieldChange localFieldId 0, which sets bit 1.
            updateLiveDataRegistration(0, isChangedData);
            isChanged = ViewDataBinding.safeUnbox(isChangedData != null ? (Boolean) isChangedData.getValue() : null);
         } else {
            isChanged = false;
         }
         if ((dirtyFlags & 0xeL) != 0L) {
            LiveData selfIntroductionData;
            if (viewModel != null) {
               selfIntroductionData = viewModel.selfIntroduction;
            } else {
               selfIntroductionData = null;
            }
            // Slot 1 matches onFieldChange localFieldId 1, which sets bit 2.
            updateLiveDataRegistration(1, selfIntroductionData);
            if (selfIntroductionData != null) {
               selfIntroduction = (String) selfIntroductionData.getValue();
            } else {
               selfIntroduction = null;
            }
            // Null text counts as 0. For example, "hello" gives 5, and the counter is formatted
            // from text_counter with 5 and 140.
            int length = selfIntroduction != null ? selfIntroduction.length() : 0;
            counterText = this.mboundView2.getResources().getString(R.string.text_counter, Integer.valueOf(length), Integer.valueOf(140));
         } else {
            selfIntroduction = null;
            counterText = null;
         }
      } else {
         selfIntroduction = null;
         counterText = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
         // The input and the counter are always set together, so the counter never shows a stale
         // length for the text set here.
         TextViewBindingAdapter.setText(this.selfIntroductionInput, selfIntroduction);
         TextViewBindingAdapter.setText(this.mboundView2, counterText);
      }
      if ((8L & dirtyFlags) != 0L) {
         // Runs only after invalidateAll, which sets exactly bit 8.
         TextViewBindingAdapter.setTextWatcher(this.selfIntroductionInput, null, null, null, this.textWatcher);
         this.saveButton.setOnClickListener(this.mViewModelOnClick);
      }
      if ((dirtyFlags & 0xdL) != 0L) {
         this.saveButton.setEnabled(isChanged);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 8 falls in every tested mask, so a full pass reads both LiveData and attaches the
         // listeners.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Maps slot 0 to bit 1 and slot 1 to bit 2. Any other slot, or a fieldId other than 0,
      // returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         MutableLiveData data = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      MutableLiveData data = (MutableLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Only id 85 is handled, and it goes to setViewModel.
      if (85 == variableId) {
         this.setViewModel((EditSelfIntroductionViewModel) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
