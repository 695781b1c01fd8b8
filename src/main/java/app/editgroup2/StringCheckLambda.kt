package app.editgroup2

// No-op handler for entered text.
object StringCheckLambda : (String) -> Unit { override fun invoke(text: String) {} }
