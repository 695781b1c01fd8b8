package profile.followuser.coroutine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding3.AccessSettingsBindingBase
import app.dialog.followmessage.DialogResultListener
import app.dialog.followmessage.PlainBottomSheetFragment
import jp.co.oblato.fenleno.R

/**
 * The bulk push settings dialog of my follow list. A tapped row is handed to the activity as
 * onPositiveClick(1) with the level under "bulk_notification_settings_value".
 */
class AccessSettingsHandler : PlainBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AccessSettingsBindingBase>(inflater, R.layout.dialog_bulk_notification_settings, container, false)
        binding.setAccessSettings(this)
        return binding.root
    }

    fun setAccessLevel(level: AccessLevel) {
        (activity as? DialogResultListener)?.onPositiveClick(REQUEST_CODE, bundleOf(VALUE_KEY to level))
        dismiss()
    }

    companion object {
        const val REQUEST_CODE = 1
        const val VALUE_KEY = "bulk_notification_settings_value"
    }
}
