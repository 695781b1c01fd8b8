/*
 * Handles exceptions from the coroutine that starts singing. Each exception is shown through
 * BroadcasterViewModel.showError and then recorded in Crashlytics, wrapped in a new Throwable
 * whose message carries the id. Passing CoroutineExceptionHandlerKey to the superclass registers
 * this object under the handler key, so a coroutine context that holds it uses it for uncaught
 * failures.
 */
package app.live.broadcaster;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;

/**
 * 歌唱処理で発生したエラーを処理します。
 *
 * <p>発生したエラーを表示し、crashlyticsへ送信します。
 */
public final class SingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BroadcasterViewModel viewModel;
    public final int songId;
    public final int kind;

    /**
     * 歌唱アクションのエラーをハンドルします。
     *
     * <p>引数として歌唱処理を行うvmと、処理対象のIDが必要です。
     * @param viewModel {@link BroadcasterViewModel}
     * @param songId 対象の楽曲または動画のID
     * @param kind 0 なら楽曲、それ以外は動画
     */
    public SingExceptionHandler(BroadcasterViewModel viewModel, int songId, int kind) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        // Both branches store the same three values, so kind only changes how handleException
        // labels the id.
        switch (kind) {
            case 1:
                this.viewModel = viewModel;
                this.songId = songId;
                this.kind = kind;
                break;
            default:
                this.viewModel = viewModel;
                this.songId = songId;
                this.kind = kind;
        }
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // kind 0 labels the id as songId and any other value labels it as movieId; for example,
        // kind 1 with id 42 records "Start sing failed. movieId: 42".
        switch (kind) {
            case 0:
                viewModel.showError(exception);
                // The original exception becomes the cause, so the report keeps its stack trace
                // next to the id.
                Throwable errorForCrashlytics = new Throwable("Start sing failed. songId: " + songId, exception);
                FirebaseCrashlytics.getInstance().recordException(errorForCrashlytics);
                break;
            default:
                viewModel.showError(exception);
                Throwable errorForCrashlytics2 = new Throwable("Start sing failed. movieId: " + songId, exception);
                FirebaseCrashlytics.getInstance().recordException(errorForCrashlytics2);
                break;
        }
    }
}
