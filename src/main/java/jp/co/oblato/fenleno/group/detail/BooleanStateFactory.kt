/*
 * Supplies a new Compose MutableState holding false on every invoke, returned as Any.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.mutableStateOf

object BooleanStateFactory : () -> Any {

    override fun invoke(): Any {
        return mutableStateOf(false)
    }

}
