/*
 * Drives the edit screen and keeps its binding in a nullable field that exists only between
 * onCreateView and onDestroyView. onViewCreated wires the range view and player progress to
 * callbacks. It fills a horizontal list with every FilterPreset value, and whichever preset is
 * picked is written to viewModel.videoDuration. The progress indicator is driven by four
 * observers: startTime shows a percentage, exportedFile fills the bar, and exportResult or any
 * non-busy selectedFilter hides the bar and zeroes it. Playback starts only after all observers
 * are registered.
 */
package jp.co.oblato.fenleno.jalvevel.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jalvevel.databinding.EditMovieBaseBinding
import app.movie.edit.BaseEditMovieFragment
import app.movie.edit.FilterPreset
import app.export.ConvertingState
import app.export.DownloadingState
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel
import app.export.JalveVelCallback
import app.movie.edit.EditMovieCallbacks
import app.movie.edit.EditMovieStateObserver
import com.google.android.material.progressindicator.LinearProgressIndicator
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity

/** The export progress bar of the edit screen's layout. */
val EditMovieBaseBinding.progressIndicator: LinearProgressIndicator
    get() = root.findViewById(jp.co.oblato.fenleno.R.id.progress_indicator)

class EditMovieFragment : BaseEditMovieFragment() {
    val viewModel by activityViewModels<JalveVelViewModel>()
    // Every use goes through safe calls, so an observer or callback that runs after the view is
    // destroyed does nothing.
    @JvmField var binding: EditMovieBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, jp.co.oblato.fenleno.R.layout.fragment_edit_movie, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.fragment = this
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        // The player is detached before the binding is dropped, so the control view keeps no
        // reference to it.
        binding?.playerControlView?.player = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rangeView?.listener = EditMovieCallbacks(this)
        binding?.playerControlView?.setProgressUpdateListener { position, _ ->
            JalveVelCallback(5, requireActivity() as JalveVelActivity)(position.toInt())
        }

        val controller = FilterListController { filterPreset ->
            if (viewModel.videoDuration.value != filterPreset) {
                viewModel.videoDuration.value = filterPreset
            }
        }
        val list = FilterPreset.values().toList()
        // selectedIndex is set before setData, so the first build of the list already marks the
        // stored preset.
        viewModel.videoDuration.value?.let { controller.selectedIndex = list.indexOf(it) }
        controller.setData(list)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.setController(controller)

        viewModel.startTime.observe(viewLifecycleOwner) { percent ->
            binding?.progressIndicator?.apply {
                isVisible = true
                // Converts the percentage to indicator units, e.g. 25 with max 100 gives 25.
                setProgress((percent as Int) * max / 100, true)
            }
        }
        viewModel.exportResult.observe(viewLifecycleOwner) {
            // A result ends the export, so the bar is hidden and reset for the next run.
            binding?.progressIndicator?.apply {
                isVisible = false
                hide()
                progress = 0
            }
        }
        viewModel.exportedFile.observe(viewLifecycleOwner) {
            binding?.progressIndicator?.apply {
                // A finished file shows the bar full whatever percentage came before.
                progress = max
                show()
            }
        }
        // While converting or downloading the bar is left as it is; any other state hides it and
        // sets it back to 0.
        viewModel.selectedFilter.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConvertingState, is DownloadingState -> {}
                else -> {
                    binding?.progressIndicator?.apply {
                        isVisible = false
                        hide()
                        progress = 0
                    }
                }
            }
        }
        // The loaded movie's frames, its length (the range, then the edit controls show) and its player.
        viewModel.exportProgress.observe(viewLifecycleOwner, EditMovieStateObserver(this, 1))
        viewModel.exportResult.observe(viewLifecycleOwner, EditMovieStateObserver(this, 2))
        viewModel.exportedFile.observe(viewLifecycleOwner, EditMovieStateObserver(this, 3))
        // Set last, so playback starts only once every observer above is attached.
        viewModel.isPlaying.value = true
    }

}
