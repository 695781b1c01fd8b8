/*
 * Binds the username editor with dirty bits 1 for isChanged, 2 for isValid, 4 for username, 8 for
 * the view model and 0x10 for a full refresh. LiveData changes reach onFieldChange, which sets one
 * bit. executeBindings re-reads only the flagged values and updates the input background, the
 * error label, the text and the save button. onSelected clears isChanged and launches the save
 * coroutine in the view model's scope.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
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
import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel;

public final class EditUsernameBindingImpl extends EditUsernameBinding implements IndexCallback {
   /**
    * Attached to the input only on passes where bit 0x10 is set.
    */
   public final BindingChangeListener textWatcher = new BindingChangeListener(this, 15);

   // Bits of the bindings that still have to be evaluated.
   public long mDirtyFlags = -1L;

   /**
    * The error label. It is INVISIBLE while the username is valid and VISIBLE otherwise.
    */
   public final TextView mboundView2;

   public final MaterialButton saveButton;

   /**
    * Becomes the save button's click listener on a full-refresh pass.
    */
   public final m0_2 mViewModelOnClick;

   public EditUsernameBindingImpl(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private EditUsernameBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (EditText) bindings[1]);
      this.usernameInput.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.saveButton = (MaterialButton) bindings[3];
      this.saveButton.setTag(null);
      this.setRootTag(root);
      this.mViewModelOnClick = new m0_2(this, 1, 5);
      // Sets the bits to 0x10, which falls in every mask, so the first pass binds everything.
      this.invalidateAll();
   }

   @Override
   public final void onSelected(int sourceId) {
      // Does nothing without a view model. Clearing isChanged first disables the save button on
      // the next pass, because bit 1 falls in mask 0x19.
      EditUsernameViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.isChanged.setValue(Boolean.FALSE);
         // Runs saveUsername in viewModelScope, with failures routed to a
         // ViewModelExceptionHandler for the same view model.
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> app.username.SaveUsernameCoroutineKt.saveUsername(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
      }
   }

   @Override
   public final void setViewModel(EditUsernameViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 8 is in the 0x19, 0x1a and 0x1c masks, so a new view model refreshes all three
         // values.
         this.mDirtyFlags |= 8L;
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
      EditUsernameViewModel viewModel = this.viewModel;
      boolean isChanged;
      Drawable inputBackground;
      int errorVisibility;
      String username;
      // 0x1f is the union of the five bits. Without any of them, no LiveData is read.
      if ((0x1fL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x19L) != 0L) {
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
         long validFlags = dirtyFlags & 0x1aL;
         if (validFlags != 0L) {
            LiveData isValidData;
            if (viewModel != null) {
               isValidData = viewModel.isValid;
            } else {
               isValidData = null;
            }
            // Slot 1 matches onFieldChange localFieldId 1, which sets bit 2.
            updateLiveDataRegistration(1, isValidData);
            // A missing value unboxes to false and is treated as invalid.
            boolean isValid = ViewDataBinding.safeUnbox(isValidData != null ? (Boolean) isValidData.getValue() : null);
            if (validFlags != 0L) {
               long backgroundFlags;
               long visibilityFlags;
               if (isValid) {
                  backgroundFlags = dirtyFlags | 0x40L;
                  visibilityFlags = 256L;
               } else {
                  backgroundFlags = dirtyFlags | 0x20L;
                  visibilityFlags = 128L;
               }
               dirtyFlags = backgroundFlags | visibilityFlags;
            }
            inputBackground = AppCompatResources.getDrawable(this.usernameInput.getContext(),
                  isValid ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
            // The error text is hidden (INVISIBLE) while the input is valid.
            if (isValid) {
               errorVisibility = View.INVISIBLE;
            } else {
               // 0 is View.VISIBLE, so the error label shows while the username is invalid.
               errorVisibility = 0;
            }
         } else {
            inputBackground = null;
            errorVisibility = 0;
         }
         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData usernameData;
            if (viewModel != null) {
               usernameData = viewModel.username;
            } else {
               usernameData = null;
            }
            // Slot 2 matches onFieldChange localFieldId 2, which sets bit 4.
            updateLiveDataRegistration(2, usernameData);
            if (usernameData != null) {
               username = (String) usernameData.getValue();
            } else {
               username = null;
            }
         } else {
            username = null;
         }
      } else {
         username = null;
         inputBackground = null;
         isChanged = false;
         errorVisibility = 0;
      }
      // Example: a change to isValid sets bit 2, which matches 0x1a but not 0x1c or 0x19. Only the
      // background and the error label are touched.
      if ((0x1aL & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.usernameInput, inputBackground);
         this.mboundView2.setVisibility(errorVisibility);
      }
      if ((0x1cL & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.usernameInput, username);
      }
      if ((0x10L & dirtyFlags) != 0L) {
         // Attached only on full-refresh passes, so the listeners are not re-added on every
         // rebind.
         TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.textWatcher);
         this.saveButton.setOnClickListener(this.mViewModelOnClick);
      }
      if ((dirtyFlags & 0x19L) != 0L) {
         // Enabled only when isChanged unboxes to true, so a null value leaves the button
         // disabled.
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
         // Replaces any pending bits with 0x10, which implies all of them.
         this.mDirtyFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Maps slot 0 to bit 1, slot 1 to bit 2 and slot 2 to bit 4. Any other slot, or a fieldId
      // other than 0, returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            MutableLiveData data = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         LiveData data = (LiveData) object;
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
      // Only id 85 is handled, and it routes to setViewModel.
      if (85 == variableId) {
         this.setViewModel((EditUsernameViewModel) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
