/*
 * Binds an email sign-up form to EmailSignupViewModel. executeBindings reads six LiveData values:
 * submit-enabled, email text, privacy flag, email error, terms flag and password text. It writes
 * them into three text fields, two field backgrounds, the visibility of two TextViews and the
 * submit button. onFieldChange and setViewModel set bits in dirtyFlags under the lock, and
 * executeBindings snapshots and clears those bits and updates only views whose inputs changed. On
 * the initial-bind pass it attaches the click listener and two EmailSignupInverseListener watchers
 * that copy field text back into the view model, and handleClick starts the sign-up coroutine.
 */
package app.databinding2;

import android.content.Context;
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

import app.callback.ClickHandler;
import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import kotlin.text.StringsKt;
import emailsignup.EmailSignupCoroutineKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public final class EmailSignupBindingImpl extends EmailSignupBinding implements ClickHandler {

   /**
    * firstListener (index 0) watches passwordInput and writes vm.passwordInput; secondListener
    * (index 1) watches confirmInput and writes vm.emailInput.
    */
   public final EmailSignupInverseListener firstListener = new EmailSignupInverseListener(this, 0);
   public final EmailSignupInverseListener secondListener = new EmailSignupInverseListener(this, 1);
   // Bits 0x1-0x20: observed LiveData fields, 0x40: view model, 0x80: initial bind
   public long dirtyFlags = -1L;
   /**
    * Built in the constructor with this binding as its first argument and attached to submitButton
    * on the initial-bind pass.
    */
   public final com.google.android.material.datepicker.m0_2 clickListener;
   /**
    * Shown while termsAccepted is false or null.
    */
   public final TextView errorText;
   /**
    * Shown while privacyAccepted is false or null.
    */
   public final TextView hintText;
   public final MaterialButton submitButton;

   /**
    * mapBindings gathers the layout's 7 tagged views into an array whose slot order the private
    * constructor depends on.
    */
   public EmailSignupBindingImpl(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, null));
   }

   /**
    * Slot 0 is the root, 1 is confirmInput, 2 is errorText, 3 is emailInput, 4 is passwordInput, 5
    * is hintText and 6 is submitButton; the superclass receives slots 3, 4 and 1 in that order.
    */
   private EmailSignupBindingImpl(View view, DataBindingComponent component, Object[] mapBindings) {
      super(component, view, (UnFocusableEditText) mapBindings[3], (EditText) mapBindings[4], (EditText) mapBindings[1]);

      emailInput.setTag(null);

      ((LinearLayout) mapBindings[0]).setTag(null);

      errorText = (TextView) mapBindings[2];
      errorText.setTag(null);

      this.hintText = (TextView) mapBindings[5];
      this.hintText.setTag(null);

      submitButton = (MaterialButton) mapBindings[6];
      submitButton.setTag(null);

      this.passwordInput.setTag(null);
      this.confirmInput.setTag(null);
      this.setRootTag(view);

      clickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
      // Runs last and replaces the -1 start value with only the initial-bind bit 0x80.
      invalidateAll();

   }

   /**
    * Uses the view model's live values, not the text last written to the views.
    */
   @Override
   public final void handleClick(int sourceId) {
      EmailSignupViewModel vm = this.viewModel;
      if ((vm != null) != false) {

         // The email is trimmed with Kotlin's trim, so " ab " becomes "ab"; a null email stays
         // null and is still passed on.
         String email = (String) vm.emailInput.getValue();
         String trimmedEmail;
         if (email != null) {
            trimmedEmail = StringsKt.trim(email).toString();
         } else {
            trimmedEmail = null;
         }

         String password = (String) vm.passwordInput.getValue();
         // Only a null password stops the launch; the coroutine runs in the view model's scope,
         // and a ViewModelExceptionHandler built for it receives failures.
         if (password != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), new ViewModelExceptionHandler(vm), null, (scope, continuation) -> EmailSignupCoroutineKt.EmailSignupCoroutine(vm, trimmedEmail, password, (kotlin.coroutines.Continuation) continuation), 2);
         }
      }
   }

   /**
    * Bit 64 (0x40) is in every mask (193 through 224), so a new view model causes all six LiveData
    * to be reread and re-registered.
    */
   @Override
   public final void setViewModel(EmailSignupViewModel vmodel) {
      this.viewModel = vmodel;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }
      notifyPropertyChanged(85);
      super.requestRebind();
   }

   /**
    * Each read block and each write block is guarded by the same mask, so a view is rewritten only
    * when one of its inputs changed.
    */
   @Override
   public final void executeBindings() {
      long flags;
      // Clearing under the lock means a change that arrives during the pass sets its bit again
      // instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      EmailSignupViewModel vm = this.viewModel;
      boolean submitEnabled;
      int hintVisibility;
      String password;
      Drawable passwordBackground;
      Drawable confirmBackground;
      String emailError;
      String email;
      int errorVisibility;

      // 255 is 0xFF, every known bit; when none is set, the defaults in the else branch apply and
      // no write block runs.
      if ((255L & flags) != 0L) {
         // 193 is 0xC1: the submitEnabled bit 0x1 plus the view-model bit 0x40 and the
         // initial-bind bit 0x80.
         if ((flags & 193L) != 0L) {
            LiveData submitEnabledFlag = null;
            if (vm != null) {
               submitEnabledFlag = vm.submitEnabled;
            }

            updateLiveDataRegistration(0, submitEnabledFlag);
            // A null LiveData or value unboxes to false, so the button stays disabled until the
            // flag is true.
            submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlag != null ? (Boolean) submitEnabledFlag.getValue() : null);
         } else {
            submitEnabled = false;
         }

         // 194 is 0xC2: the email-text bit 0x2.
         if ((flags & 194L) != 0L) {
            LiveData emailLiveData = null;
            if (vm != null) {
               emailLiveData = vm.emailInput;
            }

            updateLiveDataRegistration(1, emailLiveData);
            if (emailLiveData != null) {
               email = (String) emailLiveData.getValue();
            } else {
               email = null;
            }
         } else {
            email = null;
         }

         // 196 is 0xC4: the privacyAccepted bit 0x4, which drives the passwordInput background and
         // hintText.
         long privacyFlags = flags & 196L;
         if (privacyFlags != 0L) {
            LiveData privacyLiveData = null;
            if (vm != null) {
               privacyLiveData = vm.privacyAccepted;
            }

            updateLiveDataRegistration(2, privacyLiveData);
            // A null flag unboxes to false, which gives bg_input_form_invalid and a visible
            // hintText.
            boolean privacyAccepted = ViewDataBinding.safeUnbox(privacyLiveData != null ? (Boolean) privacyLiveData.getValue() : null);
            if (privacyFlags != 0L) {
               long branchFlag;
               if (privacyAccepted) {
                  flags |= 2048L;
                  branchFlag = 32768L;
               } else {
                  flags |= 1024L;
                  branchFlag = 16384L;
               }

               flags |= branchFlag;
            }

            Context context = this.passwordInput.getContext();
            if (privacyAccepted) {
               passwordBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form);
            } else {
               passwordBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form_invalid);
            }

            // INVISIBLE keeps the hint's layout space; 0 below is View.VISIBLE.
            if (privacyAccepted) {
               hintVisibility = View.INVISIBLE;
            } else {
               hintVisibility = 0;
            }
         } else {
            hintVisibility = 0;
            passwordBackground = null;
         }

         // 200 is 0xC8: the emailError bit 0x8.
         if ((flags & 200L) != 0L) {
            LiveData emailErrorLiveData = null;
            if (vm != null) {
               emailErrorLiveData = vm.emailError;
            }

            updateLiveDataRegistration(3, emailErrorLiveData);
            if (emailErrorLiveData != null) {
               emailError = (String) emailErrorLiveData.getValue();
            } else {
               emailError = null;
            }
         } else {
            emailError = null;
         }

         // 208 is 0xD0: the termsAccepted bit 0x10, which drives the confirmInput background and
         // errorText.
         long termsFlags = flags & 208L;
         if (termsFlags != 0L) {
            LiveData termsLiveData = null;
            if (vm != null) {
               termsLiveData = vm.termsAccepted;
            }

            updateLiveDataRegistration(4, termsLiveData);
            boolean termsAccepted = ViewDataBinding.safeUnbox(termsLiveData != null ? (Boolean) termsLiveData.getValue() : null);
            if (termsFlags != 0L) {
               long branchFlag;
               if (termsAccepted) {
                  flags |= 512L;
                  branchFlag = 8192L;
               } else {
                  flags |= 256L;
                  branchFlag = 4096L;
               }

               flags |= branchFlag;
            }

            Context context = this.confirmInput.getContext();
            if (termsAccepted) {
               confirmBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form);
            } else {
               confirmBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form_invalid);
            }

            if (termsAccepted) {
               errorVisibility = View.INVISIBLE;
            } else {
               errorVisibility = 0;
            }
         } else {
            confirmBackground = null;
            errorVisibility = 0;
         }

         // 224 is 0xE0: the password-text bit 0x20.
         if ((flags & 224L) != 0L) {
            LiveData passwordLiveData = null;
            if (vm != null) {
               passwordLiveData = vm.passwordInput;
            }

            updateLiveDataRegistration(5, passwordLiveData);
            if (passwordLiveData != null) {
               password = (String) passwordLiveData.getValue();
            } else {
               password = null;
            }
         } else {
            password = null;
         }
      } else {
         password = null;
         submitEnabled = false;
         errorVisibility = 0;
         email = null;
         emailError = null;
         hintVisibility = 0;
         confirmBackground = null;
         passwordBackground = null;
      }

      // emailInput's text comes from vm.emailError.
      if ((flags & 200L) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, emailError);
      }

      // If only bit 0x10 changed, flags 0x10 pass mask 208 here and fail 200, 196, 193, 128, 224
      // and 194.
      if ((flags & 208L) != 0L) {
         this.errorText.setVisibility(errorVisibility);
         ViewBindingAdapter.setBackground(this.confirmInput, confirmBackground);
      }

      if ((flags & 196L) != 0L) {
         this.hintText.setVisibility(hintVisibility);
         ViewBindingAdapter.setBackground(this.passwordInput, passwordBackground);
      }

      if ((flags & 193L) != 0L) {
         this.submitButton.setEnabled(submitEnabled);
      }

      // This block runs only on the initial-bind bit set by invalidateAll, not on setViewModel
      // alone.
      if ((flags & 128L) != 0L) {
         this.submitButton.setOnClickListener(this.clickListener);
         TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.firstListener);
         TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondListener);
      }

      if ((flags & 224L) != 0L) {
         TextViewBindingAdapter.setText(this.passwordInput, password);
      }

      // confirmInput's text comes from vm.emailInput, the same LiveData that secondListener writes
      // when confirmInput changes.
      if ((flags & 194L) != 0L) {
         TextViewBindingAdapter.setText(this.confirmInput, email);
      }
   }

   /**
    * True until executeBindings clears every dirty bit.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.dirtyFlags != 0) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   /**
    * Only 0x80 is left set, but it is in every mask, so the next pass rereads all values and
    * reattaches the listeners.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 128L;
      }
      requestRebind();
   }

   /**
    * localFieldId is the registration index 0–5, mapped to bit 1<<index; only fieldId 0 counts as
    * a change, and other indices return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
         case 0:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x1;
               }
               changed = true;
            }
            break;
         case 1:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x2;
               }
               changed = true;
            }
            break;
         case 2:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x4;
               }
               changed = true;
            }
            break;
         case 3:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x8;
               }
               changed = true;
            }
            break;
         case 4:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x10;
               }
               changed = true;
            }
            break;
         case 5:
            object = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x20;
               }
               changed = true;
            }
            break;
         default:
            changed = false;
      }

      return changed;
   }

   /**
    * Only id 85, the id setViewModel announces, is handled; a value of the wrong type fails the
    * cast.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (85 == variableId) {
         this.setViewModel((EmailSignupViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
