/*
 * Routes activity and permission results back to the screen that launched the request, with index
 * choosing both the branch and the type that target is cast to. onActivityResult is the entry
 * point. Index 3 takes a map of permission names to grant flags, and every other index passes an
 * ActivityResult on to handleActivityResult. There, indexes 0 and 1 write a phone number string
 * from the result intent into an SMS fragment's text field, index 4 reloads uploaded contents, and
 * any other index reloads statistics. Only RESULT_OK results change anything there.
 */
package app.accountsettings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.splitinstall.w_2;

import app.databinding2.ResendSmsBinding;
import app.databinding2.SmsConnectBinding;
import app.dialog.followmessage.PermissionRequestFragment;
import app.dispatch2.DispatchCallback;
import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectFragment;
import jp.co.oblato.fenleno.auth.resend.ResendSmsFragment;
import jp.co.oblato.fenleno.core.ui.common.CropImageActivity;
import jp.co.oblato.fenleno.data.entity.PermissionResult;
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity;
import profile.uploadedcontent.ui.UploadedContentsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsCallback2 implements ActivityResultCallback {
    /**
     * Selects the branch in both methods and must match the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int index;
    public final Object target;

    /**
     * Called from onActivityResult for every index but 3; index 2 or any value outside 0, 1 and 4
     * falls to the statistics branch.
     */
    public void handleActivityResult(ActivityResult activityResult) {
        int index = this.index;
        switch (index) {
            case 0:
                // Cancelled results and results without data leave the
                // input unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        SmsConnectFragment smsConnectFragment = (SmsConnectFragment) this.target;
                        // The phone number text is read from the result intent through
                        // w_2.o(requireActivity()).c and written as is; nothing here formats or
                        // validates it.
                        String smsPhoneNumber = w_2.o(smsConnectFragment.requireActivity()).c(data);
                        SmsConnectBinding smsConnectBinding = smsConnectFragment.binding;
                        // A null binding drops the result without error instead of touching a
                        // missing view.
                        TextView textView = smsConnectBinding != null ? smsConnectBinding.phoneNumberInput : null;
                        if (textView != null) {
                            textView.setText(smsPhoneNumber);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Same flow as index 0 for the resend screen: cancelled or data-less results leave
                // phoneNumberEditText unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        ResendSmsFragment resendSmsFragment = (ResendSmsFragment) this.target;
                        String resendPhoneNumber = w_2.o(resendSmsFragment.requireActivity()).c(resultData);
                        ResendSmsBinding resendSmsBinding = resendSmsFragment.binding;
                        TextView resendTextView = resendSmsBinding != null ? resendSmsBinding.phoneNumberEditText : null;
                        if (resendTextView != null) {
                            resendTextView.setText(resendPhoneNumber);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    UploadedContentsFragment uploadedContentsFragment = (UploadedContentsFragment) this.target;
                    // The result's data is never read; a success only makes the view model fetch
                    // the list again.
                    uploadedContentsFragment.getViewModel().loadUploadedContents();
                    return;
                }
                return;
            default:
                // Any index not handled above, including 2, lands here and assumes target is a
                // StatisticsActivity.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    StatisticsActivity statisticsActivity = (StatisticsActivity) this.target;
                    int defaultFlag = StatisticsActivity.defaultFlag;
                    statisticsActivity.getViewModel().loadStatistics();
                    return;
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Index 3 is the only branch whose argument is not an ActivityResult.
        switch (this.index) {
            case 0:
                handleActivityResult((ActivityResult) obj);
                return;
            case 1:
                handleActivityResult((ActivityResult) obj);
                return;
            case 3:
                Map map = (Map) obj;
                PermissionRequestFragment permissionRequestFragment = (PermissionRequestFragment) this.target;
                ArrayList granted = new ArrayList();
                ArrayList denied = new ArrayList();
                ArrayList rationale = new ArrayList();
                Intrinsics.checkNotNullExpressionValue(map, "result");
                Iterator it = map.entrySet().iterator();
                // Each permission lands in exactly one list: granted if its flag is true,
                // rationale if refused but the fragment should show a rationale, denied otherwise.
                // For example {CAMERA=true, RECORD_AUDIO=false with rationale, READ_CONTACTS=false
                // without} gives granted [CAMERA], rationale [RECORD_AUDIO], denied
                // [READ_CONTACTS].
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    if (((Boolean) entry.getValue()).booleanValue()) {
                        granted.add(key);
                    } else if (permissionRequestFragment.shouldShowRequestPermissionRationale(key)) {
                        rationale.add(key);
                    } else {
                        denied.add(key);
                    }
                }
                PermissionRequestFragment resultFragment = (PermissionRequestFragment) this.target;
                // PermissionResult takes the lists as granted, denied, rationale, which is not the
                // order the loop fills them in.
                kotlin.Pair[] pairArr = {new kotlin.Pair("permission_result", new PermissionResult(granted, denied, rationale))};
                Fragment fragment = resultFragment;
                // The result is published under request key permission_request with bundle key
                // permission_result, and only then does the fragment remove itself from its parent
                // manager.
                FragmentKt.setFragmentResult(fragment, "permission_request", BundleKt.bundleOf(pairArr));
                int stable = PermissionRequestFragment.$stable;
                FragmentManager parentFragmentManager = resultFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                FragmentTransaction beginTransaction = parentFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
                beginTransaction.remove(fragment);
                // commitAllowingStateLoss lets the removal go through even after the host state
                // was saved, where commit would throw IllegalStateException; the removal may then
                // be lost on restore.
                beginTransaction.commitAllowingStateLoss();
                return;
            case 4:
                handleActivityResult((ActivityResult) obj);
                return;
            default:
                handleActivityResult((ActivityResult) obj);
                return;
        }
    }

    public AccountSettingsCallback2(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }
}
