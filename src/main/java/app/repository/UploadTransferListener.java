/*
 * Bridges file-transfer callbacks to one suspended coroutine. The first terminal callback resumes
 * the continuation exactly once and asks the transfer service to stop. That callback is an error,
 * a state mapped to case 1 (success, resumed with Unit) or a state mapped to case 2 or 3 (failure
 * with a localized message). Progress callbacks only log the fraction transferred and never resume
 * anything.
 */
package app.repository;

import android.content.Context;
import android.content.Intent;

import ui.AppLog;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

import jp.co.oblato.fenleno.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadTransferListener implements TransferListener {
    public final Continuation<? super Unit> continuation;
    /**
     * Set by whichever terminal callback runs first. Later error or state callbacks return early,
     * because a continuation may be resumed only once.
     */
    public boolean finished;
    public final Context context;
    public final File file;

    public UploadTransferListener(Continuation<? super Unit> continuation, Context context, File file) {
        this.continuation = continuation;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onError(int id, @NotNull Exception e) {
        if (this.finished) {
            return;
        }
        this.finished = true;

        Context context = this.context;
        // On the error path the service stop is requested before resuming, so the caller continues
        // only after the transfer machinery has been told to shut down.
        context.stopService(new Intent(context, TransferService.class));
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public void onStateChanged(int id, @Nullable TransferState state) {
        // A null state maps to -1, which matches no case and is ignored. Otherwise the lookup
        // table turns the state's ordinal into the case numbers below, and unmatched states also
        // fall through untouched.
        switch (state == null ? -1 : TransferStateOrdinals.$SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState[state.ordinal()]) {
            case 1:
                if (finished) {
                    return;
                }
                finished = true;

                // On success the continuation is resumed before the service is stopped, the
                // reverse of the order on the failure paths.
                continuation.resumeWith(Unit.INSTANCE);

                context.stopService(new Intent(context, TransferService.class));
                break;
            case 2:
            case 3:
                if (finished) {
                    return;
                }
                finished = true;

                // The local file is removed on these outcomes. The boolean result of delete is
                // ignored, so a failed delete goes unnoticed.
                file.delete();

                context.stopService(new Intent(context, TransferService.class));

                // The failure carries only a localized string resource as its message, not any
                // cause from the transfer.
                continuation.resumeWith(ResultKt.createFailure(new Throwable(
                        context.getString(R.string.error_try_later)
                )));
                break;
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // The fraction is computed in floating point: 512 of 1024 reports 0.5.
        // A bytesTotal of 0 means the size is not known yet, so nothing is reported.
        if (bytesTotal == 0) {
            return;
        }
        AppLog.INSTANCE.report(String.valueOf((double) bytesCurrent / bytesTotal));
    }
}
