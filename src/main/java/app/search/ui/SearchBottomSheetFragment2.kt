/*
 * Shows the search UI inside a full-screen dialog fragment whose content is a
 * SearchBottomSheetFragment. onCreateDialog builds an AppCompatDialog with the bottom-sheet window
 * animation and keeps the keyboard hidden at start. On Android R and later the window draws edge
 * to edge and pads its decor view by the status-bar inset; earlier versions resize for the
 * keyboard instead. onViewCreated then places the child fragment into R.id.content, and a touch on
 * R.id.space dismisses the dialog.
 */
package app.search.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.oblato.fenleno.R
import app.live.broadcaster.SwitchLambda

@AndroidEntryPoint
class SearchBottomSheetFragment2 : HiltDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme argument comes from the getTheme override at the end of the class, so the
        // dialog is built with the full-screen overlay style.
        val dialog = AppCompatDialog(requireContext(), theme)
        // Passing this as the LifecycleOwner removes the callback when the fragment is destroyed.
        dialog.onBackPressedDispatcher.addCallback(this) {
            // Back pops an artist's songs page first and closes the sheet only when none is left.
            SwitchLambda(this@SearchBottomSheetFragment2, 19).invoke(this)
        }
        // アニメーションのスタイルを変更する
        dialog.window?.attributes?.windowAnimations = R.style.Animation_MaterialComponents_BottomSheetDialog

        dialog.window?.also { window ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Below API 30, SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard
                // shows.
                @Suppress("DEPRECATION")
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                // Content now draws under the system bars, so the insets listener below must add
                // the status-bar padding itself.
                window.setDecorFitsSystemWindows(false)

                window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                    insets.getInsets(WindowInsets.Type.statusBars()).also { i ->
                        window.decorView.updatePadding(top = i.top)
                    }
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
                // Triggers the listener right away so the top padding is set on the first layout.
                window.decorView.requestApplyInsets()
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            // This runs on every view creation, so each time a fresh SearchBottomSheetFragment
            // replaces whatever sits in R.id.content, tagged with its class name.
            replace(R.id.content, SearchBottomSheetFragment(), SearchBottomSheetFragment::class.java.canonicalName)
        }.commit()
        view.findViewById<View>(R.id.space).setOnTouchListener { _, _ ->
            dismiss()
            // Returning true consumes the touch.
            true
        }
    }

    /** Closes the sheet. */
    fun closeSheet() = dismiss()

    override fun getTheme(): Int = R.style.ThemeOverlay_Fenleno_FullScreenDialog
}
