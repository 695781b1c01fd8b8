package app.tooltip

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The outline of the hole that shows an anchor through the dimmed screen. */
enum class TooltipShape { RECTANGLE, CIRCLE }

/**
 * A one-time guide over the screen: the screen dims, each anchor shows through a hole of its shape
 * with its tip beside it, and a tap anywhere closes the guide.
 */
class TooltipBuilder(private val context: Context) {
    val content = TooltipContent(context)

    /** Adds the tip [layoutId] beside [anchor]; [paddingDp] widens the hole around the anchor. */
    fun add(layoutId: Int, paddingDp: Int, anchor: View, shape: TooltipShape) {
        val tip = View.inflate(context, layoutId, null)
        content.views.add(tip)
        content.anchors[tip] = Triple(anchor, paddingDp * context.resources.displayMetrics.density, shape)
    }

    fun show() {
        var base = context
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val root = (base as? Activity)?.window?.decorView as? ViewGroup ?: return
        root.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/** The guide's overlay: [views] are its tips; those without an anchor sit in its centre. */
class TooltipContent(context: Context) : FrameLayout(context) {
    val views = mutableListOf<View>()
    internal val anchors = mutableMapOf<View, Triple<View, Float, TooltipShape>>()
    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (view in views) {
            if (view.parent == null) {
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }
    }

    /** The anchor's hole in this overlay's coordinates. */
    private fun holeOf(anchor: View, padding: Float): RectF {
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val own = IntArray(2).also { getLocationInWindow(it) }
        val left = (at[0] - own[0]).toFloat()
        val top = (at[1] - own[1]).toFloat()
        return RectF(left - padding, top - padding, left + anchor.width + padding, top + anchor.height + padding)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for ((tip, anchor) in anchors) {
            val hole = holeOf(anchor.first, anchor.second)
            // Below the hole, or above it when there is no room below; centred on it, kept on screen.
            val x = (hole.centerX() - tip.measuredWidth / 2f).coerceIn(0f, (width - tip.measuredWidth).coerceAtLeast(0).toFloat())
            val y = if (hole.bottom + tip.measuredHeight <= height) hole.bottom else hole.top - tip.measuredHeight
            tip.layout(x.toInt(), y.toInt(), x.toInt() + tip.measuredWidth, y.toInt() + tip.measuredHeight)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(Color.argb(0x99, 0, 0, 0))
        for ((anchor, padding, shape) in anchors.values) {
            val hole = holeOf(anchor, padding)
            when (shape) {
                TooltipShape.CIRCLE -> canvas.drawCircle(hole.centerX(), hole.centerY(), maxOf(hole.width(), hole.height()) / 2, clear)
                TooltipShape.RECTANGLE -> canvas.drawRect(hole, clear)
            }
        }
        super.dispatchDraw(canvas)
    }
}
