/*
 * Conversion state: a running progress value, or success with an output path at progress 100.
 */
package jp.co.oblato.fenleno.data.entity

sealed class ConvertStatus(val progress: Int) {
    data class Converting(private val convertProgress: Int) : ConvertStatus(convertProgress)
    data class Success(val path: String) : ConvertStatus(100)
}
