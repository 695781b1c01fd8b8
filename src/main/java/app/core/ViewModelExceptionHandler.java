/*
 * Routes an uncaught coroutine exception back into the view model or image loader that the handler
 * was built for. Each constructor stores that target with a fixed index and registers the object
 * under CoroutineExceptionHandler.Key, so a coroutine context holding it calls handleException
 * when a coroutine fails. handleException switches on the index, casts the target back to its
 * type, and writes the Throwable into the target's LiveData as an event, a copied UI state, or
 * both. Many branches also reset the screen's controls, such as enabled or busy flags or input
 * text, alongside the error.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import coil.ImageLoader;

import app.admin.members.AdminSettingsUiState;
import comment.field.CommentFieldUiState;
import app.event.create.CreateEventUiState;
import app.group.screens.CreateGroupUiState;
import app.player.ui.EditArtworkUiState;
import app.edittags.EditTagsUiState;
import app.events2.EventsUiState;
import app.groupedit.EditGroupDescriptionUiState;
import app.editgroup2.EditGroupNameUiState;
import app.group.members.MembersUiState;
import app.selectevent2.SelectEventUiState;
import app.webview.WebViewUiState;

import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel;
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel;
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel;
import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel;
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel;
import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel;
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel;
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel;
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel;
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel;
import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel;
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel;
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel;
import jp.co.oblato.fenleno.core.ui.webview.WebViewViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel;
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel;
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel;
import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel;
import jp.co.oblato.fenleno.edittags.EditTagsViewModel;
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel;
import jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel;
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel;
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel;
import jp.co.oblato.fenleno.group.members.MembersViewModel;
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel;
import jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel;
import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel;
import jp.co.oblato.fenleno.home.event.EventsViewModel;
import jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that reports a failure to the target chosen by {@code caseIndex}.
 */
