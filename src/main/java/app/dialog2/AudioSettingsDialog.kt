/*
 * Shows a full-screen dialog whose data-bound layout edits the activity-scoped
 * AudioSettingsViewModel, with this dialog also bound as the layout's presenter. onCreateView
 * needs the ARG_KEY_MODE argument, and onViewCreated may then show a tooltip. On dismissal, a save
 * job for the current screen type is launched in the view model's scope and resetEvent is fired.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding5.AudioSettingsBinding
import movie.ui.ErrorHandler
import app.venue.VenueType
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import kotlinx.coroutines.launch
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipShape
import touch.SpaceTouchListener

class AudioSettingsDialog : DialogFragment() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Scoped to the host activity, so its values outlive this dialog and are shared with the
     * activity's other fragments.
     */
    val viewModel: AudioSettingsViewModel by activityViewModels()
    private var binding: AudioSettingsBinding? = null

    fun setEffect(effect: VenueType) {
        viewModel.selectedDevice.value = effect
    }

    /**
     * Maps a position from 0 to 10 onto a speed factor; for example, 3 gives 0.95f, while 5 and
     * any other value give 1.0f.
     */
    fun setPlaybackSpeed(position: Int) {
        viewModel.saveEvent.value = when (position) {
            0 -> 0.5f
            1 -> 0.8f
            2 -> 0.9f
            3 -> 0.95f
            4 -> 0.98f
            6 -> 1.02f
            7 -> 1.05f
            8 -> 1.1f
            9 -> 1.2f
            10 -> 1.5f
            else -> 1.0f // case 5
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.attributes?.windowAnimations =
            R.style.Animation_MaterialComponents_BottomSheetDialog

        // Throws when arguments are absent or when ARG_KEY_MODE holds no ScreenType.
        viewModel.screenType = requireArguments().getSerializable("ARG_KEY_MODE") as ScreenType
        binding =
            DataBindingUtil.inflate<AudioSettingsBinding>(inflater, R.layout.dialog_audio_settings, container, false)
                .apply {
                    // Lets LiveData-backed bindings refresh while this dialog's view is alive.
                    lifecycleOwner = this@AudioSettingsDialog
                    setViewModel(this@AudioSettingsDialog.viewModel)
                    setPresenter(this@AudioSettingsDialog)
                }
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the binding so no views are held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        val model = viewModel
        model.screenType?.let { mode ->
            model.viewModelScope.launch(ErrorHandler(21)) {
                PersistSettingChangeJob(mode, model)()
            }
        }
        viewModel.resetEvent.value = Unit
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.contentView?.setOnTouchListener(SpaceTouchListener(this, 11))
        // Missing arguments count as false.
        if (arguments?.getBoolean("ARG_KEY_SHOW_TOOLTIP") ?: false) {
            binding?.decreaseSelectedSourceButton?.let {
                TooltipBuilder(requireActivity()).apply {
                    add(R.layout.tooltip_video_offset, 0, it, TooltipShape.RECTANGLE)
                }.show()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Fenleno_FullScreenDialog_Dark_NoDim
    }
}
