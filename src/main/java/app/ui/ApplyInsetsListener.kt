package app.ui

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Pads a fragment's root view by the system bars and the keyboard, so the player's controls and
 * comment field stay clear of them in an edge-to-edge window.
 */
class ApplyInsetsListener(private val fragment: Fragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (fragment.view !== view) return insets
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        val bars = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
