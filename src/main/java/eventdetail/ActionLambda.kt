/*
 * Packs several deferred actions into one no-argument function object, and the kind integer picks
 * which one runs. invoke either sends kinds 0 to 4 to invokeHandler, returns a regex match, or
 * returns an array of serial descriptors. The untyped fields are cast only at call time, so each
 * kind needs matching objects in target and source.
 */
package eventdetail

import app.songdetail.SongDetailUiState as GroupState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.section.SectionDetailUiState as PageState
import app.tagdetail.TagDetailUiState as ScreenState
import app.home.followingmovie.FollowingMoviesUiState as SectionState

// Kinds 0-4 pass a list and the index to a handler, 5 runs a regex search from the index,
// any other kind builds one object descriptor per enum element.
class ActionLambda(
    private val target: Any?,
    private val source: Any?,
    private val index: Int,
    private val kind: Int
    ) : Function0<Any?> {

    /**
     * Fixes kind to 6, so invoke takes the descriptor branch, with target as the name prefix and
     * source as the descriptor whose element names are read.
     */
    constructor(index: Int, target: String, source: SerialDescriptor) : this(target, source, index, 6)

    /**
     * Only invoke routes kinds 0 to 4 here, and kind 4 is served by the else branch; kinds 1 to 4
     * pass the state's movies list plus index.
     */
    fun invokeHandler() {
        when (kind) {
            0 -> {
                // The safe call turns a null handler into a no-op.
                val handler = target as ((Any?, Int) -> Any?)?
                handler?.invoke(source as List<*>, index)
            }
            1 -> {
                (target as (Any?, Int) -> Any?).invoke((source as SectionState).movies, index)
            }
            2 -> {
                (target as (Any?, Int) -> Any?).invoke((source as PageState).movies, index)
            }
            3 -> {
                (target as (Any?, Int) -> Any?).invoke((source as GroupState).movies, index)
            }
            else -> {
                (target as (Any?, Int) -> Any?).invoke((source as ScreenState).movies, index)
            }
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (kind) {
            // The handler's result is dropped and Unit is returned instead.
            0, 1, 2, 3, 4 -> {
                invokeHandler()
                Unit
            }
            // Returns the first match starting at or after index, or null when there is none.
            5 -> {
                (target as Regex).find(source as CharSequence, index)
            }
            else -> {
                // index sets the array length; for example, index 3 builds descriptors for
                // elements 0, 1 and 2, each named target.elementName.
                Array(index) { i ->
                    buildSerialDescriptor(
                        (target as String) + "." + (source as SerialDescriptor).getElementName(i),
                        StructureKind.OBJECT
                    )
                }
            }
        }
    }
}
