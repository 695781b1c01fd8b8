package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.hideKeyboard

/**
 * Touch listener of a screen's lists: a touch hides the keyboard of the fragment's activity and
 * is not consumed, so the list still scrolls. [kind] tells the callers apart.
 */
class SpaceTouchListener(private val fragment: Fragment, private val kind: Int = 0) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment.activity?.hideKeyboard()
        return false
    }
}
