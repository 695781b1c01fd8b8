/*
 * Copies a widget's current value back into a view model whenever the user edits it, serving many
 * different layouts through one class. Each binding creates its own instance and passes an index.
 * onChange switches on that index, casts the stored binding to the class that case expects, reads
 * the widget (text, slider value, spinner position or checkbox state) and writes it into one
 * LiveData on that binding's view model. Nothing is written when either the view model or its
 * LiveData is null, so a change made before a view model is bound is dropped rather than queued.
 * The index and the binding's class must agree, or the cast in the chosen case throws
 * ClassCastException.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.EditScreenNameBindingImpl;
import app.binding.EditSelfIntroductionBindingImpl;
import app.binding.EditUsernameBindingImpl;
import app.binding.user.FollowMessageInputBindingImpl;
import app.binding4.AudioSettingsBinding;
import app.binding4.LiveScreenBinding2;
import app.databinding.LiveSearchFragmentBindingImpl;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SearchResultsFragmentBinding;
import app.databinding.SongsSelectAltBinding;
import app.databinding.SongsSelectBinding;
import app.databinding3.FollowerUsersBinding2;
import app.welrivik.binding.WelriVikBindingImpl;
import app.ui.databinding.MovieDetailBinding;
import app.ui.databinding.MovieScreenBinding;
import jalvevel.databinding.ExportConfirmationBindingImpl;

import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel;
import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel;
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel;
import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel;
import jp.co.oblato.fenleno.auth.signup.SignupViewModel;
import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel;
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel;
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel;
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel;
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel;
import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel;
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel;
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel;
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel;
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel;
import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import jp.co.oblato.fenleno.movie.CommentsViewModel;
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel;
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel;
import jp.co.oblato.fenleno.search.LegacySearchViewModel;
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

/**
 * Two-way binding listener shared by several bindings; {@code index} selects which
 * binding's view value is written back into its view model.
 */
public final class BindingChangeListener implements InverseBindingListener {
    /**
     * Chooses the onChange branch. It is fixed when the listener is built, so one listener serves
     * a single widget-to-LiveData route for its whole lifetime.
     */
    public final int index;
    /**
     * Held as the base type and cast again in each case. SnsSignUpBindingImpl keeps its listener
     * in a field, so that binding and its listener refer to each other.
     */
    public final ViewDataBinding binding;

