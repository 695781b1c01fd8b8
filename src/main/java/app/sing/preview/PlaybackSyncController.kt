package app.sing.preview

/** Keeps the probe's track playing silence while the probe is running. */
class PlaybackSyncController(private val probe: LatencyProbe) : Thread("LatencyProbe") {
    override fun run() {
        val track = probe.audioTrack ?: return
        val silence = ShortArray(LatencyProbe.BUFFER_SIZE / 2)
        track.play()
        while (probe.running && track.write(silence, 0, silence.size) >= 0) {
            // write blocks until the track has room, so this paces itself to the output.
        }
        track.pause()
    }
}
