/*
 * Dialog in which an audience member requests a match. It binds the activity-wide LiveViewModel
 * and its own RequestMatchViewModel into dialog_request_match, and it passes requestEvent results
 * to RequestMatchResultHandler. Before inflating, it seeds isRequesting from camera permission and
 * mute state. The binding exists only between onCreateView and onDestroyView.
 */
package jp.co.oblato.fenleno.live.audience.requestmatch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding4.RequestMatchBaseBinding
import app.dialog.HiltDialogFragment
import app.dialog.RequestMatchDialogRef
import app.dialog.RequestMatchResultHandler
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.LiveViewModel

class RequestMatchDialog : HiltDialogFragment() {

    private var binding: RequestMatchBaseBinding? = null

    /** ビューモデル類 */
    val liveViewModel by activityViewModels<LiveViewModel>()
    /**
     * Scoped to this dialog, unlike liveViewModel, which is shared with the host activity.
     */
    val requestMatchViewModel by viewModels<RequestMatchViewModel>()

    override fun getTheme(): Int = R.style.ThemeOverlay_Fenleno_Dialog_Transparent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // True when the camera is denied or the live is muted. For example, permission granted
        // with isMuted null gives false.
        requestMatchViewModel.isRequesting.value =
            granted == PackageManager.PERMISSION_DENIED || liveViewModel.isMuted.value == true
        binding = DataBindingUtil.inflate<RequestMatchBaseBinding>(inflater, R.layout.dialog_request_match, container, false).apply {
            // Lets the bound LiveData update the layout.
            lifecycleOwner = this@RequestMatchDialog
            setLiveViewModel(this@RequestMatchDialog.liveViewModel)
            setRequestViewModel(this@RequestMatchDialog.requestMatchViewModel)
            setSession(RequestMatchDialogRef(this@RequestMatchDialog))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view hierarchy is not kept alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes the observer when the view is destroyed.
        requestMatchViewModel.requestEvent.observe(viewLifecycleOwner, RequestMatchResultHandler(this, 2))
    }
}
