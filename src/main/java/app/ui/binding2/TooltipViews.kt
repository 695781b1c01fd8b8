package app.ui.binding2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A tip with no anchor view (added straight to a tooltip's content) sits in the centre. */
fun prepareTooltipView(view: View) {
    view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
}
