/*
 * Binds an external-service signup screen to its view model: an e-mail EditText, a hint TextView
 * and a submit button. Three LiveData values of the view model are observed in slots 0 to 2, and a
 * change to one sets a bit in dirtyFlags through onFieldChange. executeBindings later reads and
 * clears those bits and updates only the views each bit affects. Setting the view model or calling
 * invalidateAll sets bits that refresh everything, and the full pass also attaches the text
 * watcher and click listener.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.auth3.SubmitSignupCoroutine;
import app.callback.ClickHandler;
import app.coroutine.CoroutineLauncher;
import app.core.ViewModelExceptionHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel;

public final class ExternalServiceSignupBinding3 extends ExternalServiceSignupBinding2 implements ClickHandler {

   /**
    * Maps the layout ids of views that have no binding expressions to their slots in the array
    * built by mapBindings. The static block below fills it.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final BindingChangeListener callback;
   /**
    * Bits 1, 2 and 4 mark the LiveData in slots 0, 1 and 2 as changed. Bit 8 marks a new view
    * model, and bit 16, set by invalidateAll, marks a full rebind.
    */
   public long dirtyFlags;
   public final com.google.android.material.datepicker.m0_2 clickListener;
   public final TextView hintText;
   public final MaterialButton submitButton;
   @NonNull
   public final EditText emailInput;

   @Override
   public final void handleClick(int i) {
      // The clicked id is not used. Nothing is launched while no view model is bound.
      final var viewModel = this.viewModel;
      final boolean viewModelJavaLangObjectNull = viewModel != null;
      if(viewModelJavaLangObjectNull) {
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> new SubmitSignupCoroutine(viewModel).submit((kotlin.coroutines.Continuation) continuation), 2);
      }
   }

   public ExternalServiceSignupBinding3(@Nullable final View view, @Nullable final DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
   }

   private ExternalServiceSignupBinding3(@Nullable final View view, @Nullable final DataBindingComponent component, @Nullable final Object[] bindings) {
      super(view, (MaterialToolbar)bindings[4], component);
      this.callback = new BindingChangeListener(this, 1);
      this.dirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.emailInput = (EditText)bindings[1];
      this.emailInput.setTag(null);
      this.hintText = (TextView)bindings[2];
      this.hintText.setTag(null);
      this.submitButton = (MaterialButton)bindings[3];
      this.submitButton.setTag(null);
      this.setRootTag(view);
      this.clickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are copied and cleared under the lock. A change that arrives while the views are
         // being updated then sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final var viewModel = this.viewModel;
      boolean submitEnabled;
      int hintVisibility;
      Drawable inputBackground;
      String usernameValue;
      // 0x1f is any of the five bits. Each inner mask is the change bit of one LiveData ORed with
      // 8 and 16, so a new view model or a full rebind recomputes every value; for example, 0x1a
      // is 2, 8 and 16.
      if((dirtyFlags & 0x1fL) != 0L) {
         if((dirtyFlags & 0x19L) != 0L) {
            LiveData<Boolean> submitEnabledLiveData = viewModel != null ? viewModel.nextEnabled : null;
            // Registers this LiveData in slot 0, so a later change to it reaches onFieldChange
            // with index 0.
            this.updateLiveDataRegistration(0, submitEnabledLiveData);
            // safeUnbox turns a null value, a null LiveData or a missing view model into false,
            // which keeps the button disabled.
            submitEnabled = ViewDataBinding.safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
         } else {
            submitEnabled = false;
         }

         long validFlags = dirtyFlags & 0x1aL;
         if(validFlags != 0L) {
            LiveData<Boolean> usernameValidLiveData = viewModel != null ? viewModel.termsAccepted : null;
            this.updateLiveDataRegistration(1, usernameValidLiveData);
            boolean usernameValid = ViewDataBinding.safeUnbox(usernameValidLiveData != null ? usernameValidLiveData.getValue() : null);
            if(validFlags != 0L) {
               if(usernameValid) {
                  dirtyFlags = dirtyFlags | 0x40L | 256L;
               } else {
                  dirtyFlags = dirtyFlags | 0x20L | 128L;
               }
            }

            // the hint is hidden while the input is valid
            hintVisibility = usernameValid ? View.INVISIBLE : View.VISIBLE;
            Context context;
            int backgroundRes;
            // The termsAccepted value picks the input background. False, or no view model, gives
            // the invalid drawable together with the visible hint.
            if(usernameValid) {
               context = this.emailInput.getContext();
               backgroundRes = R.drawable.bg_input_form;
            } else {
               context = this.emailInput.getContext();
               backgroundRes = R.drawable.bg_input_form_invalid;
            }
            inputBackground = AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            inputBackground = null;
            hintVisibility = 0;
         }

         if((dirtyFlags & 0x1cL) != 0L) {
            LiveData<String> usernameLiveData = viewModel != null ? viewModel.nameInput : null;
            this.updateLiveDataRegistration(2, usernameLiveData);
            if(usernameLiveData != null) {
               usernameValue = usernameLiveData.getValue();
            } else {
               usernameValue = null;
            }
         } else {
            usernameValue = null;
         }
      } else {
         usernameValue = null;
         inputBackground = null;
         submitEnabled = false;
         hintVisibility = 0;
      }

      if((dirtyFlags & 0x1aL) != 0L) {
         ViewBindingAdapter.setBackground(this.emailInput, inputBackground);
         this.hintText.setVisibility(hintVisibility);
      }

      if((dirtyFlags & 0x1cL) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, usernameValue);
      }

      // Bit 16 comes only from invalidateAll, so the text watcher and click listener are attached
      // on a full rebind and not on every pass.
      if((dirtyFlags & 0x10L) != 0L) {
         // The listener goes into the last parameter, the InverseBindingListener that is told when
         // the text attribute changes.
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.callback);
         this.submitButton.setOnClickListener(this.clickListener);
      }

      if((dirtyFlags & 0x19L) != 0L) {
         this.submitButton.setEnabled(submitEnabled);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int index, Object value, int fieldId) {
      boolean changed = false;
      if(index != 0) {
         if(index != 1) {
            if(index != 2) {
               return false;
            }

            if(fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         }

         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      // 85 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
      // other id is left unhandled and returns false.
      if(85 == variableId) {
         this.setViewModel((ExternalServiceSignupViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(@Nullable ExternalServiceSignupViewModel value) {
      this.viewModel = value;
      synchronized(this) {
         // Bit 8 makes the next pass register all three LiveData slots against the new view model
         // and refresh every bound view.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(85);
      super.requestRebind();
   }

   static {
      // Slots 4 and 5 follow the root in slot 0 and the three bound views in slots 1 to 3. Slot 4
      // becomes the toolbar passed to the superclass.
      VIEW_IDS.put(R.id.toolbar, 4);
      VIEW_IDS.put(R.id.username_description, 5);
   }
}
