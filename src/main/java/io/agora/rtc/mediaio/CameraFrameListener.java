package io.agora.rtc.mediaio;

import android.graphics.SurfaceTexture;

import app.pelnovia.BeautyRenderer;

/**
 * The camera texture's frame listener (kind 2, the one its callers pass): each new camera frame
 * asks the sing screen's GL view for a render, which draws it through the effects.
 */
public final class CameraFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    private final BeautyRenderer owner;
    private final int kind;

    public CameraFrameListener(BeautyRenderer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        owner.surfaceView.requestRender();
    }
}
