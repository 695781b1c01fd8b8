package jp.co.oblato.fenleno.live

import android.opengl.GLSurfaceView
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Host stand-in for a SurfaceView's window surface, on top of Robolectric's ShadowSurfaceView (whose holder
 * never gets one): a SurfaceView that draws into its surface itself (one that is its own holder's callback, as the
 * broadcaster's camera preview is) hears that the surface is made as it is attached to a window, as a device's
 * window manager tells it. The host has no window surface to hand on (the holder's surface stays null, which the
 * host's EGL takes as any other), so nothing is drawn. Other SurfaceViews (a player's, whose surface goes to a
 * media session) keep Robolectric's holder, which tells nothing. A GLSurfaceView's surface is its own stand-in's
 * (ShadowHostGLSurfaceView, which extends this one: Robolectric takes one shadow class a view).
 */
@Implements(SurfaceView::class)
open class ShadowHostSurfaceView : ShadowSurfaceView() {
    @Implementation
    override fun onAttachedToWindow() {
        val callback = realView as? SurfaceHolder.Callback
        if (realView !is GLSurfaceView && callback != null && callback in fakeSurfaceHolder.callbacks) callback.surfaceCreated(fakeSurfaceHolder)
    }
}
