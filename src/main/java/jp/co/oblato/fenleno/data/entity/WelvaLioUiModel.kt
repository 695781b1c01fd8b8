/*
 * Pairs an effect file path with an integer priority; both are read-only.
 */
package jp.co.oblato.fenleno.data.entity

data class WelvaLioUiModel(
    val effectFilePath: String,
    val priority: Int
)
