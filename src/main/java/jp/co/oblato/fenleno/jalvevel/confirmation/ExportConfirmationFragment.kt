/*
 * Confirms an export and hands it on to the rest of the flow through the activity-scoped
 * JalveVelViewModel. The fragment gives itself and the view model to the layout binding.
 * startExport refuses while the view model's selectedFilter is downloading or converting.
 * Otherwise it asks for write-storage permission below Android Q and then calls setFormat, which
 * stores the platform and fires navigationEvent. The exportProgress observer also fires
 * navigationEvent once a Float progress reaches 1.
 */
package jp.co.oblato.fenleno.jalvevel.confirmation

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jalvevel.databinding.ExportConfirmationBinding
import app.export.ConvertingState
import app.export.DownloadingState
import app.hilt.BaseHiltFragment
import app.hilt.SharePlatform
import jp.co.oblato.fenleno.R
import app.live.broadcaster.SwitchLambda
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel
import app.ui.requestFragmentPermissions
import app.ui.showToastRes

class ExportConfirmationFragment : BaseHiltFragment() {
    /**
     * Scoped to the activity, so this is the same instance the other screens of the activity read
     * and write.
     */
    val viewModel: JalveVelViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ExportConfirmationBinding>(inflater, R.layout.fragment_export_confirmation, container, false)
            .apply {
                // Binding to the view lifecycle stops LiveData updates to the layout once the view
                // is destroyed.
                lifecycleOwner = viewLifecycleOwner
                exportFragment = this@ExportConfirmationFragment
                viewModel = this@ExportConfirmationFragment.viewModel
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.exportProgress.observe(viewLifecycleOwner) { progress ->
            // The movie's detail gives the share text that goes with the exported movie.
            if (progress is MovieDetail) SwitchLambda(this, 8).invoke(progress)
            // Only a Float of 1 or more triggers navigation, e.g. 0.5 does nothing and 1.0 emits.
            if (progress is Float && progress >= 1f) {
                viewModel.navigationEvent.value = Unit
            }
        }
    }

    fun setFormat(platform: SharePlatform) {
        // Every call overwrites the flag, so it is true for TIK_TOK and false for any other
        // platform.
        viewModel.filterState.watermarkDisabled = platform == SharePlatform.TIK_TOK
        viewModel.eventListener = platform
        // The platform is stored before the event fires, so observers of navigationEvent already
        // see it.
        viewModel.navigationEvent.value = Unit
    }

    fun startExport(platform: SharePlatform) {
        when(viewModel.selectedFilter.value) {
            is DownloadingState, is ConvertingState -> {
                activity?.apply {
                    // ダウンロード処理中は 新しく動画の変換ができない
                    showToastRes(R.string.error_download_movie_currently_busy, this)
                }
            }
            else -> {
                // setFormat is passed as the callback of the permission request, so below Q it
                // runs through that request rather than directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestFragmentPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        setFormat(platform)
                    }
                } else {
                    setFormat(platform)
                }
            }
        }
    }
}
