/*
 * Draws a spectrum ring around a centred SpinningCircleImage. Each frame, onDraw reads the
 * attached holder's FFT into its buffer, turns it into per-bin magnitudes kept on the holder, and
 * appends them to drawState's history. Each of up to 64 points sits at a quarter of the smaller
 * side plus that bin's mean magnitude over the whole history. When no holder or visualizer is set,
 * onDraw returns before postInvalidateOnAnimation, so redrawing stops until setVisualizer
 * invalidates again.
 */
package app.live.visualizer

import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import android.widget.FrameLayout
import coil.load
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * The art of an audio-only movie: the owner's photo spinning in a circle, with the spectrum of the
 * playing audio drawn as a ring around it while a visualizer is attached.
 */
class VisualizerView(context: Context) : FrameLayout(context) {
    val imageView = SpinningCircleImage(context)
    private val drawState = VisualizerDrawState()
    private var holder: VisualizerHolder? = null

    init {
        // FrameLayout skips onDraw by default; without this the ring is never drawn.
        setWillNotDraw(false)
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setImageUrl(url: String?) {
        imageView.load(url)
    }

    fun setVisualizer(visualizer: VisualizerHolder?) {
        holder = visualizer
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = holder ?: return
        val visualizer = current.visualizer ?: return
        if (visualizer.getFft(current.buffer) == android.media.audiofx.Visualizer.SUCCESS) {
            // Bytes 2k and 2k+1 are the real and imaginary parts of bin k.
            val bins = current.buffer.size / 2
            current.fftValues = DoubleArray(bins) { k ->
                hypot(current.buffer[2 * k].toDouble(), current.buffer[2 * k + 1].toDouble())
            }
            drawState.history.add(current.fftValues!!)
        }
        val history = drawState.history
        if (history.size > 0) {
            // For example, a 1024-byte buffer gives 512 bins, which are capped to 64 points spaced
            // 2π/64 radians apart.
            val count = min(64, history[0].size)
            drawState.magnitudes = DoubleArray(count) { k -> (0 until history.size).sumOf { history[it][k] } / history.size }
            drawState.phases = DoubleArray(count) { k -> 2 * Math.PI * k / count }
            val radius = min(width, height) / 4f
            drawState.points = Array(count) { k ->
                val r = radius + drawState.magnitudes!![k].toFloat()
                FloatPoint(width / 2f + r * cos(drawState.phases!![k]).toFloat(), height / 2f + r * sin(drawState.phases!![k]).toFloat())
            }
            for (k in drawState.points.indices) {
                val a = drawState.points[k]
                // The modulo joins the last point back to the first, closing the ring.
                val b = drawState.points[(k + 1) % count]
                canvas.drawLine(a.x, a.y, b.x, b.y, drawState.paint)
            }
        }
        postInvalidateOnAnimation()
    }
}
