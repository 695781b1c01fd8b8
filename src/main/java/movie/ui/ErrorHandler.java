package movie.ui;

import ui.AppLog;
import ui.CameraErrorReporter;

public final class ErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements hh.y_2 {
    public final int classId;

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        // Only classId 3 reports the failure; every other id drops the exception without any
        // action.
        switch (this.classId) {
            case 3:
                AppLog.instance.getClass();
                CameraErrorReporter.report();
                return;
            default:
                return;
        }
    }

    public ErrorHandler(int i) {
        super(hh.x_2.a);
        this.classId = i;
    }
}
