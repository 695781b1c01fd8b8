package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.hideKeyboard

/**
 * Touch listener of a screen's empty space: on a full-screen dialog (kinds 1 and 11) a tap on the
 * space closes the dialog; elsewhere a touch hides the keyboard of the fragment's activity and is
 * not consumed, so the list under it still scrolls.
 */
class SpaceTouchListener(private val fragment: Fragment, private val kind: Int = 0) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if ((kind == 1 || kind == 11) && fragment is DialogFragment) {
            if (event.action == MotionEvent.ACTION_UP) fragment.dismissAllowingStateLoss()
            return true
        }
        fragment.activity?.hideKeyboard()
        return false
    }
}
