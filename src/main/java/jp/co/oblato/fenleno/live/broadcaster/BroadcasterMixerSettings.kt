package jp.co.oblato.fenleno.live.broadcaster

// The broadcaster screen hands the audio settings to the mixer through these. Mixer ids: playback
// 4 is the song without its guide, 3 the guide vocal, 113 the BGM (see the view model's
// constructor). Values arrive from untyped LiveData, so each one is read as a number.

fun BroadcasterViewModel.setPlayerPlaybackPitch(pitch: Any?) {
    val cent = (pitch as Number).toInt()
    audioMixer.setPlaybackPitch(4, cent)
    audioMixer.setPlaybackPitch(3, cent)
}

fun BroadcasterViewModel.setPlayerPlaybackSpeed(speed: Any?) {
    tempo = (speed as Number).toFloat()
    audioMixer.setPlaybackSpeed(4, tempo * syncSpeed)
    audioMixer.setPlaybackSpeed(3, tempo * syncSpeed)
}

fun BroadcasterViewModel.setPlaybackVolume(volume: Any?) {
    playbackVolume = (volume as Number).toFloat()
    audioMixer.setVolume(4, playbackVolume)
}

fun BroadcasterViewModel.setBgmVolume(volume: Any?) = audioMixer.setVolume(113, (volume as Number).toFloat())

fun BroadcasterViewModel.setGuideVocalVolume(volume: Any?) {
    guideVolume = (volume as Number).toFloat()
    audioMixer.setVolume(3, if (guideEnabled) guideVolume else 0f)
}
