/*
 * Holds the outcome of a permission request as lists of accepted, permanently denied and denied
 * permissions.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionResult(
    val accepted: List<String>,
    private val foreverDenied: List<String>,
    private val denied: List<String>
) : Parcelable {

    val hasForeverDenied: Boolean
        get() = foreverDenied.isNotEmpty()

    /**
     * The accepted list is not checked, so three empty lists also count as all granted.
     */
    fun isGrantedAll(): Boolean = foreverDenied.isEmpty() && denied.isEmpty()
}
