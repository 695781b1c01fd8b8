/*
 * Keeps a BeautyRenderer's rotation in step with the display: on each display change it re-reads
 * the rotation from the renderer's context and recomputes the renderer's transform.
 */
package app.pelnovia;

import android.hardware.display.DisplayManager;

import app.ui.AndroidExtensionsKt;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final BeautyRenderer renderer;


    /**
     * Added or removed displays need no work here.
     */
    @Override
    public final void onDisplayRemoved(int i) {
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    public DisplayChangeListener(BeautyRenderer beautyRenderer) {
        this.renderer = beautyRenderer;
    }

    @Override
    public final void onDisplayChanged(int i) {
        this.renderer.cameraRotation = AndroidExtensionsKt.getDisplayRotation(this.renderer.context);
        this.renderer.updateTransform();
    }
}
