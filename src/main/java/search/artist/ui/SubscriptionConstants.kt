package search.artist.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.dialog2.ChangeAudioSettingsDialog
import app.songdetail.SongDetailFragment
import jp.co.oblato.fenleno.data.entity.response.Song

/** Constants and factories that several screens share: the subscription link, song detail, the audio-change prompt. */
object SubscriptionConstants {
    /** The deep link that opens the subscription screen. */
    const val SUBSCRIPTION_PATH = "fenleno://subscription"

    /** The song detail screen of [song] (read back from its "song" argument). */
    @JvmStatic
    fun newSongDetailFragment(song: Song): SongDetailFragment =
        SongDetailFragment().apply { arguments = bundleOf("song" to song) }

    @JvmStatic
    fun createSongDetailFragment(song: Song): SongDetailFragment = newSongDetailFragment(song)

    /** Asks before an audio setting changes; the answer goes back with [requestCode] and [args]. */
    @JvmStatic
    fun show(manager: FragmentManager, requestCode: Int, args: Bundle) {
        ChangeAudioSettingsDialog().apply {
            // The prompt hands the "bundle" argument back with its answer.
            arguments = bundleOf("request_code" to requestCode, "bundle" to args)
        }.show(manager, ChangeAudioSettingsDialog::class.java.canonicalName)
    }
}
