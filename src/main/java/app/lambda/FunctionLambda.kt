/*
 * Base for lambdas that are also continuations: it exposes the arity it is given and prints
 * through Kotlin's lambda renderer only when it has no completion, otherwise as the parent
 * continuation does.
 */
package app.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class FunctionLambda(
        public override val arity: Int,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
            if (completion == null)
                Reflection.renderLambdaToString(this)
            else
                super.toString()
}
