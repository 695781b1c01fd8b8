/*
 * Shows the LiveViewModel's pending movie as a Song, with a click handler built on this fragment,
 * and dismisses itself when nothing is pending.
 */
package app.live.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding4.SongBaseBinding as DialogRequestDuetBinding
import jp.co.oblato.fenleno.data.entity.response.Song
import match.ConfirmDialogRef as RequestDuetClickHandler
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.LiveViewModel

/**
 * Dialog showing the song of a duet request; closes itself when there is no song.
 */
class RequestDuetDialogFragment : HiltDuetDialogBase() {

    val liveViewModel: LiveViewModel by activityViewModels()


    var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val songRequestedBinding = DialogRequestDuetBinding.inflate(inflater, container, false)
        songRequestedBinding.lifecycleOwner = this
        songRequestedBinding.setSession(RequestDuetClickHandler(this))
        // The value is read once, when the view is created, so later changes to pendingMovie are
        // not shown here.
        val duetItem = liveViewModel.pendingMovie.value
        if (duetItem != null) {
            // The cast throws if the pending item is not a Song.
            songRequestedBinding.setSong(duetItem as Song)
        }
        else {
            dismiss()
        }

        return songRequestedBinding.root
    }

    override fun getTheme() = R.style.ThemeOverlay_Fenleno_Dialog_Transparent
}
