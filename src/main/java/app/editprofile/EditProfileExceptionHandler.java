/*
 * Coroutine exception handler that moves an uncaught failure from an edit-profile coroutine into
 * the view model's error holder, where the screen can observe it. It registers under
 * CoroutineExceptionHandler.Key, so putting it in a launch context makes it that coroutine's
 * handler. The kind passed at construction decides whether the loading flag is also reset.
 */
package app.editprofile;

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EditProfileExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * ActivityResultHandler passes kind 4 for the avatar upload; values with no case of their own
     * fall to the default branch, which only reports the error.
     */
    public final int kind;
    public final EditProfileViewModel model;

    public EditProfileExceptionHandler(EditProfileViewModel editProfileViewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.model = editProfileViewModel;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        EditProfileViewModel editProfileViewModel = this.model;
        // Every kind reports the error; kinds 1, 3 and 4 also end the loading state.
        switch (this.kind) {
            case 0:
                editProfileViewModel.error.setValue(th);
                return;
            case 1:
                editProfileViewModel.error.setValue(th);
                editProfileViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 2:
                editProfileViewModel.error.setValue(th);
                return;
            case 3:
                editProfileViewModel.error.setValue(th);
                editProfileViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 4:
                editProfileViewModel.error.setValue(th);
                editProfileViewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                editProfileViewModel.error.setValue(th);
                return;
        }
    }
}
