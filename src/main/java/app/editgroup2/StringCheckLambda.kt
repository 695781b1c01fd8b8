package app.editgroup2

// No-op handler for entered text.
object StringCheckLambda : kotlin.jvm.functions.Function1<String, Unit> { override fun invoke(text: String) {} }
