/*
 * Mirrors the preview's playback onto the view model's player and audio mixer, and index picks the
 * job. Index 0 takes a PlaybackState and rewinds, starts or pauses the player together with mixer
 * tracks 3 and 2. Any other index takes an Int position and steers the player's speed toward it. A
 * null player or mixer turns the matching steps into no-ops.
 */
package app.sing.preview

import androidx.media3.common.PlaybackParameters
import app.sing.PlaybackState
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * 再生状態と再生位置の変化をプレイヤーとミキサーに反映するクラス
 */
class LiveDataCallback(
    val viewModel: SingPreviewViewModel,
    val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                when (p1 as PlaybackState) {
                    PlaybackState.BEFORE_PLAYING -> {
                        viewModel.player?.playWhenReady = false
                        viewModel.player?.seekTo(1)
                        viewModel.audioMixer?.pausePlayback(3, false)
                        viewModel.audioMixer?.pausePlayback(2, false)
                        viewModel.audioMixer?.setPlaybackPosition(3, 0L)
                        // Track 3 restarts at 0 and track 2 at minus positionOffset, so the two
                        // tracks begin positionOffset apart.
                        viewModel.audioMixer?.setPlaybackPosition(2, -viewModel.positionOffset.toLong())
                        viewModel.playbackPosition.value = 0
                    }

                    PlaybackState.PLAYING -> {
                        viewModel.player?.playWhenReady = true
                        viewModel.audioMixer?.resumePlayback(3)
                        viewModel.audioMixer?.resumePlayback(2)
                    }

                    PlaybackState.PAUSE -> {
                        viewModel.player?.playWhenReady = false
                        viewModel.audioMixer?.pausePlayback(3, false)
                        viewModel.audioMixer?.pausePlayback(2, false)
                    }

                    else -> {
                        Unit
                    }
                }
            }

            else -> {
                val newPosition = p1 as Int
                viewModel.player?.let { exoPlayer ->
                    var audioHalPosition = 0
                    val latency = viewModel.ticker
                    // The output latency is added only when the ticker is supported and has both a
                    // method and an audio track; a call result that is not an Int leaves it at 0.
                    if (latency != null && latency.isSupported) {
                        val method = latency.latencyMethod
                        if (method != null) {
                            val track = latency.audioTrack
                            if (track != null) {
                                (method.invoke(track) as? Int)?.let { audioHalPosition = it }
                            }
                        }
                    }

                    val exactExoPosition = exoPlayer.currentPosition + audioHalPosition
                    // Example: the player at 1000 with 50 of latency gives 1050, so a new position
                    // of 1200 makes the offset 150.
                    val offset = newPosition - exactExoPosition

                    // ズレが 30ms を超えたら再生速度を 0.5〜1.5 倍の範囲で補正する
                    var speed = 1.0f
                    if (abs(offset) > 30) {
                        // An offset of 150 gives 1.15; 700 would give 1.7 and is held at 1.5,
                        // while -20 lies inside the 30 band and keeps 1.0.
                        val correctionSpeed = 1.0f + (offset / 1000f)
                        speed = correctionSpeed.coerceIn(0.5f, 1.5f)
                    }
                    // Parameters are set on every call, so the speed returns to 1.0 once the drift
                    // is back within the band.
                    exoPlayer.setPlaybackParameters(PlaybackParameters(speed))
                }
            }
        }
        return Unit
    }
}
