package app.editgroup2

/**
 * No-op callback with no arguments; invoking it has no effect.
 */
object NoArgUnitLambda : kotlin.jvm.functions.Function0<Unit> { override fun invoke() {} }
