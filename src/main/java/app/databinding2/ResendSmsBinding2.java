/*
 * Binds a resend-SMS screen: a phone number input, a message TextView and a resend button whose
 * label depends on a wait value. Four LiveData values of the view model are observed in slots 0 to
 * 3, and each one sets its own bit in dirtyFlags when it changes. executeBindings reads and clears
 * those bits and updates only the affected views. Setting the view model or calling invalidateAll
 * sets bits that refresh everything, and the full pass also attaches the click listener and text
 * watcher. A click requests a new SMS token for the current phone number.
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

import app.auth.navargs.RequestSmsTokenActionKt;
import app.callback.ClickHandler;
import app.coroutine.CoroutineLauncher;
import app.core.ViewModelExceptionHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel;

public final class ResendSmsBinding2 extends ResendSmsBinding implements ClickHandler {

   public final BindingChangeListener textWatcher;
   /**
    * Bits 1, 2, 4 and 8 mark slots 0 to 3 as changed. Bit 16 marks a new view model, and bit 32,
    * set by invalidateAll, marks a full rebind. executeBindings also ORs 0x40 or 0x80 into its
    * local copy to record whether a wait is running.
    */
   public long dirtyFlags;
   public final com.google.android.material.datepicker.m0_2 clickListener;
   public final TextView messageText;
   public final MaterialButton resendButton;

   @Override
   public final void handleClick(int i) {
      // Nothing is launched when no view model is bound or the phone number LiveData still holds
      // null. The value read here is the one passed to the request.
      final var viewModel = this.viewModel;
      final boolean viewModelJavaLangObjectNull = viewModel != null;
      if(viewModelJavaLangObjectNull) {
         final var phoneNumberValue = viewModel.phoneNumber.getValue();
         if(phoneNumberValue != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> RequestSmsTokenActionKt.requestSmsTokenAction(viewModel, phoneNumberValue, (kotlin.coroutines.Continuation) continuation), 2);
         }
      }
   }

   public ResendSmsBinding2(@Nullable final View view, @Nullable final DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private ResendSmsBinding2(@Nullable final View view, @Nullable final DataBindingComponent component, @Nullable final Object[] bindings) {
      super(component, view, (PhoneNumberEditText)bindings[1]);
      this.textWatcher = new BindingChangeListener(this, 7);
      this.dirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.messageText = (TextView)bindings[2];
      this.messageText.setTag(null);
      this.resendButton = (MaterialButton)bindings[3];
      this.resendButton.setTag(null);
      this.phoneNumberEditText.setTag(null);
      this.setRootTag(view);
      this.clickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copied and cleared under the lock, so bits set by a change during the update survive
         // for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final var viewModel = this.viewModel;
      boolean resendEnabled;
      String phoneNumberValue;
      Integer waitSeconds;
      boolean waiting;
      int messageVisibility;
      Drawable inputBackground;
      // 0x3f is any of the six bits. Each inner mask is one LiveData bit ORed with 16 and 32; for
      // example, 0x34 covers codeAttempts.
      if((dirtyFlags & 0x3fL) != 0L) {
         if((dirtyFlags & 0x31L) != 0L) {
            LiveData<Boolean> resendEnabledLiveData = viewModel != null ? viewModel.sendEnabled : null;
            this.updateLiveDataRegistration(0, resendEnabledLiveData);
            resendEnabled = ViewDataBinding.safeUnbox(resendEnabledLiveData != null ? resendEnabledLiveData.getValue() : null);
         } else {
            resendEnabled = false;
         }

         if((dirtyFlags & 0x32L) != 0L) {
            LiveData<String> phoneNumberLiveData = viewModel != null ? viewModel.phoneNumber : null;
            this.updateLiveDataRegistration(1, phoneNumberLiveData);
            if(phoneNumberLiveData != null) {
               phoneNumberValue = phoneNumberLiveData.getValue();
            } else {
               phoneNumberValue = null;
            }
         } else {
            phoneNumberValue = null;
         }

         long waitFlags = dirtyFlags & 0x34L;
         if(waitFlags != 0L) {
            LiveData<Integer> waitSecondsLiveData = viewModel != null ? viewModel.codeAttempts : null;
            this.updateLiveDataRegistration(2, waitSecondsLiveData);
            if(waitSecondsLiveData != null) {
               waitSeconds = waitSecondsLiveData.getValue();
            } else {
               waitSeconds = null;
            }

            // A null or zero codeAttempts value counts as not waiting. For example, 30 makes
            // waiting true and sets 0x80 below, while 0 or null sets 0x40.
            waiting = ViewDataBinding.safeUnbox(waitSeconds) > 0;
            if(waitFlags != 0L) {
               if(waiting) {
                  dirtyFlags |= 0x80L;
               } else {
                  dirtyFlags |= 0x40L;
               }
            }
         } else {
            waiting = false;
            waitSeconds = null;
         }

         long validFlags = dirtyFlags & 0x38L;
         if(validFlags != 0L) {
            LiveData<Boolean> phoneNumberValidLiveData = viewModel != null ? viewModel.canResend : null;
            this.updateLiveDataRegistration(3, phoneNumberValidLiveData);
            // canResend, with null read as false, decides both the message visibility and whether
            // the input gets the normal or the invalid background.
            boolean phoneNumberValid = ViewDataBinding.safeUnbox(phoneNumberValidLiveData != null ? phoneNumberValidLiveData.getValue() : null);
            if(validFlags != 0L) {
               if(phoneNumberValid) {
                  dirtyFlags = dirtyFlags | 0x200L | 2048L;
               } else {
                  dirtyFlags = dirtyFlags | 0x100L | 1024L;
               }
            }

            // the message is hidden while the phone number is valid
            messageVisibility = phoneNumberValid ? View.INVISIBLE : View.VISIBLE;
            Context context;
            int backgroundRes;
            if(phoneNumberValid) {
               context = this.phoneNumberEditText.getContext();
               backgroundRes = R.drawable.bg_input_form;
            } else {
               context = this.phoneNumberEditText.getContext();
               backgroundRes = R.drawable.bg_input_form_invalid;
            }
            inputBackground = AppCompatResources.getDrawable(context, backgroundRes);
         } else {
            messageVisibility = 0;
            inputBackground = null;
         }
      } else {
         resendEnabled = false;
         messageVisibility = 0;
         waiting = false;
         inputBackground = null;
         phoneNumberValue = null;
         waitSeconds = null;
      }

      // The wait label is built only when 0x80 was set above, with waitSeconds formatted into the
      // string; for example, 30 yields the resend-after text containing 30. Otherwise the label
      // starts as null.
      String resendLabel = (dirtyFlags & 0x80L) != 0L ? this.resendButton.getResources().getString(R.string.action_resend_pin_code_after, waitSeconds) : null;
      long labelFlags = dirtyFlags & 0x34L;
      // When the wait inputs changed and no wait is running, the plain resend label replaces the
      // null. With no wait change the label stays null and is not applied below.
      if(labelFlags != 0L) {
         if(!waiting) {
            resendLabel = this.resendButton.getResources().getString(R.string.action_resend_pin_code);
         }
      } else {
         resendLabel = null;
      }

      if((dirtyFlags & 0x38L) != 0L) {
         this.messageText.setVisibility(messageVisibility);
         ViewBindingAdapter.setBackground(this.phoneNumberEditText, inputBackground);
      }

      if((dirtyFlags & 0x31L) != 0L) {
         this.resendButton.setEnabled(resendEnabled);
      }

      // Bit 32 comes only from invalidateAll, so the click listener and text watcher are attached
      // on a full rebind and not on each pass.
      if((dirtyFlags & 0x20L) != 0L) {
         this.resendButton.setOnClickListener(this.clickListener);
         TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, null, null, null, this.textWatcher);
      }

      if(labelFlags != 0L) {
         TextViewBindingAdapter.setText(this.resendButton, resendLabel);
      }

      if((dirtyFlags & 0x32L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneNumberEditText, phoneNumberValue);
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
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int index, Object value, int fieldId) {
      boolean changed = false;
      if(index != 0) {
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  return false;
               }

               if(fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }

               return changed;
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
      // 85 matches the id that setViewModel passes to notifyPropertyChanged. Other ids are
      // reported as unhandled.
      if(85 == variableId) {
         this.setViewModel((ResendSmsViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(@Nullable ResendSmsViewModel value) {
      this.viewModel = value;
      synchronized(this) {
         // Bit 16 makes every LiveData block in executeBindings register again against the new
         // view model.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(85);
      super.requestRebind();
   }
}
