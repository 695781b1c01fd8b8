/*
 * Binds a login and agree-terms layout to a LoginFragment, a LoginViewModel and an
 * AgreeTermsViewModel, turning their LiveData values into view text, backgrounds, enabled states
 * and visibilities. Setters and LiveData change callbacks only OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes those bits, reads just the LiveData
 * behind them and writes just the matching views. Clicks on bound views arrive in handleClick with
 * a fixed source id, which starts a login job on the view model's scope or navigates through the
 * fragment. Bit 0x8000 means a full refresh, and it is the only path that installs click listeners
 * and text watchers.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.callback.ClickHandler
import app.login.FetchAppleAuthJob
import app.login.LoginErrorHandler
import app.login.LoginRequestJob
import app.login.loadGoogleClientId
import app.login.loginWithToken
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.m0_2
import jp.co.oblato.fenleno.R
import app.twitter.TwitterIntents
import jp.co.oblato.fenleno.auth.PhoneNumberEditText
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.login.LoginFragment
import jp.co.oblato.fenleno.auth.login.LoginViewModel
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText
import kotlinx.coroutines.launch

/**
 * Three editable fields at indices 8, 10 and 5 go to the LoginBinding constructor, and init casts
 * the rest, so the layout must put those view types at those indices or a cast throws.
 */
