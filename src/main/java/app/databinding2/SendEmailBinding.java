/*
 * Binds an e-mail entry screen: the UnFocusableEditText from the base class, a message TextView
 * and a submit button. The sendEnabled, emailInput and termsAccepted LiveData of the view model
 * are observed in slots 0 to 2, the three slots the base class reserves. A change sets that slot's
 * dirty bit through onFieldChange, and executeBindings then applies only the affected views.
 * Setting the view model or calling invalidateAll refreshes everything, and a click sends the
 * entered address through SendEmailAction in the view model's scope.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.coroutine.CoroutineLauncher;
import app.core.ViewModelExceptionHandler;
import emailsignup.SendEmailActionKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public final class SendEmailBinding extends SendEmailBindingBase implements ClickHandler {

   public final BindingChangeListener textWatcher;
   /**
    * Bits 1, 2 and 4 mark slots 0 to 2 as changed, bit 8 marks a new view model, and bit 16 marks
    * a full rebind from invalidateAll.
    */
   public long dirtyFlags;
   public final com.google.android.material.datepicker.m0_2 clickListener;
   public final TextView messageText;
   public final MaterialButton submitButton;

   @Override
   public final void handleClick(int i) {
      final var viewModel = this.viewModel;
      final boolean viewModelJavaLangObjectNull = viewModel != null;
      // The clicked id is ignored. The send runs only with a bound view model and a non-null value
      // in its emailInput LiveData, and it reads that LiveData, not the text of the view.
      if(viewModelJavaLangObjectNull) {
         final var emailInputValue = viewModel.emailInput.getValue();
         if(emailInputValue != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> SendEmailActionKt.SendEmailAction(viewModel, (String) emailInputValue, (kotlin.coroutines.Continuation) continuation), 2);
         }
      }
   }

   public SendEmailBinding(@Nullable final View view, @Nullable final DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private SendEmailBinding(@Nullable final View view, @Nullable final DataBindingComponent component, @Nullable final Object[] bindings) {
      super(component, view, (UnFocusableEditText)bindings[1]);
      this.textWatcher = new BindingChangeListener(this, 8);
      this.dirtyFlags = -1L;
      // This emailInput is the view from SendEmailBindingBase, not the view model LiveData of the
      // same name.
      this.emailInput.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.messageText = (TextView)bindings[2];
      this.messageText.setTag(null);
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
         // Copied and cleared under the lock, so changes that land during the update set fresh
         // bits for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final var viewModel = this.viewModel;
      boolean submitEnabled;
      Drawable inputBackground;
      String emailValue;
      int messageVisibility;
      // Each inner mask is one LiveData bit with 8 and 16: 0x19 for sendEnabled, 0x1a for the
      // address and 0x1c for termsAccepted.
      if((dirtyFlags & 0x1fL) != 0L) {
         if((dirtyFlags & 0x19L) != 0L) {
            LiveData<Boolean> submitEnabledLiveData = viewModel != null ? viewModel.sendEnabled : null;
            this.updateLiveDataRegistration(0, submitEnabledLiveData);
            submitEnabled = ViewDataBinding.safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
         } else {
            submitEnabled = false;
         }

         if((dirtyFlags & 0x1aL) != 0L) {
            LiveData<String> emailLiveData = viewModel != null ? viewModel.emailInput : null;
            this.updateLiveDataRegistration(1, emailLiveData);
            if(emailLiveData != null) {
               emailValue = emailLiveData.getValue();
            } else {
               emailValue = null;
            }
         } else {
            emailValue = null;
         }

         long validFlags = dirtyFlags & 0x1cL;
         if(validFlags != 0L) {
            LiveData<Boolean> emailValidLiveData = viewModel != null ? viewModel.termsAccepted : null;
            this.updateLiveDataRegistration(2, emailValidLiveData);
            // termsAccepted, with null read as false, decides both the message visibility and
            // whether the input gets the normal or the invalid background.
            boolean emailValid = ViewDataBinding.safeUnbox(emailValidLiveData != null ? emailValidLiveData.getValue() : null);
            if(validFlags != 0L) {
               if(emailValid) {
                  dirtyFlags = dirtyFlags | 0x40L | 256L;
               } else {
                  dirtyFlags = dirtyFlags | 0x20L | 128L;
               }
            }

            // the message is hidden while the e-mail address is valid
            messageVisibility = emailValid ? View.INVISIBLE : View.VISIBLE;
            Context context;
            int backgroundRes;
            if(emailValid) {
               context = this.emailInput.getContext();
               backgroundRes = R.drawable.bg_input_form;
            } else {
               context = this.emailInput.getContext();
               backgroundRes = R.drawable.bg_input_form_invalid;
            }
            inputBackground = AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            inputBackground = null;
            messageVisibility = 0;
         }
      } else {
         emailValue = null;
         submitEnabled = false;
         inputBackground = null;
         messageVisibility = 0;
      }

      if((dirtyFlags & 0x1cL) != 0L) {
         ViewBindingAdapter.setBackground(this.emailInput, inputBackground);
         this.messageText.setVisibility(messageVisibility);
      }

      if((dirtyFlags & 0x1aL) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, emailValue);
      }

      // 16 is set only by invalidateAll, so the listeners are attached on a full rebind, including
      // the first one from the constructor.
      if((dirtyFlags & 0x10L) != 0L) {
         // The textWatcher goes into the InverseBindingListener parameter for this same view.
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.textWatcher);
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
      // 85 is the same id that setViewModel notifies. Other ids return false.
      if(85 == variableId) {
         this.setViewModel((SendEmailViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(@Nullable SendEmailViewModel value) {
      this.viewModel = value;
      synchronized(this) {
         // Bit 8 makes the next pass register all three slots against the new view model.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(85);
      super.requestRebind();
   }
}
