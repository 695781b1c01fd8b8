/*
 * Binds an email-connect form to its view model. executeBindings reads five LiveData values: the
 * confirm-match flag, the email text, the email-valid flag, the confirm text and the
 * connect-enabled flag. It writes them into two text fields, their backgrounds, the visibility of
 * two TextViews and the enabled state of the submit button. onFieldChange and setViewModel set
 * bits in dirtyFlags under the object's lock, and executeBindings snapshots and clears those bits
 * so that only affected views are rewritten. The text watchers and the click listener are attached
 * on the initial-bind pass, and handleClick launches the connect coroutine with the current email
 * and confirm values.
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

import app.accountsettings.ConnectEmailCoroutineKt;
import app.callback.ClickHandler;
import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel;

public final class EmailConnectBindingImpl extends EmailConnectBinding implements ClickHandler {

   /**
    * Watcher 0 goes on emailInput and watcher 1 on confirmInput, attached only on passes where bit
    * 0x40 is set, so each invalidateAll attaches them again.
    */
   public final EmailConnectInverseListener emailWatcher = new EmailConnectInverseListener(this, 0);
   public final EmailConnectInverseListener passwordWatcher = new EmailConnectInverseListener(this, 1);

   // Bits 0x1-0x10: observed LiveData fields, 0x20: view model, 0x40: initial bind
   public long dirtyFlags = -1L;
   /**
    * Built in the constructor with this binding as its first argument and set as the submit
    * button's click listener on the initial-bind pass.
    */
   public final com.google.android.material.datepicker.m0_2 clickListener;
   public final MaterialButton submitButton;
   /**
    * Shown while emailValidFlag is false or null, and hidden once the email is valid.
    */
   public final TextView warningText;
   /**
    * Shown while confirmMatchFlag is false or null, and hidden once the confirm value matches.
    */
   public final TextView label;

   /**
    * mapBindings collects the layout's 6 tagged views into an array, and the private constructor
    * depends on that slot order.
    */
   public EmailConnectBindingImpl(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, null));
   }

   /**
    * Slot 0 is the root LinearLayout, 1 is emailInput, 2 is warningText, 3 is confirmInput, 4 is
    * label and 5 is submitButton; slots 1 and 3 are handed to the superclass.
    */
   private EmailConnectBindingImpl(View view, DataBindingComponent component, Object[] mapBindings) {
      super(component, view, (EditText) mapBindings[1], (EditText) mapBindings[3]);

      // Clears the layout tag that mapBindings used to find this view.
      emailInput.setTag(null);

      ((LinearLayout) mapBindings[0]).setTag(null);

      warningText = (TextView) mapBindings[2];
      warningText.setTag(null);

      label = (TextView) mapBindings[4];
      label.setTag(null);

      submitButton = (MaterialButton) mapBindings[5];
      submitButton.setTag(null);

      confirmInput.setTag(null);

      // Stores this binding on the root view so it can be looked up from that view later.
      setRootTag(view);

      clickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
      // Runs last so the first bind sees every field assigned; it replaces the -1 start value with
      // just the initial-bind bit 0x40.
      invalidateAll();

   }

   /**
    * Reads the view model's current email and confirm values directly rather than the values last
    * bound to the views.
    */
   @Override
   public final void handleClick(int sourceId) {
      EmailConnectViewModel vm = this.viewModel;
      if ((vm != null) != false) {

         // Nothing is launched if the view model or either value is null, but empty strings still
         // pass.
         String email = (String) vm.emailInput.getValue();
         if (email != null) {
            String confirm = (String) vm.confirmInput.getValue();
            if (confirm != null) {

               // Runs connectEmail in the view model's own coroutine scope, so the work ends with
               // the view model, and failures go to a ViewModelExceptionHandler built for it.
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), new ViewModelExceptionHandler(vm), null, (scope, continuation) -> ConnectEmailCoroutineKt.connectEmail(vm, email, confirm, (kotlin.coroutines.Continuation) continuation), 2);
            }
         }
      }
   }

   /**
    * Bit 0x20 is part of every mask (97, 98, 100, 104 and 112), so swapping the view model rereads
    * and re-registers all five LiveData on the next pass.
    */
   @Override
   public final void setViewModel(EmailConnectViewModel vmodel) {
      this.viewModel = vmodel;
      synchronized (this) {
         this.dirtyFlags |= 0x20;
      }
      // 85 is the same id that setVariable accepts.
      notifyPropertyChanged(85);
      super.requestRebind();
   }

   /**
    * Each LiveData is read and registered under its own mask, and each view is written under the
    * same mask, so a single changed bit touches only its own views.
    */
   @Override
   public final void executeBindings() {
      long flags;
      // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets its bit
      // again for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      EmailConnectViewModel vm = this.viewModel;
      Drawable confirmBackground;
      int labelVisibility;
      String email;
      Drawable emailBackground;
      String confirm;
      boolean connectEnabled;
      int warningVisibility;

      // 127 is 0x7F and covers every known bit; when none is set, the else branch fills defaults
      // and the write masks below skip every view.
      if ((127L & flags) != 0L) {
         // 97 is 0x61: the confirmMatchFlag bit 0x1, the view-model bit 0x20 and the initial-bind
         // bit 0x40.
         long confirmMatchFlags = flags & 97L;
         if (confirmMatchFlags != 0L) {
            LiveData confirmMatchFlag;
            if (vm != null) {
               confirmMatchFlag = vm.confirmMatchFlag;
            } else {
               confirmMatchFlag = null;
            }

            // Registration index 0 must match case 0 in onFieldChange, which sets bit 0x1.
            updateLiveDataRegistration(0, confirmMatchFlag);
            // safeUnbox turns a null value or a missing LiveData into false, so with no view model
            // the confirm field shows bg_input_form_invalid and the label is visible.
            boolean confirmMatches = ViewDataBinding.safeUnbox(confirmMatchFlag != null ? (Boolean) confirmMatchFlag.getValue() : null);

            if (confirmMatchFlags != 0L) {
               long branchFlag;
               if (confirmMatches) {
                  flags |= 1024L;
                  branchFlag = 16384L;
               } else {
                  flags |= 512L;
                  branchFlag = 8192L;
               }

               flags |= branchFlag;
            }

            Context context = this.confirmInput.getContext();
            if (confirmMatches) {
               confirmBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form);
            } else {
               confirmBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form_invalid);
            }

            if (confirmMatches) {
               // INVISIBLE hides the label but keeps its layout space; 0 below is View.VISIBLE.
               labelVisibility = View.INVISIBLE;
            } else {
               labelVisibility = 0;
            }
         } else {
            labelVisibility = 0;
            confirmBackground = null;
         }

         // 98 is 0x62: the email-text bit 0x2 plus the view-model and initial-bind bits.
         if ((flags & 98L) != 0L) {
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

         // 100 is 0x64: the emailValidFlag bit 0x4, which drives both the email background and
         // warningText.
         long emailValidFlags = flags & 100L;
         if (emailValidFlags != 0L) {
            LiveData emailValidFlag = null;
            if (vm != null) {
               emailValidFlag = vm.emailValidFlag;
            }

            updateLiveDataRegistration(2, emailValidFlag);
            boolean emailValid = ViewDataBinding.safeUnbox(emailValidFlag != null ? (Boolean) emailValidFlag.getValue() : null);
            if (emailValidFlags != 0L) {
               long branchFlag;
               if (emailValid) {
                  flags |= 256L;
                  branchFlag = 4096L;
               } else {
                  flags |= 128L;
                  branchFlag = 2048L;
               }

               flags |= branchFlag;
            }

            if (emailValid) {
               warningVisibility = View.INVISIBLE;
            } else {
               warningVisibility = 0;
            }

            Context context = this.emailInput.getContext();
            if (emailValid) {
               emailBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form);
            } else {
               emailBackground = AppCompatResources.getDrawable(context, R.drawable.bg_input_form_invalid);
            }
         } else {
            emailBackground = null;
            warningVisibility = 0;
         }

         // 104 is 0x68: the confirm-text bit 0x8.
         if ((flags & 104L) != 0L) {
            LiveData confirmLiveData = null;
            if (vm != null) {
               confirmLiveData = vm.confirmInput;
            }

            updateLiveDataRegistration(3, confirmLiveData);
            if (confirmLiveData != null) {
               confirm = (String) confirmLiveData.getValue();
            } else {
               confirm = null;
            }
         } else {
            confirm = null;
         }

         // 112 is 0x70: the connectEnabled bit 0x10; a null value unboxes to false, so the button
         // stays disabled until the flag is true.
         if ((flags & 112L) != 0L) {
            LiveData connectEnabledFlag = null;
            if (vm != null) {
               connectEnabledFlag = vm.connectEnabled;
            }

            updateLiveDataRegistration(4, connectEnabledFlag);
            connectEnabled = ViewDataBinding.safeUnbox(connectEnabledFlag != null ? (Boolean) connectEnabledFlag.getValue() : null);
         } else {
            connectEnabled = false;
         }
      } else {
         connectEnabled = false;
         confirmBackground = null;
         labelVisibility = 0;
         emailBackground = null;
         confirm = null;
         email = null;
         warningVisibility = 0;
      }

      // If only bit 0x4 changed, flags 0x4 pass mask 100 here but fail 98, 64, 97, 112 and 104, so
      // only the email background and warningText are rewritten.
      if ((flags & 100L) != 0L) {
         ViewBindingAdapter.setBackground(this.emailInput, emailBackground);
         this.warningText.setVisibility(warningVisibility);
      }

      if ((flags & 98L) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, email);
      }

      // This block runs only on the initial-bind bit, which invalidateAll sets and setViewModel
      // alone does not.
      if ((flags & 64L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.emailWatcher);
         this.submitButton.setOnClickListener(this.clickListener);
         TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.passwordWatcher);
      }

      if ((flags & 97L) != 0L) {
         this.label.setVisibility(labelVisibility);
         ViewBindingAdapter.setBackground(this.confirmInput, confirmBackground);
      }

      if ((flags & 112L) != 0L) {
         this.submitButton.setEnabled(connectEnabled);
      }

      // confirmInput's text comes from vm.confirmInput, which handleClick also reads.
      if ((flags & 104L) != 0L) {
         TextViewBindingAdapter.setText(this.confirmInput, confirm);
      }
   }

   /**
    * True while any dirty bit is set, that is, until executeBindings clears them.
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
    * Assigning rather than OR-ing leaves only 0x40, but that bit is in every mask, so the next
    * executeBindings rereads every value and reattaches the listeners.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 64L;
      }
      requestRebind();
   }

   /**
    * localFieldId is the registration index 0–4 given to updateLiveDataRegistration, and each
    * index maps to bit 1<<index. Only fieldId 0 marks a change; other ids and unknown indices
    * return false.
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
         default:
            changed = false;
      }

      return changed;
   }

   /**
    * Only id 85 is handled; a value of another type fails the cast with a ClassCastException.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (85 == variableId) {
         this.setViewModel((EmailConnectViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
