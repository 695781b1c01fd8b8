package jp.co.oblato.fenleno.sing

import android.opengl.GLSurfaceView
import android.view.View
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Host stand-in for a GLSurfaceView's GL thread and window surface, in place of Robolectric's ShadowGLSurfaceView and on top of the host's SurfaceView (ShadowHostSurfaceView)
 * (whose holder never gets a surface, and whose platform GL thread can't get a GL10 here: Robolectric loads
 * javax.microedition.khronos.opengles.GL in its sandbox and GL10 outside it). A thread of the view's own runs
 * its queued events and its renderer: once the view is laid out in a window the renderer hears that the surface
 * is made and of the view's size, and it draws on each request (or again and again, rendering continuously).
 * Its GL10 draws nothing; the renderer's GLES calls are the host's, which draw nothing either. Detached, the
 * view's thread ends; attached again, a new one starts.
 */
@Implements(GLSurfaceView::class)
class ShadowHostGLSurfaceView : jp.co.oblato.fenleno.live.ShadowHostSurfaceView() {
    @RealObject
    private lateinit var view: GLSurfaceView
    @Volatile private var mode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
    private var thread: GLThread? = null

    @Implementation
    protected fun setRenderer(renderer: GLSurfaceView.Renderer) {
        thread = GLThread(renderer).apply { start() }
        view.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ -> thread?.resize(right - left, bottom - top) }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (thread == null) thread = GLThread(renderer).apply { start() }
            }

            override fun onViewDetachedFromWindow(v: View) {
                thread?.events?.put(END)
                thread = null
            }
        })
    }

    // As Robolectric's ShadowGLSurfaceView does: the platform's GL thread never starts here, so there is none to pause or resume.
    @Implementation
    protected fun onPause() {}

    @Implementation
    protected fun onResume() {}

    @Implementation
    protected fun queueEvent(event: Runnable) {
        thread?.events?.put(event)
    }

    @Implementation
    protected fun requestRender() {
        thread?.requestRender()
    }

    @Implementation
    protected fun setRenderMode(renderMode: Int) {
        mode = renderMode
        requestRender()
    }

    @Implementation
    protected fun getRenderMode(): Int = mode

    private inner class GLThread(val renderer: GLSurfaceView.Renderer) : Thread("GLThread (host)") {
        val events = LinkedBlockingQueue<Runnable>()
        private val dirty = AtomicBoolean()
        private var created = false
        private var width = 0
        private var height = 0
        private val draw = Runnable {
            dirty.set(false)
            if (created) renderer.onDrawFrame(GL)
        }

        init {
            isDaemon = true
        }

        fun requestRender() {
            if (dirty.compareAndSet(false, true)) events.put(draw)
        }

        fun resize(width: Int, height: Int) {
            if (width <= 0 || height <= 0 || (created && width == this.width && height == this.height)) return
            events.put {
                if (!created) renderer.onSurfaceCreated(GL, CONFIG)
                created = true
                this.width = width
                this.height = height
                renderer.onSurfaceChanged(GL, width, height)
            }
            requestRender()
        }

        override fun run() {
            while (true) {
                val continuous = created && mode == GLSurfaceView.RENDERMODE_CONTINUOUSLY
                val event = if (continuous) events.poll(16, TimeUnit.MILLISECONDS) else events.take()
                if (event === END) return
                (event ?: draw).run()
            }
        }
    }

    private companion object {
        val END = Runnable {}
        val CONFIG = object : EGLConfig() {}
        val GL = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "GL10 (host stand-in)"
                else -> when (method.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    else -> null
                }
            }
        } as GL10
    }
}
