package app.dispatch

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaController
import app.ui.showKeyboard
import dalnobex.LiveRole
import app.gl.GlRenderer as ImageFilter
import java.util.ArrayList
import java.util.concurrent.Future
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameForSnsFlowFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.event.LiveEventContent
import glrender.VideoPlayerFragment as FilterRenderer

class TaskRunner(val taskId: Int, val arg1: Any?, val arg2: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            20 -> {
                val focusView = arg1 as EditText?
                val registerAccountFragment = arg2 as RegisterAccountFragment
                // The keyboard is shown only if focus was granted and the fragment is still
                // attached. The !! requires a non-null EditText. Cases 21 to 25 follow the same
                // rule.
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = registerAccountFragment.activity
                    if (activity != null) {
                        showKeyboard(activity, focusView)
                    }
                }
            }
            21 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as RegisterUsernameForSnsFlowFragment
                if (focusView!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, focusView)
                    }
                }
            }
            22 -> {
                val fragment = arg1 as EditText?
                val activity = arg2 as RegisterUsernameFragment
                if (fragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, fragment)
                    }
                }
            }
            23 -> {
                val activateEmailFragment = arg1 as EditText?
                val activity = arg2 as ActivateEmailFragment
                if (activateEmailFragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, activateEmailFragment)
                    }
                }
            }

            24 -> {
                val focusView = arg1 as EditText?
                val fragment = arg2 as ValidateEmailFragment
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        showKeyboard(activity, focusView)
                    }
                }
            }

            25 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as ValidateSmsFragment
                if (focusView!!.requestFocus()) {
                    val activity2: FragmentActivity? = activity.activity
                    if (activity2 != null) {
                        showKeyboard(activity2, focusView)
                    }
                }
            }
            28 -> {
                val viewModel = arg1 as LiveViewModel
                val liveEvent = arg2 as LiveEventContent
                val data = viewModel.participants
                // A new list is created when there is none yet. The list is assigned back after
                // the add so that anything reading data sees the update.
                val value = data.value as ArrayList<LiveEventContent>? ?: ArrayList()
                value.add(liveEvent)
                data.value = value
            }
            else -> {
                val renderer = arg1 as FilterRenderer
                val filter = arg2 as ImageFilter
                // The previous filter is destroyed before it is replaced. filterChanged tells the
                // renderer that the new filter must be set up on the next frame.
                renderer.currentFilter?.release()
                renderer.currentFilter = filter
                renderer.filterChanged = true
                renderer.surfaceView.requestRender()
            }
        }
    }
}
