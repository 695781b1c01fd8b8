/*
 * Binds the screen-name editor to its view model through a long of dirty bits. Bit 1 marks
 * isChanged, 2 marks isValid and 4 marks screenName; these three are set by onFieldChange when a
 * LiveData changes. Bit 8 marks the fragment, 0x10 marks the view model and 0x20 marks a full
 * refresh. Setters and LiveData callbacks set bits and request a rebind. executeBindings then
 * takes the bits, reads only the LiveData the bits call for, and updates only the views they
 * affect. A confirmation dialog is shown through the fragment in onSelected.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import app.databinding2.BindingChangeListener;
import app.listener.IndexCallback;
import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameFragment;
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel;

public final class EditScreenNameBindingImpl extends EditScreenNameBinding implements IndexCallback {
   /**
    * Attached to the input only while bit 0x20 is set, which happens on the pass after
    * invalidateAll.
    */
   public final BindingChangeListener textWatcher = new BindingChangeListener(this, 13);

   // Bits of the bindings that still have to be evaluated.
   public long mDirtyFlags = -1L;

   /**
    * The error label. Its visibility follows isValid, and it is INVISIBLE rather than GONE, so the
    * layout does not shift.
    */
   public final TextView mboundView2;

   public final MaterialButton saveButton;

   /**
    * Set as the save button's click listener on a full-refresh pass.
    */
   public final m0_2 mViewModelOnClick;

   public EditScreenNameBindingImpl(View root, DataBindingComponent component) {
      // Maps four views from the layout. The private constructor reads indexes 0 to 3: the root
      // layout, the input, the error label and the save button.
      this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private EditScreenNameBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, (EditText) bindings[1]);
      this.screenNameInput.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.saveButton = (MaterialButton) bindings[3];
      this.saveButton.setTag(null);
      this.setRootTag(root);
      this.mViewModelOnClick = new m0_2(this, 1, 5);
      // Replaces the initial all-ones value with 0x20. Bit 0x20 is included in every mask that
      // executeBindings tests, so the first pass reads all three LiveData and attaches the
      // listeners.
      this.invalidateAll();
   }

   @Override
   public final void onSelected(int sourceId) {
      EditScreenNameFragment fragment = this.fragment;
      if (fragment != null) {
         AndroidExtensionsKt.showDialogFragment(fragment, 1, null, R.string.dialog_message_update_id_confirmation, R.string.action_update, android.R.string.cancel, null, 98);
      }
   }

   @Override
   public final void setFragment(EditScreenNameFragment fragment) {
      this.fragment = fragment;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      // Uses 26, the same id that setVariable routes to setFragment.
      this.notifyPropertyChanged(26);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(EditScreenNameViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model makes the next
         // pass re-read isChanged, isValid and screenName.
         this.mDirtyFlags |= 0x10L;
      }
      this.notifyPropertyChanged(85);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Takes the bits and clears them inside one lock. Bits set while the binding runs then
         // land in a later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      EditScreenNameViewModel viewModel = this.viewModel;
      boolean isChanged;
      Drawable inputBackground;
      int errorVisibility;
      String screenName;
      // 0x37 is bits 1, 2 and 4 plus 0x10 and 0x20. If none of them is set, no LiveData is read.
      if ((0x37L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            LiveData isChangedData;
            if (viewModel != null) {
               isChangedData = viewModel.isChanged;
            } else {
               isChangedData = null;
            }
            // Slot 0 links this LiveData to onFieldChange localFieldId 0, which sets bit 1.
            // Passing null here when there is no view model drops the old observation.
            updateLiveDataRegistration(0, isChangedData);
            // safeUnbox turns a null value into false, so the save button stays disabled until
            // isChanged holds true.
            isChanged = ViewDataBinding.safeUnbox(isChangedData != null ? (Boolean) isChangedData.getValue() : null);
         } else {
            isChanged = false;
         }
         long validFlags = dirtyFlags & 0x32L;
         if (validFlags != 0L) {
            LiveData isValidData;
            if (viewModel != null) {
               isValidData = viewModel.isValid;
            } else {
               isValidData = null;
            }
            updateLiveDataRegistration(1, isValidData);
            boolean isValid = ViewDataBinding.safeUnbox(isValidData != null ? (Boolean) isValidData.getValue() : null);
            if (validFlags != 0L) {
               long backgroundFlags;
               long visibilityFlags;
               if (isValid) {
                  backgroundFlags = dirtyFlags | 0x80L;
                  visibilityFlags = 512L;
               } else {
                  backgroundFlags = dirtyFlags | 0x40L;
                  visibilityFlags = 256L;
               }
               dirtyFlags = backgroundFlags | visibilityFlags;
            }
            // Picks the normal input background when the value is valid and the invalid background
            // otherwise. A null isValid unboxes to false and gets the invalid one.
            inputBackground = AppCompatResources.getDrawable(this.screenNameInput.getContext(),
                  isValid ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
            // The error text is hidden (INVISIBLE) while the input is valid.
            if (isValid) {
               errorVisibility = View.INVISIBLE;
            } else {
               // 0 is View.VISIBLE. The error shows whenever isValid is false or has no value.
               errorVisibility = 0;
            }
         } else {
            inputBackground = null;
            errorVisibility = 0;
         }
         if ((dirtyFlags & 0x34L) != 0L) {
            LiveData screenNameData;
            if (viewModel != null) {
               screenNameData = viewModel.screenName;
            } else {
               screenNameData = null;
            }
            // Slot 2 matches onFieldChange localFieldId 2, which sets bit 4.
            updateLiveDataRegistration(2, screenNameData);
            if (screenNameData != null) {
               screenName = (String) screenNameData.getValue();
            } else {
               screenName = null;
            }
         } else {
            screenName = null;
         }
      } else {
         screenName = null;
         inputBackground = null;
         isChanged = false;
         errorVisibility = 0;
      }
      // Example: only isValid changes, so onFieldChange sets bit 2. Then 0x32 matches here, while
      // 0x34 and 0x31 do not. The background and error label update, but the text and the button
      // are left alone.
      if ((0x32L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.screenNameInput, inputBackground);
         this.mboundView2.setVisibility(errorVisibility);
      }
      if ((0x34L & dirtyFlags) != 0L) {
         // Runs only on bits 4, 0x10 or 0x20. Typing, which does not change screenName unless the
         // watcher writes it back, does not reset the text here.
         TextViewBindingAdapter.setText(this.screenNameInput, screenName);
      }
      if ((0x20L & dirtyFlags) != 0L) {
         // Set only on full-refresh passes, so the watcher and click listener are attached once
         // rather than on every rebind.
         TextViewBindingAdapter.setTextWatcher(this.screenNameInput, null, null, null, this.textWatcher);
         this.saveButton.setOnClickListener(this.mViewModelOnClick);
      }
      if ((dirtyFlags & 0x31L) != 0L) {
         // The save button is enabled only when isChanged unboxes to true.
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
         // Sets the bits to exactly 0x20 instead of OR-ing, dropping any pending bits. This is
         // safe because 0x20 covers everything those bits would have redone.
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Maps LiveData slots to bits: 0 to bit 1, 1 to bit 2 and 2 to bit 4. Any other slot, or a
      // fieldId other than 0, returns false and marks nothing.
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
      // Id 26 goes to setFragment and id 85 to setViewModel, and other ids return false. A value
      // of the wrong type fails the cast with ClassCastException.
      if (26 == variableId) {
         this.setFragment((EditScreenNameFragment) value);
      } else {
         if (85 != variableId) {
            return false;
         }
         this.setViewModel((EditScreenNameViewModel) value);
      }
      return true;
   }
}
