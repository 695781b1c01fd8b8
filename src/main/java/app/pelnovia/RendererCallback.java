package app.pelnovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a {@link BeautyRenderer} reports to its screen: whether the effects loaded, and each
 * processed frame (draw renders it into whatever framebuffer is bound).
 */
public interface RendererCallback {
    void applyLoadState(boolean success);

    default void onLoadFailed() {
        applyLoadState(false);
    }

    default void onFrameReady(Function0<Unit> draw) {
    }
}
