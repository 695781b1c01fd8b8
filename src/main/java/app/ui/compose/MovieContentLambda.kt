/*
 * Packs one of two cell composables into a (Composer, Int) -> Unit so it can be passed where a
 * composable lambda is expected. Each public constructor fixes kind, storing its first argument in
 * the untyped movie field and its callback in content. When invoke runs, it switches on kind,
 * casts those two back and forwards selected, modifier and the stored masks with bit 0 set.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.response.Movie

/**
 * Dispatcher for multiple @Composable () -> Unit lambdas.
 */
class MovieContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val changedFlags: Int,
    private val flags: Int,
    private val movie: Any?,
    private val content: Function<*>,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Kind 0: movie holds the title String and content the one-argument callback, both read back
     * by the CheckboxItem branch.
     */
    constructor(
        title: String,
        selected: Boolean,
        onClick: kotlin.jvm.functions.Function1<*, *>,
        modifier: Modifier,
        changedFlags: Int,
        flags: Int,
    ) : this(0, modifier, selected, changedFlags, flags, title, onClick)

    /**
     * Kind 1: movie holds a Movie and content a no-argument callback.
     */
    constructor(
        movie: Movie,
        onClick: () -> Unit,
        modifier: Modifier,
        selected: Boolean,
        changedFlags: Int,
        flags: Int,
    ) : this(1, modifier, selected, changedFlags, flags, movie, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                CheckboxItem(
                    movie as String,
                    selected,
                    content as kotlin.jvm.functions.Function1<*, *>,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    flags,
                )
            }
            else -> {
                // The primary constructor is private and only the two constructors above call it,
                // so this branch is reached only with kind 1.
                MovieGridCell(
                    movie as Movie,
                    content as () -> Unit,
                    modifier,
                    selected,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    flags,
                )
            }
        }
    }
}
