/*
 * Runs one of six operations on a BeautyRenderer, chosen by switchTask. Kind 0 stops the render
 * handler's looper, and kind 1 closes the camera source and frees its preview texture. Kinds 2 and
 * 3 open or switch the camera with a CameraOpenListener whose success queues kind 4 or kind 5.
 * Both of those create a preview texture if none exists, start the preview and update the
 * transform. Kind 4 first discards the old texture and ends with a render request and
 * onCameraChanged, while kind 5 ends with initialize.
 */
package app.pelnovia;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.dorratro.labcv.core.effect.EffectManager;

import camera.CameraController2;
import camera.CameraSource;
import camera.TextureHolder;

import gl.GlUtils;

import io.agora.rtc.mediaio.CameraFrameListener;

public final class RenderTask implements Runnable {

    public final int          switchTask;
    public final BeautyRenderer renderer;


    @Override
    public final void run() {
        // Defaults to true; only the default branch can clear it.
        boolean frontFacing = true;
        BeautyRenderer owner = renderer;
        switch (switchTask) {
            case 0:
                Handler handler = owner.renderHandler;
                if (handler != null) {
                    Looper looper = handler.getLooper();
                    if (looper != null) {
                        // quitSafely lets messages that are already due finish before the looper
                        // stops, instead of dropping them.
                        looper.quitSafely();
                    }
                }
                owner.renderHandler = null;
                return;
            case 1:
                CameraController2 cameraController = owner.cameraSource;
                CameraSource cameraSource = cameraController.source;
                if (cameraSource != null) {
                    cameraSource.close();
                }
                TextureHolder textureHolder = cameraController.textureHolder;
                SurfaceTexture surfaceTexture = textureHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                    textureHolder.surfaceTexture = null;
                }
                // -1 marks that there is no texture. Only a real id is deleted, and the id is then
                // reset so a repeated call does nothing.
                if (textureHolder.textureId != -1) {
                    GLES20.glDeleteTextures(1, new int[]{textureHolder.textureId}, 0);
                }
                textureHolder.textureId = -1;
                return;
            case 2:
                // With listener kind 0, a failed open is only recorded, and success queues kind 4.
                CameraOpenListener listener = new CameraOpenListener(owner, 0);
                owner.cameraSource.open(listener);
                return;
            case 3:
                // With listener kind 1, a failed switch also shows a toast, and success queues
                // kind 5.
                CameraOpenListener listener2 = new CameraOpenListener(owner, 1);
                owner.cameraSource.switchCamera(listener2);
                return;
            case 4:
                // Camera switched: drop the old preview texture and attach a fresh one
                CameraController2 cameraController2 = owner.cameraSource;
                TextureHolder textureHolder2 = cameraController2.textureHolder;
                SurfaceTexture oldTexture = textureHolder2.surfaceTexture;
                if (oldTexture != null) {
                    oldTexture.release();
                    textureHolder2.surfaceTexture = null;
                }
                if (textureHolder2.textureId != -1) {
                    GLES20.glDeleteTextures(1, new int[]{textureHolder2.textureId}, 0);
                }
                textureHolder2.textureId = -1;
                boolean isFrontFacing = cameraController2.isFrontFacing();
                EffectManager effectManager = owner.effectManager;
                // The effect manager learns the camera's facing before the new texture is made and
                // the preview starts below.
                effectManager.setCameraPosition(isFrontFacing);
                CameraFrameListener frameListener = new CameraFrameListener(owner, 2);
                TextureHolder textureHolder3 = cameraController2.textureHolder;
                // Because the id was reset to -1 just above, this creates a texture and a
                // SurfaceTexture whose frame callbacks go to frameListener.
                if (textureHolder3.textureId == -1) {
                    textureHolder3.textureId = GlUtils.createTexture();
                    SurfaceTexture newTexture = new SurfaceTexture(textureHolder3.textureId);
                    textureHolder3.surfaceTexture = newTexture;
                    newTexture.setOnFrameAvailableListener(frameListener);
                }
                CameraSource cameraSource2 = cameraController2.source;
                // Without a camera source the texture is still prepared, but no preview is
                // started.
                if (cameraSource2 != null) {
                    SurfaceTexture surfaceTexture2 = textureHolder3.surfaceTexture;
                    cameraSource2.startPreview(surfaceTexture2);
                }
                owner.enabled = false;
                owner.updateTransform();
                // Asks for one render with the new transform before telling the effect manager
                // that the camera changed.
                owner.surfaceView.requestRender();
                effectManager.onCameraChanged();
                return;
            default:
                CameraController2 cameraController3 = owner.cameraSource;
                if (!cameraController3.isFrontFacing()) {
                    frontFacing = false;
                }
                EffectManager effectManager2 = owner.effectManager;
                effectManager2.setCameraPosition(frontFacing);
                CameraFrameListener frameListener2 = new CameraFrameListener(owner, 2);
                TextureHolder textureHolder4 = cameraController3.textureHolder;
                // Unlike kind 4, this keeps and reuses an existing texture; a new one is made only
                // when the id is -1.
                if (textureHolder4.textureId == -1) {
                    textureHolder4.textureId = GlUtils.createTexture();
                    SurfaceTexture newTexture2 = new SurfaceTexture(textureHolder4.textureId);
                    textureHolder4.surfaceTexture = newTexture2;
                    newTexture2.setOnFrameAvailableListener(frameListener2);
                }
                CameraSource cameraSource3 = cameraController3.source;
                if (cameraSource3 != null) {
                    SurfaceTexture surfaceTexture3 = textureHolder4.surfaceTexture;
                    cameraSource3.startPreview(surfaceTexture3);
                }
                owner.enabled = false;
                owner.updateTransform();
                // Ends with initialize rather than requestRender and onCameraChanged.
                owner.initialize();
                return;
        }
    }

    public RenderTask(BeautyRenderer beautyRenderer, int i) {
        this.switchTask = i;
        this.renderer = beautyRenderer;
    }

}
