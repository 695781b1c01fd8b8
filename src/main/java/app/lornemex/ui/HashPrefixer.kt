/*
 * Function object that returns its input with a leading '#' added.
 */
package app.lornemex.ui

private object HashPrefixer : (String) -> String {
    override fun invoke(value: String): String = "#$value"
}
