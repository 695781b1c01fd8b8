/*
 * One callback type that serves several start-live events. It casts its argument according to
 * caseIndex and hands it to a permission, load-state, beauty or filter handler. Each private
 * handler checks caseIndex again to choose its behaviour. The shared state is activity.renderer.
 * Only a full grant in case 0 creates it, and the other cases act on it only when it already
 * exists.
 */
package app.startlive

import android.opengl.GLSurfaceView
import android.view.View
import app.pelnovia.BeautyRenderer
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import app.ui.openAppSettings
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity

/**
 * caseIndex selects the expected argument type. Cases 0, negative values and values above 4 take a
 * PermissionResult. Cases 1 and 2 take a LoadState, 3 a BeautyLevel and 4 a MakeupFilter. Any
 * other argument type throws ClassCastException.
 */
internal class StartLiveCallback(
    private val activity: StartLiveActivity,
    private val caseIndex: Int,
) : (kotlin.Any?) -> kotlin.Unit {

    override fun invoke(p1: kotlin.Any?) {
        when (caseIndex) {
            0 -> {
                // --- Permission Result Callback ---
                onPermissionResult(p1 as PermissionResult)
            }

            1 -> {
                // --- onLoadStateChanged Callback ---
                onLoadStateChanged(p1 as LoadState)
            }

            2 -> {
                // --- onLoadStateChanged Callback ---
                onLoadStateChanged(p1 as LoadState)
            }

            3 -> {
                // --- onSetBeautyEffect Callback ---
                val beautyEffect = p1 as BeautyLevel?
                activity.renderer?.applyBeautyEffect(beautyEffect!!)
            }

            4 -> {
                // --- onSetFilterEffect Callback ---
                val filterEffect = p1 as MakeupFilter?
                activity.renderer?.applyFilterEffect(filterEffect!!)
                // Keep the selected filter on the view model
                val viewModel = activity.startLiveViewModel
                // A null filter gets this far only when renderer is null. The view model then
                // keeps its previous filter.
                if (filterEffect != null) {
                    viewModel.selectedFilterEffect = filterEffect
                }
            }

            else -> {
                // --- Permission Result Callback ---
                onPermissionResult(p1 as PermissionResult)
            }

        }
    }

    private fun onPermissionResult(result: PermissionResult) {
        when (caseIndex) {
            0 -> {
                if (result.isGrantedAll()) {
                    activity.binding.cameraPreview.visibility = View.VISIBLE

                    // The renderer is created once, and later grants reuse it.
                    if (activity.renderer == null) {
                        // GLSurfaceView requires the client version to be set before setRenderer,
                        // so this order must stay.
                        activity.binding.cameraPreview.setEGLContextClientVersion(2)
                        activity.binding.cameraPreview.preserveEGLContextOnPause = true
                        // The renderer is given a LoadStateObserver built with index 0.
                        val renderer = BeautyRenderer(
                            activity,
                            activity.binding.cameraPreview,
                            LoadStateObserver(activity, 0),
                        )
                        activity.renderer = renderer
                        activity.binding.cameraPreview.setRenderer(renderer)
                        // The render mode can only be set after setRenderer. WHEN_DIRTY draws a
                        // frame only when one is requested.
                        activity.binding.cameraPreview.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                    }
                    // This runs on every full grant, for both a new renderer and an existing one.
                    activity.renderer?.resume()
                } else {
                    // In case 0 a denial only shows a toast, and the preview's visibility is left
                    // unchanged.
                    showToastRes(
                        R.string.error_permissions_denied,
                        activity,
                    )
                }
            }

            else -> {
                // This branch handles caseIndex values that are negative or above 4. A full grant
                // enables comments.
                if (result.isGrantedAll()) {
                    activity.startLiveViewModel.setCommentsAllowed(true)
                } else {
                    showToastRes(
                        R.string.error_permissions_denied,
                        activity,
                    )
                    // When some permission is forever denied, the app settings screen is opened
                    // after the toast.
                    if (result.hasForeverDenied) {
                        activity.openAppSettings()
                    }
                }
            }

        }
    }

    private fun onLoadStateChanged(state: LoadState) {
        when (caseIndex) {
            1 -> {
                // Any state other than SUCCESS is ignored.
                if (state == LoadState.SUCCESS) {
                    activity.renderer?.initialize()
                }
            }

            else -> {
                if (state == LoadState.SUCCESS) {
                    // This is a non-null cast, so a null selected filter throws here, but only
                    // when a renderer exists.
                    activity.renderer?.applyFilterEffect(activity.visualEffectsViewModel.selectedFilterEffect.value as MakeupFilter)
                    // Keep the selected filter on the view model
                    val viewModel = activity.startLiveViewModel
                    // The value is read again with a nullable cast, so the view model is updated
                    // only with a non-null filter.
                    val filterEffect = activity.visualEffectsViewModel.selectedFilterEffect.value as MakeupFilter?
                    if (filterEffect != null) {
                        viewModel.selectedFilterEffect = filterEffect
                    }
                }
            }

        }
    }

}