    /**
     * The caller passes the binding that owns the widget, with the index whose case casts to that
     * binding's class. SnsSignUpBindingImpl, for example, passes itself with 5.
     */
    public BindingChangeListener(ViewDataBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * Invoked by a data binding adapter after the user changes a bound widget.
     * SnsSignUpBindingImpl attaches it through TextViewBindingAdapter.setTextWatcher, whose
     * watcher calls it after each text change.
     */
    @Override
    public final void onChange() {
        // Copied to a local once, so every branch casts the same reference.
        final ViewDataBinding binding = this.binding;
        // Every branch runs in the same order: cast, read the widget, fetch the view model, fetch
        // its LiveData, then write. The widget is read before the null checks, so the read happens
        // even when nothing is written.
        switch (index) {
            case 0: {
                // The cast comes first. If this listener was built with index 0 for a binding of
                // another class, ClassCastException is thrown before any value is read.
                final SignupBinding2 typedBinding = (SignupBinding2) binding;
                // getTextString turns the widget's CharSequence into a plain String, which drops
                // any spans or styling attached to the text.
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.phoneNumberInput);
                final SignupViewModel viewModel = typedBinding.viewModel;
                // The flag is set here, then reset and reused for the LiveData check below. Both
                // checks must pass before setValue runs, so text typed while no view model is
                // bound stays only in the widget.
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    // The view model and its LiveData are looked up on every change rather than
                    // cached, so after a view model is swapped on the binding the next keystroke
                    // goes to the new instance.
                    final MutableLiveData<String> email = viewModel.email;
                    nonNull = false;
                    if (email != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // setValue updates the LiveData synchronously on the calling thread.
                        // MutableLiveData.setValue must run on the main thread, which is where
                        // widget callbacks are delivered.
                        email.setValue(textString);
                    }
                }
            }
            // The break stops control from falling into the next case, whose cast to a different
            // binding class would throw.
            break;
            case 1: {
                // Each case repeats the same body because the binding and view model types differ
                // from case to case; only the widget field and the target LiveData change.
                final ExternalServiceSignupBinding3 typedBinding = (ExternalServiceSignupBinding3) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailInput);
                final ExternalServiceSignupViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> nameInput = viewModel.nameInput;
                    nonNull = false;
                    if (nameInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        nameInput.setValue(textString);
                    }
                }
            }
            break;
            case 2: {
                final ActivateEmailBinding2 typedBinding = (ActivateEmailBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailInput);
                final ActivateEmailViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> codeInput = viewModel.codeInput;
                    nonNull = false;
                    if (codeInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // The text is stored exactly as typed. This listener does no trimming and
                        // no length check, so leading and trailing spaces reach codeInput.
                        codeInput.setValue(textString);
                    }
                }
            }
            break;
            case 3: {
                final RegisterAccountBinding2 typedBinding = (RegisterAccountBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailInput);
                final RegisterAccountViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> email = viewModel.email;
                    nonNull = false;
                    if (email != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        email.setValue(textString);
                    }
                }
            }
            break;
            case 4: {
                final RegisterUsernameBindingImpl typedBinding = (RegisterUsernameBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.usernameInput);
                final RegisterUsernameViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> username = viewModel.username;
                    nonNull = false;
                    if (username != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // Clearing the field yields an empty string, not null, so observers of
                        // username see "" after the user deletes everything.
                        username.setValue(textString);
                    }
                }
            }
            break;
            // SnsSignUpBindingImpl registers index 5 on snsInput, and its executeBindings observes
            // nickname. This write therefore triggers a rebind that calls
            // TextViewBindingAdapter.setText with the same text. That call leaves an unchanged
            // field alone, which keeps the two-way binding from looping.
            case 5: {
                final SnsSignUpBindingImpl typedBinding = (SnsSignUpBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.snsInput);
                final SnsSignUpViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> nickname = viewModel.nickname;
                    nonNull = false;
                    if (nickname != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        nickname.setValue(textString);
                    }
                }
            }
            break;
            case 6: {
                final ResendEmailBinding2 typedBinding = (ResendEmailBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailEditText);
                final ResendEmailViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> email = viewModel.email;
                    nonNull = false;
                    if (email != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // setValue notifies active observers at once. If no observer is active,
                        // the value is kept and delivered when one becomes active.
                        email.setValue(textString);
                    }
                }
            }
            break;
            case 7: {
                final ResendSmsBinding2 typedBinding = (ResendSmsBinding2) binding;
                // The phone number is passed on as raw text, including any spaces or separators
                // the user typed; no digit normalisation happens here.
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.phoneNumberEditText);
                final ResendSmsViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> phoneNumber = viewModel.phoneNumber;
                    nonNull = false;
                    if (phoneNumber != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        phoneNumber.setValue(textString);
                    }
                }
            }
            break;
            case 8: {
                // This case casts to SendEmailBinding rather than an Impl class; the cast only
                // needs the viewModel and emailInput fields that type declares.
                final SendEmailBinding typedBinding = (SendEmailBinding) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailInput);
                final SendEmailViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> emailInput = viewModel.emailInput;
                    nonNull = false;
                    if (emailInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        emailInput.setValue(textString);
                    }
                }
            }
            break;
            case 9: {
                final SmsConnectBinding2 typedBinding = (SmsConnectBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.phoneNumberInput);
                final SmsConnectViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> phoneInput = viewModel.phoneInput;
                    nonNull = false;
                    if (phoneInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        phoneInput.setValue(textString);
                    }
                }
            }
            break;
            case 10: {
                final ValidateEmailBinding typedBinding = (ValidateEmailBinding) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.emailInput);
                // This binding class exposes its view model as mViewModel, and so do the cases
                // from 23 onward; the lookup and null handling are otherwise the same.
                final ValidateEmailViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> emailInput = viewModel.emailInput;
                    nonNull = false;
                    if (emailInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        emailInput.setValue(textString);
                    }
                }
            }
            break;
            case 11: {
                final ValidateSmsBindingImpl typedBinding = (ValidateSmsBindingImpl) binding;
                // The SMS code field and the email code field in case 2 both feed a LiveData named
                // codeInput, each on its own view model class.
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.codeInput);
                final ValidateSmsViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> codeInput = viewModel.codeInput;
                    nonNull = false;
                    if (codeInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        codeInput.setValue(textString);
                    }
                }
            }
            break;
            case 12: {
                final FollowMessageInputBindingImpl typedBinding = (FollowMessageInputBindingImpl) binding;
                // getTextString only converts the CharSequence to a String, so line breaks the
                // user enters in the message are kept.
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.messageEditText);
                final FollowMessageDialogViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> messageInput = viewModel.messageInput;
                    nonNull = false;
                    if (messageInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        messageInput.setValue(textString);
                    }
                }
            }
            break;
            // Cases 13 to 15 serve the three profile edit bindings, each writing to its own view
            // model. A binding created with one of these indices must be of the matching class.
            case 13: {
                final EditScreenNameBindingImpl typedBinding = (EditScreenNameBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.screenNameInput);
                final EditScreenNameViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> screenName = viewModel.screenName;
                    nonNull = false;
                    if (screenName != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        screenName.setValue(textString);
                    }
                }
            }
            break;
            case 14: {
                final EditSelfIntroductionBindingImpl typedBinding = (EditSelfIntroductionBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.selfIntroductionInput);
                final EditSelfIntroductionViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> selfIntroduction = viewModel.selfIntroduction;
                    nonNull = false;
                    if (selfIntroduction != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        selfIntroduction.setValue(textString);
                    }
                }
            }
            break;
            case 15: {
                final EditUsernameBindingImpl typedBinding = (EditUsernameBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.usernameInput);
                final EditUsernameViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> username = viewModel.username;
                    nonNull = false;
                    if (username != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // setValue dispatches to observers even when the text equals the current
                        // value, because LiveData does not compare old and new values.
                        username.setValue(textString);
                    }
                }
            }
            break;
            case 16: {
                // The comment text is stored as a String in a LiveData typed as CharSequence,
                // which accepts any subtype.
                final LiveScreenBinding2 typedBinding = (LiveScreenBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.commentInput);
                final AudienceViewModel audienceViewModel = typedBinding.audienceViewModel;
                boolean nonNull = false;
                if (audienceViewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<CharSequence> commentInput = audienceViewModel.getCommentInput();
                    nonNull = false;
                    if (commentInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        commentInput.setValue(textString);
                    }
                }
            }
            break;
            // Index 17 runs the same steps as 16, so a LiveScreenBinding2 listener built with
            // either index updates the same comment LiveData.
            case 17: {
                final LiveScreenBinding2 typedBinding = (LiveScreenBinding2) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.commentInput);
                final AudienceViewModel audienceViewModel = typedBinding.audienceViewModel;
                boolean nonNull = false;
                if (audienceViewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<CharSequence> commentInput = audienceViewModel.getCommentInput();
                    nonNull = false;
                    if (commentInput != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        commentInput.setValue(textString);
                    }
                }
            }
            break;
            case 18: {
                final AudioSettingsBinding typedBinding = (AudioSettingsBinding) binding;
                // The slider reports a float, which is read directly rather than through
                // getTextString; this and cases 23 and 27 are the non-text routes.
                final float value = typedBinding.mVolumeSlider.getValue();
                final AudioSettingsViewModel audioSettingsViewModel = typedBinding.mAudioSettingsViewModel;
                boolean nonNull = false;
                if (audioSettingsViewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<Float> playbackVolume = audioSettingsViewModel.playbackVolume;
                    nonNull = false;
                    if (playbackVolume != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        // The float is boxed into a Float, so each slider callback that reaches
                        // this listener produces one LiveData update.
                        playbackVolume.setValue(value);
                    }
                }
            }
            break;
            case 19: {
                // Cases 19 and 20 serve two different binding classes that both hold a
                // CommentsViewModel and write to its commentsSource. If both are bound to one view
                // model, both edit fields feed the same LiveData.
                final MovieScreenBinding typedBinding = (MovieScreenBinding) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.commentEdit);
                final CommentsViewModel commentsViewModel = typedBinding.commentsViewModel;
                boolean nonNull = false;
                if (commentsViewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> commentsSource = commentsViewModel.commentsSource;
                    nonNull = false;
                    if (commentsSource != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        commentsSource.setValue(textString);
                    }
                }
            }
            break;
            case 20: {
                final MovieDetailBinding typedBinding = (MovieDetailBinding) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.commentEdit);
                final CommentsViewModel commentsViewModel = typedBinding.commentsViewModel;
                boolean nonNull = false;
                if (commentsViewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> commentsSource = commentsViewModel.commentsSource;
                    nonNull = false;
                    if (commentsSource != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        commentsSource.setValue(textString);
                    }
                }
            }
            break;
            case 21: {
                final ExportConfirmationBindingImpl typedBinding = (ExportConfirmationBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.titleInput);
                final JalveVelViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> loadingState = viewModel.loadingState;
                    nonNull = false;
                    if (loadingState != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        loadingState.setValue(textString);
                    }
                }
            }
            break;
            case 22: {
                final WelriVikBindingImpl typedBinding = (WelriVikBindingImpl) binding;
                // The caption is pushed as a String snapshot, not the live Editable, so later
                // edits in the field do not change a value already stored.
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.textInput);
                final WelriVikViewModel viewModel = typedBinding.viewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> captionLiveData = viewModel.captionLiveData;
                    nonNull = false;
                    if (captionLiveData != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        captionLiveData.setValue(textString);
                    }
                }
            }
            break;
            case 23: {
                final FollowerUsersBinding2 typedBinding = (FollowerUsersBinding2) binding;
                // The spinner position is boxed into an Integer with no range check here, so
                // whatever position the widget reports is what sortIndex receives.
                final int selectedItemPosition = typedBinding.filterSpinner.getSelectedItemPosition();
                final FollowerUsersViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<Integer> sortIndex = viewModel.sortIndex;
                    nonNull = false;
                    if (sortIndex != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        sortIndex.setValue(selectedItemPosition);
                    }
                }
            }
            break;
            // Cases 24 to 26 serve three search layouts that read the same widget name into
            // LegacySearchViewModel.keyword. If they share one view model, typing in any of them
            // updates the single keyword.
            case 24: {
                final SearchFragmentBindingImpl typedBinding = (SearchFragmentBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.searchInput);
                final LegacySearchViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> keyword = viewModel.keyword;
                    nonNull = false;
                    if (keyword != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        keyword.setValue(textString);
                    }
                }
            }
            break;
            case 25: {
                final LiveSearchFragmentBindingImpl typedBinding = (LiveSearchFragmentBindingImpl) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.searchInput);
                final LegacySearchViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> keyword = viewModel.keyword;
                    nonNull = false;
                    if (keyword != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        keyword.setValue(textString);
                    }
                }
            }
            break;
            case 26: {
                final SearchResultsFragmentBinding typedBinding = (SearchResultsFragmentBinding) binding;
                final String textString = TextViewBindingAdapter.getTextString(typedBinding.searchInput);
                final LegacySearchViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<String> keyword = viewModel.keyword;
                    nonNull = false;
                    if (keyword != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        keyword.setValue(textString);
                    }
                }
            }
            break;
            case 27: {
                final SongsSelectBinding typedBinding = (SongsSelectBinding) binding;
                // The checkbox state is read after the user's toggle, so observers of
                // resultLiveData see true right after the box is checked.
                final boolean checked = typedBinding.selectAllCheckBox.isChecked();
                final LegacySongsViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<Boolean> resultLiveData = viewModel.resultLiveData;
                    nonNull = false;
                    if (resultLiveData != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        resultLiveData.setValue(checked);
                    }
                }
            }
            break;
            // Any index not matched above, including negative ones, lands here and is treated as
            // SongsSelectAltBinding. A binding of any other class makes this cast throw.
            default:
                final SongsSelectAltBinding typedBinding = (SongsSelectAltBinding) binding;
                final boolean checked = typedBinding.selectAllCheckBox.isChecked();
                final LegacySongsViewModel viewModel = typedBinding.mViewModel;
                boolean nonNull = false;
                if (viewModel != null) {
                    nonNull = true;
                }
                if (nonNull) {
                    final MutableLiveData<Boolean> resultLiveData = viewModel.resultLiveData;
                    nonNull = false;
                    if (resultLiveData != null) {
                        nonNull = true;
                    }
                    if (nonNull) {
                        resultLiveData.setValue(checked);
                    }
                }
                break;
        }
    }
}
