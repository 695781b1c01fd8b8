package androidx.media3.datasource;

import java.util.concurrent.Callable;

import app.live.broadcaster.CameraPreviewView;

/**
 * A task for the camera preview's GL thread; kind 4 follows the camera opening: the camera's
 * frames start flowing into the preview's source.
 */
public final class StartPreviewTask implements Callable<Object> {
    public final CameraPreviewView view;
    public final int kind;

    public StartPreviewTask(CameraPreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object call() {
        view.videoSource.startPreview();
        return null;
    }
}
