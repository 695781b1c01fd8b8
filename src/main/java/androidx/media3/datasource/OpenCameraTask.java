package androidx.media3.datasource;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.SurfaceHolder;

import com.dorratro.labcv.core.opengl.ProgramTexture2d;

import java.util.concurrent.Callable;

import app.live.broadcaster.CameraPreviewView;
import io.agora.rtc.mediaio.CameraVideoSource;

/**
 * A task for the camera preview's GL thread (CameraPreviewView.textureHelper.invoke); kind 6 is the
 * preview's surface being created: a window surface on it becomes current with the thread's
 * context, the drawing program is made and the camera source opens the camera.
 */
public final class OpenCameraTask implements Callable<Object> {
    public final int kind;
    public final CameraPreviewView view;
    public final SurfaceHolder holder;

    public OpenCameraTask(int kind, CameraPreviewView view, SurfaceHolder holder) {
        this.kind = kind;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public Object call() {
        CameraPreviewView preview = view;
        EGLSurface surface = preview.eglHolder.createWindowSurface(holder.getSurface());
        preview.eglSurface = surface;
        EGL14.eglMakeCurrent((EGLDisplay) preview.eglHolder.eglDisplay, surface, surface, EGL14.eglGetCurrentContext());
        preview.textureProgram = new ProgramTexture2d();
        if (preview.videoSource == null) {
            String cameraId = preview.listener != null ? preview.listener.activity.getViewModel().cameraId : null;
            preview.videoSource = new CameraVideoSource(preview.getContext(), cameraId, preview);
        }
        preview.videoSource.openCamera();
        return null;
    }
}
