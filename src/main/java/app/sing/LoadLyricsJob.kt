/*
 * Loads a song for singing: the extended song and a photo URL are fetched concurrently, the song
 * is wrapped in LyricsSong and its events are parsed before the photo URL is awaited and
 * published, and guide downloads are then started and collected into the view model. LoadLyricsJob
 * adapts this to a launchable suspend block.
 */
package app.sing

import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadLyricsJob(viewModel: SingViewModel) = coroutineScope {
    val songDeferred = async { SingExtendedSongLoader(viewModel)() }
    val photoUrlDeferred = async { SingPhotoUrlLoader(viewModel)() }
    val song = songDeferred.await()
    viewModel.lyricsSong.value = LyricsSong(song)
    viewModel.lyricsSong.value?.parseEvents()

    viewModel.photoUrl.value = photoUrlDeferred.await()
    val timeNow = System.currentTimeMillis()
    val fileName = "${timeNow}_bgm.m4a"
    val songDir = "temp_sing/guide"
    val songLyrics = viewModel.songRepository.downloadGuides(
        song = song,
        fileNameTsx = "${timeNow}_guide.m4a",
        fileNameOfs = fileName
    )

    // collect suspends until the download flow completes, so loadLyricsJob returns only after
    // every guide emission has been handled.
    songLyrics.collect(SingStateCollector(viewModel))
}

/** The block SingViewModel.loadSong launches (completion unused): runs loadLyricsJob. */
class LoadLyricsJob(private val viewModel: SingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadLyricsJob(viewModel)
    }
}
