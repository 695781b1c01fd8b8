/*
 * Receives activity results for the edit-profile fragment and routes each one by the kind chosen
 * at construction. Kind 0 expects an ActivityResult and asks the fragment's view model to reload
 * on success. Every other kind expects an image Resource. For that Resource it either starts an
 * avatar upload coroutine in the view model's scope, shows an error toast, or does nothing while
 * loading. Failures inside the upload go to an EditProfileExceptionHandler of kind 4, which
 * reports the error and ends the loading state.
 */
package app.editprofile;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import app.ui.AndroidExtensionsKt;
import imageresult.Resource;
import imageresult.ResourceState;
import jp.co.oblato.fenleno.editprofile.EditProfileFragment;
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult and so fixes the cast applied to the incoming object; a
     * handler registered with a launcher of the other result type would throw ClassCastException.
     */
    public final int kind;
    public final EditProfileFragment fragment;

    public ActivityResultHandler(EditProfileFragment editProfileFragment, int i) {
        this.kind = i;
        this.fragment = editProfileFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        EditProfileFragment fragment = this.fragment;
        // kind 0 handles a plain activity result; any other kind handles an image result.
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultValue = EditProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or any other result code leaves the
                // profile as it is.
                if (activityResult.getResultCode() == -1) {
                    fragment.getViewModel().reload();
                    return;
                }
                return;
            default:
                Resource resource = (Resource) obj;
                int defaultValue2 = EditProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.isSuccess()) {
                    Uri uri = resource.uri;
                    // A successful resource without a uri is dropped without any feedback.
                    if (uri != null) {
                        EditProfileViewModel viewModel = fragment.getViewModel();
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        viewModel.getClass();
                        // The upload runs in the view model's scope, so it keeps going if the
                        // fragment's view is destroyed and stops only when the view model is
                        // cleared.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new EditProfileExceptionHandler(viewModel, 4), null, new AvatarUploadCoroutine(viewModel, requireContext, uri, null), 2);
                        return;
                    }
                    return;
                } else if (!Intrinsics.areEqual(resource, ResourceState.LOADING)) {
                    Exception exc = resource.error;
                    if (exc != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            AndroidExtensionsKt.showErrorToast(activity, exc);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
