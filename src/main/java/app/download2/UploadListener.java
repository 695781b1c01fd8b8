/*
 * Turns the callbacks of one S3 upload into a single resume of a waiting coroutine. onStateChanged
 * maps the transfer state through StateIndex to a branch. COMPLETED resumes with the file name.
 * FAILED or CANCELED fails with a "try later" message. WAITING_FOR_NETWORK cancels the transfer
 * and fails with a "network disconnected" message. onError fails with the given exception. Every
 * final path first sets the shared finished flag and deletes the cached file, so only the first
 * final event of either callback acts.
 */
package app.download2;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

import kotlin.ResultKt;

public final class UploadListener implements TransferListener {
    // 0 for the PNG upload, 1 for the JPEG upload; both behave alike.
    public final int kind;
    public final File file;
    public final CancellableContinuation continuation;
    public final String fileName;
    public final TransferUtility transferUtility;
    public final Context context;
    /**
     * It is set before the file is deleted and the continuation resumed. For example, a FAILED
     * state followed by onError resumes once, and the second call returns at once.
     */
    public boolean finished;

    // Maps each transfer state to the branch index used in onStateChanged.
    public static class StateIndex {
        /**
         * Holds one slot per TransferState ordinal. COMPLETED, WAITING_FOR_NETWORK, FAILED and
         * CANCELED get 1 to 4. Every other state keeps the default 0, which onStateChanged
         * ignores.
         */
        public static final int[] STATE_INDEX;

        static {
            int[] indices = new int[TransferState.values().length];
            // Each assignment sits in its own guard, so a constant missing at runtime leaves its
            // slot at 0 and does not stop the class from loading.
            try {
                indices[TransferState.COMPLETED.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                indices[TransferState.WAITING_FOR_NETWORK.ordinal()] = 2;
            } catch (NoSuchFieldError unused) {
            }
            try {
                indices[TransferState.FAILED.ordinal()] = 3;
            } catch (NoSuchFieldError unused) {
            }
            try {
                indices[TransferState.CANCELED.ordinal()] = 4;
            } catch (NoSuchFieldError unused) {
            }
            STATE_INDEX = indices;
        }
    }

    public UploadListener(File file, CancellableContinuation continuation, String fileName, TransferUtility transferUtility, Context context, int kind) {
        this.kind = kind;
        this.file = file;
        this.continuation = continuation;
        this.fileName = fileName;
        this.transferUtility = transferUtility;
        this.context = context;
    }

    @Override
    public final void onError(int id, Exception e) {
        // The two branches are identical; kind only chooses between copies.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                if (this.finished) {
                    return;
                }
                this.finished = true;
                this.file.delete();
                // If the waiting coroutine is no longer active, the resume is skipped, but the
                // file has still been deleted.
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                if (this.finished) {
                    return;
                }
                this.finished = true;
                this.file.delete();
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onProgressChanged(int id, long current, long total) {
    }

    @Override
    public final void onStateChanged(int id, TransferState transferState) {
        switch (this.kind) {
            case 0:
                // A null state maps to -1, and a state such as IN_PROGRESS maps to 0. Neither
                // matches a branch, so both return at the check for indices 3 and 4 without
                // changing anything.
                int index = transferState == null ? -1 : StateIndex.STATE_INDEX[transferState.ordinal()];
                if (index == 1) {
                    if (this.finished) {
                        return;
                    }
                    this.finished = true;
                    this.file.delete();
                    if (this.continuation.isActive()) {
                        // The success value is the bare file name, for example <uuid>.png, not the
                        // key with its folder.
                        this.continuation.resumeWith(this.fileName);
                        return;
                    }
                    return;
                }
                if (index != 2) {
                    if (index != 3 && index != 4) {
                        return;
                    }
                    if (this.finished) {
                        return;
                    }
                    this.finished = true;
                    this.file.delete();
                    if (this.continuation.isActive()) {
                        // FAILED and CANCELED both produce the same localized "try later" message,
                        // not the underlying cause.
                        this.continuation.resumeWith(ResultKt.createFailure(new Throwable(this.context.getString(R.string.error_try_later))));
                        return;
                    }
                    return;
                }
                if (this.finished) {
                    return;
                }
                this.finished = true;
                this.file.delete();
                // Waiting for network is treated as a failure. The transfer is cancelled so it is
                // not left pending after the caller has been told it failed. A CANCELED state that
                // follows finds finished already set and returns.
                this.transferUtility.cancel(id);
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(ResultKt.createFailure(new Throwable(this.context.getString(R.string.error_network_disconnected))));
                    return;
                }
                return;
            default:
                // Repeats the kind 0 logic exactly, including the null and unlisted-state
                // handling.
                int otherIndex = transferState == null ? -1 : StateIndex.STATE_INDEX[transferState.ordinal()];
                if (otherIndex == 1) {
                    if (this.finished) {
                        return;
                    }
                    this.finished = true;
                    this.file.delete();
                    if (this.continuation.isActive()) {
                        this.continuation.resumeWith(this.fileName);
                        return;
                    }
                    return;
                }
                if (otherIndex != 2) {
                    if (otherIndex != 3 && otherIndex != 4) {
                        return;
                    }
                    if (this.finished) {
                        return;
                    }
                    this.finished = true;
                    this.file.delete();
                    if (this.continuation.isActive()) {
                        this.continuation.resumeWith(ResultKt.createFailure(new Throwable(this.context.getString(R.string.error_try_later))));
                        return;
                    }
                    return;
                }
                if (this.finished) {
                    return;
                }
                this.finished = true;
                this.file.delete();
                this.transferUtility.cancel(id);
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(ResultKt.createFailure(new Throwable(this.context.getString(R.string.error_network_disconnected))));
                    return;
                }
                return;
        }
    }
}
