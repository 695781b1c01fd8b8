/*
 * Shows a text block that starts collapsed to a fixed height with a fading bottom edge and a tap
 * target, and expands to full height when tapped. setText resets to collapsed and attaches this
 * view as its own layout-change listener. After the next layout pass, onLayoutChange measures the
 * text. It either applies the collapsed look, or drops the fade and the tap target for good when
 * the text is short. The expanded flag is the state shared by the click handler, setText and
 * applyExpandedState.
 */
package jp.co.oblato.fenleno.profile

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import app.databinding3.FadingEdgeItemBinding
import jp.co.oblato.fenleno.R
import app.ui.dpToPx

@StabilityInferred(parameters = 0)
class ExpandableTextLayout
constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0),
    View.OnLayoutChangeListener {
    var expanded = false
    private val binding =
        DataBindingUtil.inflate<FadingEdgeItemBinding>(
            LayoutInflater.from(context),
            R.layout.expandable_text_layout,
            this,
            true,
        )

    // Used both as the fixed height of the fading layout when collapsed and as the threshold the
    // measured text height is compared against.
    private val collapsedHeight = 64.dpToPx(context)
    private val collapsedBottomMargin = 20.dpToPx(context)

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorSurface, typedValue, true)

        binding.titleText.background =
            ColorDrawable(typedValue.data).apply {
                // ColorDrawable alpha runs 0–255, so 224 leaves the surface colour behind the
                // title mostly opaque.
                alpha = 224
            }
        binding.container.setOnClickListener {
            expanded = !expanded
            applyExpandedState()
        }
    }

    // Text that fits within the collapsed height is shown in full without the fade and the expand control
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val textHeight = binding.subtitleText.measuredHeight
        if (textHeight > collapsedHeight) {
            if (!expanded) {
                // Removed first so the relayout that applyExpandedState requests does not run this
                // check again; if already expanded, the listener stays attached.
                removeOnLayoutChangeListener(this)
                applyExpandedState()
            }
        } else {
            // Short text gets the same look as the expanded state, but with the listener gone it
            // stays this way until the next setText.
            removeOnLayoutChangeListener(this)
            binding.subtitleText.layoutParams?.apply {
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            binding.fadingEdgeLayout.layoutParams?.apply {
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            binding.fadingEdgeLayout.isVerticalFadingEdgeEnabled = false
            (binding.fadingEdgeLayout.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
            binding.container.visibility = View.GONE

            binding.subtitleText.requestLayout()
        }
    }

    fun setText(text: String) {
        expanded = false
        // Attached before the text changes so the layout pass caused by the new text reaches
        // onLayoutChange.
        addOnLayoutChangeListener(this)
        binding.subtitleText.text = text
    }

    private fun applyExpandedState() {
        if (expanded) {
            binding.fadingEdgeLayout.layoutParams?.apply {
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            binding.fadingEdgeLayout.isVerticalFadingEdgeEnabled = false
            (binding.fadingEdgeLayout.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
            // With the container gone its click listener can no longer fire, so an expanded view
            // stays expanded until setText runs again.
            binding.container.visibility = View.GONE
        } else {
            binding.fadingEdgeLayout.layoutParams?.apply {
                height = collapsedHeight
            }
            binding.fadingEdgeLayout.isVerticalFadingEdgeEnabled = true
            (binding.fadingEdgeLayout.layoutParams as FrameLayout.LayoutParams).bottomMargin = collapsedBottomMargin
            binding.container.visibility = View.VISIBLE
        }
        binding.subtitleText.requestLayout()
    }
}
