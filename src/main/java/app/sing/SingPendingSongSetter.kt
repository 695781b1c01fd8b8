/*
 * Stores a chosen song locally, then hands it to SingPendingSongEmitter through pendingSong.
 */
package app.sing

import app.event.CachedMovie
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SingPendingSongSetter(private val viewModel: SingViewModel, private val song: CachedMovie) : suspend (CoroutineScope) -> Unit {
    /** The form SingViewModel launches (completion unused). */
    constructor(viewModel: SingViewModel, song: CachedMovie, completion: Continuation<*>?) : this(viewModel, song)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Inserting first means the emitter never sees a song before it is saved locally.
        viewModel.movieRepository.insertLocalMovie(song)
        viewModel.pendingSong = song
    }
}
