/*
 * A FlowCollector whose four untyped slots mean different things depending on kind. Kind 0 passes
 * a back-stack entry to one of two State-held callbacks, chosen by the Boolean emitted. Kind 1
 * forwards a value only when its selected key differs from the last key stored in a shared
 * ObjectRef. Other kinds hand each value, with a context and its thread elements, to
 * CardComposables.withContextUndispatched. The secondary constructor builds that last form.
 */
package app.events

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.collect.FlowCollectorWrapper
import app.compose.CardComposables
import app.context.CompositeEncoderImpl
import app.dispatch.EmptyMarker
import app.flow.FlowTransformState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SheetStateCollector(
    private val transform: Any?,
    private val internalState: Any?,
    private val kind: Int,
    private val collector: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A true value runs the internalState callback and false runs the collector
                // callback, each with the same entry.
                if (value as Boolean) {
                    (internalState as State<(NavBackStackEntry) -> Unit>).value.let { block -> block(transform as NavBackStackEntry) }
                } else {
                    (collector as State<(NavBackStackEntry) -> Unit>).value.let { block -> block(transform as NavBackStackEntry) }
                }
            }

            1 -> {
                val flowTransformState = transform as FlowTransformState
                val transformedValue = flowTransformState.keySelector(value)
                val objectRef = internalState as Ref.ObjectRef<Any?>
                val previous = objectRef.element
                // A stored EmptyMarker.NULL means no key is held yet, so that value passes. The
                // reference is compared by identity.
                if (previous === EmptyMarker.NULL || !(flowTransformState.areEquivalent(
                        previous,
                        transformedValue
                    ) as Boolean)
                ) {
                    // The new key is stored before the downstream emit, so the next value is
                    // compared against it.
                    objectRef.element = transformedValue
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                CardComposables.withContextUndispatched(
                    transform as CoroutineContext,
                    value,
                    internalState,
                    collector as suspend (Any?) -> Unit
                )
            }
        }
    }

    /**
     * Takes the context as transform, the context's thread elements as internalState and the
     * wrapped downstream as collector, with kind 2.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        CompositeEncoderImpl.threadContextElements(context),
        2,
        FlowCollectorWrapper(downstream)
    )
}
