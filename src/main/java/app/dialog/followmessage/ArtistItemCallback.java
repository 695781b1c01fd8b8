/*
 * One listener class serves several owners, and kind selects which owner type and action apply.
 * onRefresh serves swipe-to-refresh: kind 2 reloads a WebViewActivity's WebView, kind 4 refreshes
 * a RecommendedMoviesFragment's view model, and every other kind refreshes a FeedListFragment's
 * view model. onFailure handles a failed Play Tasks call for a VisualEffectsViewModel. It resets
 * download progress and load state, shows a toast chosen from the error and records the failure to
 * Firebase Crashlytics.
 */
package app.dialog.followmessage;

import android.content.Context;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

import app.sing.BeautyLevel;
import app.ui.AndroidExtensionsKt;
import app.home.RecommendedMoviesFragment;
import app.feed.reply.FeedListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistItemCallback implements SwipeRefreshLayout.OnRefreshListener, com.google.android.gms.tasks.OnFailureListener {
    /**
     * Selects the onRefresh branch. onFailure ignores it.
     */
    public final int kind;
    /**
     * Cast to the type that the chosen branch expects, so a kind paired with a different owner
     * type fails with ClassCastException.
     */
    public final Object owner;

    public ArtistItemCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The owner is cast to VisualEffectsViewModel here whatever kind holds.
        VisualEffectsViewModel viewModel = (VisualEffectsViewModel) this.owner;
        BeautyLevel beautyLevel = VisualEffectsViewModel.defaultBeautyEffect;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(exc, "error");
        // Progress drops to 0 and the state to FAILED before any message is shown, so observers
        // leave the loading state for every kind of failure.
        viewModel.downloadProgress.setValue(0);
        viewModel.loadState.setValue(LoadState.FAILED);
        boolean isSplitInstallError = exc instanceof SplitInstallException;
        Context context = viewModel.context;
        if (isSplitInstallError) {
            int errorCode = ((SplitInstallException) exc).getErrorCode();
            // INTERNAL_ERROR, ACCESS_DENIED and NETWORK_ERROR show the try-later message, and
            // INSUFFICIENT_STORAGE the storage message. ACTIVE_SESSIONS_LIMIT_EXCEEDED shows nothing,
            // and any other code is shown as a number.
            if (errorCode != SplitInstallErrorCode.INTERNAL_ERROR) {
                if (errorCode == SplitInstallErrorCode.INSUFFICIENT_STORAGE) {
                    AndroidExtensionsKt.showToastRes(R.string.error_storage_almost_full, context);
                } else if (errorCode == SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED) {
                    // Re-deliver the current install sessions to the view model.
                    com.google.android.play.core.splitinstall.SplitInstallManager splitInstallManager = viewModel.splitInstallManager;
                    if (splitInstallManager != null) {
                        com.google.android.gms.tasks.Task sessionStates = splitInstallManager.getSessionStates();
                        if (sessionStates != null) {
                            // Runs asynchronously once the session list arrives. The failure
                            // handling below does not wait for it.
                            sessionStates.addOnSuccessListener(result -> {
                                Iterable iterable = (List) result;
                                if (iterable != null) {
                                    for (com.google.android.play.core.splitinstall.SplitInstallSessionState sessionState : (Iterable<com.google.android.play.core.splitinstall.SplitInstallSessionState>) iterable) {
                                        viewModel.onSplitInstallStateUpdated(sessionState);
                                    }
                                }
                            });
                        }
                    }
                } else if (errorCode == SplitInstallErrorCode.ACCESS_DENIED || errorCode == SplitInstallErrorCode.NETWORK_ERROR) {
                    AndroidExtensionsKt.showToastRes(R.string.error_try_later, context);
                } else {
                    // An unlisted code is passed as an Integer into the error_code format string.
                    AndroidExtensionsKt.showToast(context, context.getString(R.string.error_code, Integer.valueOf(errorCode)));
                }
            } else {
                AndroidExtensionsKt.showToastRes(R.string.error_try_later, context);
            }
            // A new Throwable with the code in its message is recorded instead of exc. Every
            // split-install branch above reaches this line.
            Throwable th = new Throwable("Failed to install stickers module. " + errorCode);
            FirebaseCrashlytics.getInstance().recordException(th);
            return;
        }
        // Any other exception type gets the try-later toast and is recorded to Crashlytics
        // unchanged.
        AndroidExtensionsKt.showToastRes(R.string.error_try_later, context);
        FirebaseCrashlytics.getInstance().recordException(exc);
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object owner = this.owner;
        // Every kind other than 2 and 4, including 0 and 1, falls to the default and expects a
        // FeedListFragment owner.
        switch (kind) {
            case 2:
                WebViewActivity webViewActivity = (WebViewActivity) owner;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                WebView webView = webViewActivity.webView;
                if (webView != null) {
                    webView.reload();
                    break;
                } else {
                    // A null webView makes this throw UninitializedPropertyAccessException, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            case 4:
                RecommendedMoviesFragment recommendedMoviesFragment = (RecommendedMoviesFragment) owner;
                Intrinsics.checkNotNullParameter(recommendedMoviesFragment, "this$0");
                recommendedMoviesFragment.getViewModel().refresh();
                break;
            default:
                FeedListFragment feedListFragment = (FeedListFragment) owner;
                Intrinsics.checkNotNullParameter(feedListFragment, "this$0");
                feedListFragment.getViewModel().refresh();
                break;
        }
    }
}
