/*
 * Coroutine exception handler whose behavior is picked by the id given to the constructor: id 3
 * reports the failure through CameraErrorReporter, and every other id silently ignores the
 * exception.
 */
package movie.ui;

import ui.AppLog;
import ui.CameraErrorReporter;

public final class ErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int classId;

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        switch (this.classId) {
            case 3:
                // Throws NullPointerException if AppLog.instance is null.
                AppLog.instance.getClass();
                CameraErrorReporter.report();
                return;
            default:
                return;
        }
    }

    public ErrorHandler(int i) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.classId = i;
    }
}
