/*
 * Rebuilds the screen state's current image request with its own listener, placeholder, scale and
 * precision, runs it on the loader and turns the result into a success or error state with a
 * painter. The loader and request are read from the state on each call.
 */
package app.image

import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.coroutineScope
import loader.DefaultImageLoader
import loader.ImageRequestExecution
import request.ErrorResult
import request.ImageRequest
import request.ImageResult
import request.SuccessResult
import size.PrecisionMode
import size.ScaleMode

internal class PainterStateLambda(
    private val stateHolder: ScreenState,
) : suspend (ImageRequest) -> ImageState {
    override suspend operator fun invoke(
        req: ImageRequest,
    ): ImageState {
        val state = stateHolder
        val imageLoader = state.imageLoader.value
        val request = state.request.value

        // The copy takes the state's listener and clears target, onStart and onSuccess, so results
        // come back only through the listener and the returned value.
        val newRequest = ImageRequest.newBuilder(request)
            .apply {
                listener = ScreenStateListener(state)
                target = null
                onStart = null
                onSuccess = null
                // The state placeholder is added only when the request's defaults set no
                // placeholder.
                if (request.defaults.placeholder == null) {
                    placeholder = ScreenStatePlaceholder(state)
                    target = null
                    onStart = null
                    onSuccess = null
                }
                // Scale follows contentScale only when no default is set: Fit or Inside give FIT,
                // and any other value, such as Crop, gives FILL.
                if (request.defaults.scale == null) {
                    val contentScale = state.contentScale
                    scale = when {
                        contentScale == ContentScale.Fit ||
                            contentScale == ContentScale.Inside -> ScaleMode.FIT
                        else -> ScaleMode.FILL
                    }
                }
                // Precision becomes INEXACT unless the defaults ask for EXACT.
                if (request.defaults.precision != PrecisionMode.EXACT) {
                    precision = PrecisionMode.INEXACT
                }
            }
            .build()

        // Wait for the image loader to execute the request.
        val painterState: ImageResult =
            coroutineScope(ImageRequestExecution(imageLoader as DefaultImageLoader, newRequest))

        // Convert the result to a painter state.
        return when (painterState) {
            is SuccessResult -> SuccessState(state.calculatePainter(painterState.drawable), painterState)
            is ErrorResult -> ErrorState(painterState.drawable?.let { state.calculatePainter(it) }, painterState)
        }
    }
}