class LoginAgreeTermsBindingImpl private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : LoginBinding(
  component,
  root,
  bindings[8] as UnFocusableEditText,
  bindings[10] as UnFocusableEditText,
  bindings[5] as PhoneNumberEditText,
), ClickHandler {
  /**
   * mapBindings walks the view tree into a 16-slot array, one slot per tagged view, before the
   * private constructor reads it.
   */
  constructor(
    view: View,
    component: DataBindingComponent?,
  ) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, null))

  /**
   * The three listeners differ only by the id argument, and a full refresh attaches them to
   * emailInput, passwordInput and phoneInput in that order.
   */
  private val inputWatcher: LoginInverseListener = LoginInverseListener(this, 0)
  private val emailWatcher: LoginInverseListener = LoginInverseListener(this, 1)
  private val passwordWatcher: LoginInverseListener = LoginInverseListener(this, 2)
  /**
   * Guarded by synchronized(this). Bits 0x1 to 0x800 stand for single LiveData, 0x1000, 0x2000 and
   * 0x4000 for the fragment, agree-terms and login variables, and 0x8000 for everything; -1 sets
   * all bits until invalidateAll in init replaces them.
   */
  private var mDirtyFlags: Long = -1L

  private val loginTextView: TextView
  private val smsHintView: TextView
  private val nextButton: MaterialButton
  private val progressContainer: FrameLayout
  private val errorContainer: FrameLayout
  private val backButton: MaterialButton
  private val phoneFrame: FrameLayout
  private val passwordFrame: FrameLayout
  private val submitFrame: FrameLayout
  private val statusText: TextView
  private val sendSmsButton: MaterialButton
  private val counterText: TextView
  /**
   * Each listener forwards to handleClick with the source id given in init.
   */
  private val backCallback: m0_2
  private val passwordFrameCallback: m0_2
  private val loginTextViewCallback: m0_2
  private val sendSmsButtonCallback: m0_2
  private val submitFrameCallback: m0_2
  private val nextButtonCallback: m0_2
  private val phoneFrameCallback: m0_2
  init {
    emailInput.setTag(null)
    (bindings[0] as FrameLayout).setTag(null)
    loginTextView = bindings[1] as TextView
    loginTextView.setTag(null)
    smsHintView = bindings[11] as TextView
    smsHintView.setTag(null)
    nextButton = bindings[12] as MaterialButton
    nextButton.setTag(null)
    progressContainer = bindings[13] as FrameLayout
    progressContainer.setTag(null)
    errorContainer = bindings[14] as FrameLayout
    errorContainer.setTag(null)
    backButton = bindings[15] as MaterialButton
    backButton.setTag(null)
    phoneFrame = bindings[2] as FrameLayout
    phoneFrame.setTag(null)
    passwordFrame = bindings[3] as FrameLayout
    passwordFrame.setTag(null)
    submitFrame = bindings[4] as FrameLayout
    submitFrame.setTag(null)
    statusText = bindings[6] as TextView
    statusText.setTag(null)
    sendSmsButton = bindings[7] as MaterialButton
    sendSmsButton.setTag(null)
    counterText = bindings[9] as TextView
    counterText.setTag(null)
    passwordInput.setTag(null)
    phoneInput.setTag(null)
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root)
    // listeners; the second argument is the click source id passed to handleClick
    backCallback = m0_2(this, 7, 2)
    passwordFrameCallback = m0_2(this, 3, 2)
    loginTextViewCallback = m0_2(this, 1, 2)
    sendSmsButtonCallback = m0_2(this, 5, 2)
    submitFrameCallback = m0_2(this, 4, 2)
    nextButtonCallback = m0_2(this, 6, 2)
    phoneFrameCallback = m0_2(this, 2, 2)
    // Leaves only the full-refresh bit, so the first pass registers every LiveData and attaches
    // all listeners.
    invalidateAll()
  }

  /**
   * Each branch reads the variables as they are at click time and does nothing when the one it
   * needs is null.
   */
  public override fun handleClick(sourceId: Int) {
    when (sourceId) {
      1 -> {
        // Opens the site notification screen with a fixed id argument, then hides the activity
        // toolbar; the cast throws if the host activity is not LoginActivity.
        val fragment = this.fragment
        if (fragment != null) {
          val bundle = Bundle()
          bundle.putInt("site_notification_id", 480)
          fragment.findNavController().navigate(R.id.site_notification, bundle)
          val activity = fragment.activity
          (activity as LoginActivity).findViewById<Toolbar>(R.id.toolbar).setVisibility(View.GONE)
        }
      }
      2 -> {
        val viewModel = loginViewModel
        // A null formActive counts as inactive, so no job starts until the view model sets it to
        // true; failures go to LoginErrorHandler with 4.
        if (viewModel != null && viewModel.formActive.value == true) {
          viewModel.viewModelScope.launch(LoginErrorHandler(viewModel, 4)) { FetchAppleAuthJob(viewModel).run() }
        }
      }
      3 -> {
        val fragment = this.fragment
        // Checks formActive on the fragment's own view model rather than the bound one, then
        // launches the intent through the fragment's result launcher.
        if (fragment != null && fragment.loginViewModel.formActive.value == true) {
          val activity = fragment.requireActivity()
          val intent = TwitterIntents.createIntent(activity, false)
          fragment.secondActivityResultLauncher.launch(intent)
        }
      }
      4 -> {
        val viewModel = loginViewModel
        if (viewModel != null && viewModel.formActive.value == true) {
          viewModel.viewModelScope.launch(LoginErrorHandler(viewModel, 2)) {
            // The Google button stays off while the client id is fetched for the credential request.
            viewModel.rememberMe.value = false
            viewModel.loadGoogleClientId()
            viewModel.rememberMe.value = true
          }
        }
      }
      5 -> {
        val viewModel = loginViewModel
        if (viewModel != null) {
          val value = viewModel.email.value
          if (value != null) {
            // keep only the digits of the entered number
            val digits = value.filter { Character.isDigit(it) }
            // The number comes from the email LiveData, which is shown in phoneInput; for example
            // "090-1234-5678" is sent as "09012345678", and an all-symbol entry is sent as an
            // empty string.
            viewModel.viewModelScope.launch(LoginErrorHandler(viewModel, 5)) { viewModel.loginWithToken(digits) }
          }
        }
      }
      6 -> {
        val viewModel = loginViewModel
        if (viewModel != null) {
          // A missing password or otp returns from handleClick altogether, so no request starts.
          val value = viewModel.password.value ?: return
          val value1 = viewModel.otp.value ?: return
          viewModel.viewModelScope.launch(LoginErrorHandler(viewModel, 3)) { LoginRequestJob(viewModel, value, value1).run() }
        }
      }
      7 -> {
        // Uses agreeTermsViewModel, bound separately, so this branch works even while
        // loginViewModel is null.
        val viewModel = agreeTermsViewModel
        if (viewModel != null) {
          // the retry button of the terms that failed to load
          viewModel.fetchTerms()
        }
      }
      else -> {}
    }
  }

  /**
   * Bit 0x2000 is only in the 0xA400 mask, so a new agree-terms model refreshes just the checked
   * value and the error container.
   */
  public override fun setAgreeTermsViewModel(agreeTermsViewModel: AgreeTermsViewModel?) {
    this.agreeTermsViewModel = agreeTermsViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2000L
    }
    notifyPropertyChanged(3)
    super.requestRebind()
  }

  /**
   * Bit 0x1000 is in no write mask, so a new fragment touches no view and is read only by
   * handleClick.
   */
  public override fun setFragment(fragment: LoginFragment?) {
    this.fragment = fragment
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1000L
    }
    notifyPropertyChanged(26)
    super.requestRebind()
  }

  /**
   * Taking and clearing the bits in one locked step means a change that arrives mid-pass sets
   * fresh bits for the next pass.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val agreeTermsViewModel = this.agreeTermsViewModel
    val loginViewModel = this.loginViewModel
    // 0xA400 is the checked LiveData (0x400), the agree-terms variable (0x2000) and a full refresh
    // (0x8000).
    val checkedDirty = dirtyFlags and 0xA400L
    var errorContainerVisibility = 0
    if (checkedDirty != 0L) {
      val checked = agreeTermsViewModel?.checked
      // Registration id 10 routes later changes of checked to bit 0x400 through onFieldChange.
      updateLiveDataRegistration(10, checked)
      // safeUnbox turns null into false, so until checked loads the error container is GONE (8);
      // true shows it (0).
      val checkedValue = ViewDataBinding.safeUnbox(checked?.value)
      if (checkedDirty != 0L) {
        dirtyFlags = dirtyFlags or if (checkedValue) 0x20000000L else 0x10000000L
      }
      errorContainerVisibility = if (!checkedValue) 8 else 0
    }
    var hasAttempts = false
    var rememberMe = false
    var passwordBackground: Drawable? = null
    var smsHintVisibility = 0
    var loginEnabled = false
    var statusVisibility = 0
    var emailValue: String? = null
    var otpValue: String? = null
    var emailInputBackground: Drawable? = null
    var counterVisibility = 0
    var passwordValue: String? = null
    var attemptCount: Int? = null
    var progressVisibility = 0
    var signupEnabled = false
    var phoneInputBackground: Drawable? = null
    // 0xCBFF joins every login LiveData bit (0x1 to 0x200 and 0x800) with the login variable and
    // full-refresh bits, so this block is skipped when only checked or the agree-terms model
    // changed.
    if ((dirtyFlags and 0xCBFFL) != 0L) {
      val attemptDirty = dirtyFlags and 0xC001L
      if (attemptDirty != 0L) {
        val attemptCountData = loginViewModel?.attemptCount
        updateLiveDataRegistration(0, attemptCountData)
        attemptCount = attemptCountData?.value
        // For example a count of 3 gives true and bit 0x200000, while null unboxes to 0 and gives
        // false.
        hasAttempts = ViewDataBinding.safeUnbox(attemptCount) > 0
        if (attemptDirty != 0L) {
          dirtyFlags = dirtyFlags or if (hasAttempts) 0x200000L else 0x100000L
        }
      }
      if ((dirtyFlags and 0xC002L) != 0L) {
        val signupEnabledData = loginViewModel?.signupEnabled
        updateLiveDataRegistration(1, signupEnabledData)
        signupEnabled = ViewDataBinding.safeUnbox(signupEnabledData?.value)
      }
      if ((dirtyFlags and 0xC004L) != 0L) {
        val rememberMeData = loginViewModel?.rememberMe
        updateLiveDataRegistration(2, rememberMeData)
        rememberMe = ViewDataBinding.safeUnbox(rememberMeData?.value)
      }
      val loadingDirty = dirtyFlags and 0xC008L
      if (loadingDirty != 0L) {
        val loadingData = loginViewModel?.loading
        updateLiveDataRegistration(3, loadingData)
        val loading = ViewDataBinding.safeUnbox(loadingData?.value)
        if (loadingDirty != 0L) {
          dirtyFlags = dirtyFlags or if (loading) 0x800000L else 0x400000L
        }
        // The progress container is shown (0) while loading and GONE (8) otherwise.
        progressVisibility = if (!loading) 8 else 0
      }
      if ((dirtyFlags and 0xC010L) != 0L) {
        val emailData = loginViewModel?.email
        updateLiveDataRegistration(4, emailData)
        emailValue = emailData?.value
      }
      val termsDirty = dirtyFlags and 0xC020L
      if (termsDirty != 0L) {
        val termsAcceptedData = loginViewModel?.termsAccepted
        updateLiveDataRegistration(5, termsAcceptedData)
        val termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedData?.value)
        if (termsDirty != 0L) {
          dirtyFlags = if (termsAccepted) {
            (dirtyFlags or 0x80000L) or 0x200000000L
          } else {
            (dirtyFlags or 0x40000L) or 0x100000000L
          }
        }
        val context = passwordInput.getContext()
        passwordBackground = if (termsAccepted) {
          AppCompatResources.getDrawable(context, R.drawable.bg_input_form)
        } else {
          AppCompatResources.getDrawable(context, R.drawable.bg_input_form_invalid)
        }
        // 4 is View.INVISIBLE, so accepted terms hide the hint but keep its space.
        smsHintVisibility = if (termsAccepted) 4 else 0
      }
      if ((dirtyFlags and 0xC040L) != 0L) {
        val passwordData = loginViewModel?.password
        updateLiveDataRegistration(6, passwordData)
        passwordValue = passwordData?.value
      }
      if ((dirtyFlags and 0xC080L) != 0L) {
        val otpData = loginViewModel?.otp
        updateLiveDataRegistration(7, otpData)
        otpValue = otpData?.value
      }
      val passwordValidDirty = dirtyFlags and 0xC100L
      if (passwordValidDirty != 0L) {
        val passwordValidData = loginViewModel?.passwordValid
        updateLiveDataRegistration(8, passwordValidData)
        val passwordValid = ViewDataBinding.safeUnbox(passwordValidData?.value)
        if (passwordValidDirty != 0L) {
          dirtyFlags = if (passwordValid) {
            (dirtyFlags or 0x20000L) or 0x8000000L
          } else {
            (dirtyFlags or 0x10000L) or 0x4000000L
          }
        }
        // A valid password hides the counter as INVISIBLE and gives emailInput the normal
        // background instead of the invalid one.
        counterVisibility = if (passwordValid) 4 else 0
        val context = emailInput.getContext()
        val drawableId = if (passwordValid) R.drawable.bg_input_form else R.drawable.bg_input_form_invalid
        emailInputBackground = AppCompatResources.getDrawable(context, drawableId)
      }
      if ((dirtyFlags and 0xC200L) != 0L) {
        val loginEnabledData = loginViewModel?.loginEnabled
        updateLiveDataRegistration(9, loginEnabledData)
        loginEnabled = ViewDataBinding.safeUnbox(loginEnabledData?.value)
      }
      val emailValidDirty = dirtyFlags and 0xC800L
      if (emailValidDirty != 0L) {
        val emailValidData = loginViewModel?.emailValid
        updateLiveDataRegistration(11, emailValidData)
        val emailValid = ViewDataBinding.safeUnbox(emailValidData?.value)
        if (emailValidDirty != 0L) {
          dirtyFlags = if (emailValid) {
            (dirtyFlags or 0x2000000L) or 0x80000000L
          } else {
            (dirtyFlags or 0x1000000L) or 0x40000000L
          }
        }
        phoneInputBackground = AppCompatResources.getDrawable(
          phoneInput.getContext(),
          if (emailValid) R.drawable.bg_input_form else R.drawable.bg_input_form_invalid,
        )
        statusVisibility = if (emailValid) 4 else 0
      }
    }
    // Bit 0x200000 exists only in this local copy, set above when attempts are positive; the
    // button then shows the formatted string holding the count, such as 3, otherwise the plain
    // action string.
    var smsButtonText: String? = null
    if ((dirtyFlags and 0x200000L) != 0L) {
      smsButtonText = sendSmsButton.getResources().getString(R.string.action_sms_login_after, attemptCount)
    }
    val smsTextDirty = dirtyFlags and 0xC001L
    if (smsTextDirty != 0L) {
      if (!hasAttempts) {
        smsButtonText = sendSmsButton.getResources().getString(R.string.action_sms_login)
      }
    } else {
      // This null is never written, because the setText below runs only under the same 0xC001
      // mask.
      smsButtonText = null
    }
    // Each write below uses the mask that computed its value, so a view is touched only when one
    // of its sources changed.
    if ((dirtyFlags and 0xC100L) != 0L) {
      ViewBindingAdapter.setBackground(emailInput, emailInputBackground)
      counterText.setVisibility(counterVisibility)
    }
    if ((dirtyFlags and 0xC040L) != 0L) {
      // As wired here, emailInput shows password, passwordInput shows otp and phoneInput shows
      // email, matching the watcher order attached under 0x8000.
      TextViewBindingAdapter.setText(emailInput, passwordValue)
    }
    // Only a full refresh installs these, so a later setLoginViewModel does not attach them again.
    if ((dirtyFlags and 0x8000L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, inputWatcher)
      loginTextView.setOnClickListener(loginTextViewCallback)
      nextButton.setOnClickListener(nextButtonCallback)
      backButton.setOnClickListener(backCallback)
      phoneFrame.setOnClickListener(phoneFrameCallback)
      passwordFrame.setOnClickListener(passwordFrameCallback)
      submitFrame.setOnClickListener(submitFrameCallback)
      sendSmsButton.setOnClickListener(sendSmsButtonCallback)
      TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, emailWatcher)
      TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, passwordWatcher)
    }
    if ((dirtyFlags and 0xC020L) != 0L) {
      smsHintView.setVisibility(smsHintVisibility)
      ViewBindingAdapter.setBackground(passwordInput, passwordBackground)
    }
    if ((dirtyFlags and 0xC200L) != 0L) {
      nextButton.setEnabled(loginEnabled)
    }
    if ((dirtyFlags and 0xC008L) != 0L) {
      progressContainer.setVisibility(progressVisibility)
    }
    // Same mask as the checked block, so a stale visibility is never written.
    if ((dirtyFlags and 0xA400L) != 0L) {
      errorContainer.setVisibility(errorContainerVisibility)
    }
    if ((dirtyFlags and 0xC004L) != 0L) {
      // This is the link through which the Google click branch disables submitFrame during its
      // fetch.
      submitFrame.setEnabled(rememberMe)
    }
    if ((dirtyFlags and 0xC800L) != 0L) {
      statusText.setVisibility(statusVisibility)
      ViewBindingAdapter.setBackground(phoneInput, phoneInputBackground)
    }
    if ((dirtyFlags and 0xC002L) != 0L) {
      sendSmsButton.setEnabled(signupEnabled)
    }
    if (smsTextDirty != 0L) {
      TextViewBindingAdapter.setText(sendSmsButton, smsButtonText)
    }
    if ((dirtyFlags and 0xC080L) != 0L) {
      TextViewBindingAdapter.setText(passwordInput, otpValue)
    }
    if ((dirtyFlags and 0xC010L) != 0L) {
      TextViewBindingAdapter.setText(phoneInput, emailValue)
    }
  }

  /**
   * Bit 0x4000 lies in every login mask, so a new view model re-reads and re-registers all eleven
   * login LiveData, but leaves the error container alone.
   */
  public override fun setLoginViewModel(loginViewModel: LoginViewModel?) {
    this.loginViewModel = loginViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4000L
    }
    notifyPropertyChanged(85)
    super.requestRebind()
  }

  /**
   * Any set bit, including the starting -1, reports pending work.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Assigns rather than ORs, and every view-writing mask contains 0x8000, so the next pass
   * rewrites every view.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32768L
    }
    super.requestRebind()
  }

  /**
   * switchSet is the id passed to updateLiveDataRegistration; for example a termsAccepted change
   * (id 5) sets 0x20 and reruns only the 0xC020 blocks. Only value 0, a whole-object change, marks
   * anything, and unknown ids or other values return false.
   */
  public override fun onFieldChange(
    switchSet: Int,
    observer: Any?,
    value: Int,
  ): Boolean {
    // each observed LiveData owns one dirty bit, indexed by its registration id
    val flag = when (switchSet) {
      0 -> 0x1L
      1 -> 0x2L
      2 -> 0x4L
      3 -> 0x8L
      4 -> 0x10L
      5 -> 0x20L
      6 -> 0x40L
      7 -> 0x80L
      8 -> 0x100L
      9 -> 0x200L
      10 -> 0x400L
      11 -> 0x800L
      else -> return false
    }
    if (value != 0) {
      return false
    }
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or flag
    }
    return true
  }

  public override fun setVariable(
    variable: Int,
    value: Any?,
  ): Boolean {
    // Ids 26, 3 and 85 match those the setters pass to notifyPropertyChanged; a value of the wrong
    // type makes the cast throw, and other ids return false.
    when (variable) {
      26 -> setFragment(value as LoginFragment?)
      3 -> setAgreeTermsViewModel(value as AgreeTermsViewModel?)
      85 -> setLoginViewModel(value as LoginViewModel?)
      else -> return false
    }
    return true
  }
}