public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException. The constructors together use each value from 0 to 29
     * exactly once, and every value is paired with one target type, so the index always matches
     * the class of target.
     */
    public final int caseIndex;
    /**
     * The view model or image loader to notify, kept as Object and cast back in handleException
     * according to caseIndex. Both fields are final, so the pairing set by the constructor cannot
     * drift.
     */
    public final Object target;

    /**
     * Every constructor follows this pattern: it registers under the CoroutineExceptionHandler
     * key, sets the index that belongs to its parameter type, and stores the parameter as target.
     */
    public ViewModelExceptionHandler(final AdminSettingsViewModel adminSettingsViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 25;
        this.target = adminSettingsViewModel;
    }

    public ViewModelExceptionHandler(final CommentFieldViewModel commentFieldViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 22;
        this.target = commentFieldViewModel;
    }

    public ViewModelExceptionHandler(final CreateEventViewModel createEventViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 20;
        this.target = createEventViewModel;
    }

    public ViewModelExceptionHandler(final CreateGroupViewModel createGroupViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 23;
        this.target = createGroupViewModel;
    }

    public ViewModelExceptionHandler(final EditArtworkViewModel editArtworkViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 15;
        this.target = editArtworkViewModel;
    }

    public ViewModelExceptionHandler(final EditGroupDescriptionViewModel editGroupDescriptionViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 26;
        this.target = editGroupDescriptionViewModel;
    }

    public ViewModelExceptionHandler(final EditGroupNameViewModel editGroupNameViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 27;
        this.target = editGroupNameViewModel;
    }

    public ViewModelExceptionHandler(final EditScreenNameViewModel editScreenNameViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 16;
        this.target = editScreenNameViewModel;
    }

    public ViewModelExceptionHandler(final EditSelfIntroductionViewModel editSelfIntroductionViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 17;
        this.target = editSelfIntroductionViewModel;
    }

    public ViewModelExceptionHandler(final EditTagsViewModel editTagsViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 19;
        this.target = editTagsViewModel;
    }

    public ViewModelExceptionHandler(final EditUsernameViewModel editUsernameViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 18;
        this.target = editUsernameViewModel;
    }

    public ViewModelExceptionHandler(final EmailConnectViewModel emailConnectViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 1;
        this.target = emailConnectViewModel;
    }

    public ViewModelExceptionHandler(final EmailSignupViewModel emailSignupViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 5;
        this.target = emailSignupViewModel;
    }

    public ViewModelExceptionHandler(final ElreRioViewModel elreRioViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 29;
        this.target = elreRioViewModel;
    }

    public ViewModelExceptionHandler(final EventsViewModel eventsViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 28;
        this.target = eventsViewModel;
    }

    public ViewModelExceptionHandler(final ExternalServiceSignupViewModel externalServiceSignupViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 7;
        this.target = externalServiceSignupViewModel;
    }

    public ViewModelExceptionHandler(final FollowMessageDialogViewModel followMessageDialogViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 13;
        this.target = followMessageDialogViewModel;
    }

    /**
     * Index 0 makes handleException return without touching the loader, so exceptions routed here
     * are dropped.
     */
    public ViewModelExceptionHandler(final ImageLoader imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 0;
        this.target = imageLoader;
    }

    public ViewModelExceptionHandler(final MembersViewModel membersViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 24;
        this.target = membersViewModel;
    }

    public ViewModelExceptionHandler(final RegisterAccountViewModel registerAccountViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 4;
        this.target = registerAccountViewModel;
    }

    public ViewModelExceptionHandler(final RegisterUsernameViewModel registerUsernameViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 9;
        this.target = registerUsernameViewModel;
    }

    public ViewModelExceptionHandler(final ResendSmsViewModel resendSmsViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 3;
        this.target = resendSmsViewModel;
    }

    public ViewModelExceptionHandler(final SelectEventViewModel selectEventViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 21;
        this.target = selectEventViewModel;
    }

    public ViewModelExceptionHandler(final SendEmailViewModel sendEmailViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 6;
        this.target = sendEmailViewModel;
    }

    public ViewModelExceptionHandler(final SmsConnectViewModel smsConnectViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 2;
        this.target = smsConnectViewModel;
    }

    public ViewModelExceptionHandler(final SnsSignUpViewModel snsSignUpViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 8;
        this.target = snsSignUpViewModel;
    }

    public ViewModelExceptionHandler(final ValidateEmailViewModel validateEmailViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 11;
        this.target = validateEmailViewModel;
    }

    public ViewModelExceptionHandler(final ValidateSmsViewModel validateSmsViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 12;
        this.target = validateSmsViewModel;
    }

    public ViewModelExceptionHandler(final WebViewViewModel webViewViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 14;
        this.target = webViewViewModel;
    }

    public ViewModelExceptionHandler(final ActivateEmailViewModel activateEmailViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 10;
        this.target = activateEmailViewModel;
    }

    /**
     * Runs once for each uncaught exception of a coroutine whose context holds this handler. It
     * chooses the branch by caseIndex, and the coroutine context argument is never read.
     */
    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        // Both fields are read into locals once, so the switch and the cast inside it work on the
        // same pair.
        final int caseIndex = this.caseIndex;
        final Object target = this.target;
        // Indices 0 through 28 have their own case. Index 29, and any other value, reaches
        // default.
        switch (caseIndex) {
            case 0:
                return;
            // Recomputes the connect-enabled state first, then puts t on backEvent with setValue.
            // setValue applies the value at once and notifies active observers in the same call.
            case 1: {
                final EmailConnectViewModel model = (EmailConnectViewModel) target;
                EmailConnectViewModel.updateConnectEnabled(model);
                model.backEvent.setValue(t);
                return;
            }
            // Same order as case 1: enabled state first, then t on connectEvent rather than
            // backEvent.
            case 2: {
                final SmsConnectViewModel model = (SmsConnectViewModel) target;
                SmsConnectViewModel.updateConnectEnabled(model);
                model.connectEvent.setValue(t);
                return;
            }
            // Here the error event is set before the send-enabled state is recomputed, the reverse
            // of cases 1 and 2.
            case 3: {
                final ResendSmsViewModel model = (ResendSmsViewModel) target;
                model.smsErrorEvent.setValue(t);
                ResendSmsViewModel.updateSendEnabled(model);
                return;
            }
            // postValue only schedules t to be applied on the main thread later.
            // updateSubmitDisabled therefore takes effect before observers of registerErrorEvent
            // see the error.
            case 4: {
                final RegisterAccountViewModel model = (RegisterAccountViewModel) target;
                model.registerErrorEvent.postValue(t);
                RegisterAccountViewModel.updateSubmitDisabled(model);
                return;
            }
            // Sets t on errorEvent immediately, then recomputes whether submit is enabled.
            case 5: {
                final EmailSignupViewModel model = (EmailSignupViewModel) target;
                model.errorEvent.setValue(t);
                EmailSignupViewModel.updateSubmitEnabled(model);
                return;
            }
            // Same pattern as case 5, for the send control.
            case 6: {
                final SendEmailViewModel model = (SendEmailViewModel) target;
                model.errorEvent.setValue(t);
                SendEmailViewModel.updateSendEnabled(model);
                return;
            }
            // Recomputes the next-button state before emitting t on errorEvent.
            case 7: {
                final ExternalServiceSignupViewModel model = (ExternalServiceSignupViewModel) target;
                ExternalServiceSignupViewModel.updateNextEnabled(model);
                model.errorEvent.setValue(t);
                return;
            }
            // Only emits the error. No control state is recomputed for this view model.
            case 8:
                ((SnsSignUpViewModel) target).errorEvent.setValue(t);
                return;
            // Like case 4, the error is posted for a later main-thread update, while
            // updateSubmitEnabled runs immediately.
            case 9: {
                final RegisterUsernameViewModel model = (RegisterUsernameViewModel) target;
                model.errorEvent.postValue(t);
                RegisterUsernameViewModel.updateSubmitEnabled(model);
                return;
            }
            // Three writes in order: t goes to successEvent, codeInput is emptied and isBusy
            // becomes false. The screen leaves its busy state with an empty code field.
            case 10: {
                final ActivateEmailViewModel model = (ActivateEmailViewModel) target;
                model.successEvent.setValue(t);
                model.codeInput.setValue("");
                model.isBusy.setValue(Boolean.FALSE);
                return;
            }
            // Same three-step pattern as case 10, clearing emailInput and the isSending flag
            // instead.
            case 11: {
                final ValidateEmailViewModel model = (ValidateEmailViewModel) target;
                model.successEvent.setValue(t);
                model.emailInput.setValue("");
                model.isSending.setValue(Boolean.FALSE);
                return;
            }
            // The error is posted for later delivery, while the code reset and the busy flag use
            // setValue. Observers see the cleared field and the idle state before the error
            // arrives.
            case 12: {
                final ValidateSmsViewModel model = (ValidateSmsViewModel) target;
                model.errorEvent.postValue(t);
                model.codeInput.setValue("");
                model.isBusy.setValue(Boolean.FALSE);
                return;
            }
            // sendStatus is set to TRUE before t is emitted on errorEvent, so an observer of the
            // error already finds sendStatus updated.
            case 13: {
                final FollowMessageDialogViewModel model = (FollowMessageDialogViewModel) target;
                model.sendStatus.setValue(Boolean.TRUE);
                model.errorEvent.setValue(t);
                return;
            }
            // Keeps the current load event and stores t beside it in a copy. If uiState has no
            // value yet, it is set to null rather than left alone.
            case 14: {
                final MutableLiveData uiState = ((WebViewViewModel) target).uiState;
                final WebViewUiState value = (WebViewUiState) uiState.getValue();
                uiState.setValue(value != null ? value.copy(value.getLoadEvent(), t) : null);
                return;
            }
            // Builds a copy of the current uiState value with t passed in, then writes the copy
            // back with setValue.
            case 15: {
                final EditArtworkViewModel model = (EditArtworkViewModel) target;
                final EditArtworkUiState state = EditArtworkUiState.copy(model.uiState.getValue(), null, false, false, null, t, 15);
                model.uiState.setValue(state);
                return;
            }
            // Cases 16 to 18 share one pattern: emit t on saveEvent, then call updateChangedState
            // to recompute the edit state after the failed save.
            case 16: {
                final EditScreenNameViewModel model = (EditScreenNameViewModel) target;
                model.saveEvent.setValue(t);
                model.updateChangedState();
                return;
            }
            case 17: {
                final EditSelfIntroductionViewModel model = (EditSelfIntroductionViewModel) target;
                model.saveEvent.setValue(t);
                model.updateChangedState();
                return;
            }
            case 18: {
                final EditUsernameViewModel model = (EditUsernameViewModel) target;
                model.saveEvent.setValue(t);
                model.updateChangedState();
                return;
            }
            // Rebuilds the tag state field by field. Every current value is kept except the load
            // state, which becomes LoadState.FAILED, and the last argument, which becomes t.
            case 19: {
                final EditTagsViewModel model = (EditTagsViewModel) target;
                final EditTagsUiState current = model.getTagState();
                final EditTagsUiState state = current.copy(current.getTextFieldValue(), current.getTagsCountValid(), current.getTagsLengthValid(), current.getSuggestedTags(), LoadState.FAILED, current.isSearchResultsShown(), current.getUpdatedTags(), t);
                model.setTagState(state);
                return;
            }
            // Derives the new state from getCurrentState with the load state set to
            // LoadState.FAILED and t attached, and publishes it through getUiState.
            case 20: {
                final CreateEventViewModel model = (CreateEventViewModel) target;
                final CreateEventUiState state = CreateEventUiState.copy$default(model.getCurrentState(), null, false, null, null, LoadState.FAILED, t, 15);
                model.getUiState().setValue(state);
                return;
            }
            // The failure is recorded twice in the copy: wrapped in PagingLoadState.Error for the
            // paging status, and as t itself.
            case 21: {
                final SelectEventViewModel model = (SelectEventViewModel) target;
                final SelectEventUiState state = SelectEventUiState.copy$default(model.getUiState().getValue(), null, new PagingLoadState.Error(t), t, 1);
                model.getUiState().setValue(state);
                return;
            }
            // Copies the current field state with t attached and writes it to the field-state
            // LiveData.
            case 22: {
                final CommentFieldViewModel model = (CommentFieldViewModel) target;
                final CommentFieldUiState state = CommentFieldUiState.copy(model.getCurrentState(), null, null, false, null, null, t, 31);
                model.getFieldState().setValue(state);
                return;
            }
            // Like case 20, the copy carries LoadState.FAILED together with t, taken from
            // currentState and stored in state.
            case 23: {
                final CreateGroupViewModel model = (CreateGroupViewModel) target;
                final CreateGroupUiState state = CreateGroupUiState.copy(model.currentState(), null, null, null, null, false, false, LoadState.FAILED, t, 63);
                model.state.setValue(state);
                return;
            }
            // The copy replaces the paging status with PagingLoadState.Error(t) and also carries t
            // directly. Case 25 uses the same approach for the admin settings state.
            case 24: {
                final MembersViewModel model = (MembersViewModel) target;
                final MembersUiState state = MembersUiState.copy$default(model.getState(), new PagingLoadState.Error(t), null, 0, null, t, 14);
                model.uiState.setValue(state);
                return;
            }
            // Same as case 24, applied to the admin settings UI state.
            case 25: {
                final AdminSettingsViewModel model = (AdminSettingsViewModel) target;
                final AdminSettingsUiState state = AdminSettingsUiState.copy$default(model.getState(), new PagingLoadState.Error(t), null, 0, null, null, null, t, 62);
                model.uiState.setValue(state);
                return;
            }
            // Copies the current description state with a true flag, a false flag and t, then sets
            // it on uiState. Case 27 passes the same values for the group name state.
            case 26: {
                final EditGroupDescriptionViewModel model = (EditGroupDescriptionViewModel) target;
                final EditGroupDescriptionUiState state = EditGroupDescriptionUiState.copy$default(model.getState(), null, true, false, null, t, 13);
                model.uiState.setValue(state);
                return;
            }
            // Mirrors case 26 for the group name editor.
            case 27: {
                final EditGroupNameViewModel model = (EditGroupNameViewModel) target;
                final EditGroupNameUiState state = EditGroupNameUiState.copy$default(model.getState(), null, true, false, null, t, 13);
                model.uiState.setValue(state);
                return;
            }
            // Builds the EventsUiState copy with PagingLoadState.Error(t) and t, the same
            // construction the default branch applies to its view model.
            case 28: {
                final EventsViewModel model = (EventsViewModel) target;
                final EventsUiState state = EventsUiState.copy$default(model.currentState(), null, new PagingLoadState.Error(t), false, t, 1);
                model.getState().setValue(state);
                return;
            }
            // Reached by index 29 and by any index without a case. target must then be an
            // ElreRioViewModel, or the cast throws.
            default: {
                final ElreRioViewModel model = (ElreRioViewModel) target;
                // Uses the same EventsUiState copy as case 28, so both view models expose a
                // failure in the same shape.
                final EventsUiState state = EventsUiState.copy$default(model.currentState(), null, new PagingLoadState.Error(t), false, t, 1);
                model.getState().setValue(state);
                return;
            }
        }
    }
}
