/*
 * Adapts one untyped callback to several input types, casting the argument by mode and often
 * converting it before forwarding. Modes 0 and 2 forward the negated Boolean. Mode 6 maps true to
 * FOLLOWS and false to ALL. Mode 1 forwards a member's userId and mode 7 forwards whether focus is
 * held. Modes 3, 4 and 5 pass the value through unchanged.
 */
package app.group.screens

import androidx.compose.ui.focus.FocusState
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.group.detail.MemberItem

class CallbackAdapter(
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> invoke(p1 as Boolean)
            1 -> callback((p1 as MemberItem).userId)
            2 -> invoke(p1 as Boolean)
            3 -> dispatchPublishType(p1 as AllowLiveMatchType)
            4 -> dispatchPublishType(p1 as AllowLiveMatchType)
            5 -> callback(p1 as LiveCategory)
            6 -> invoke(p1 as Boolean)
            7 -> callback((p1 as FocusState).isFocused)
            else -> {
                // Every other mode returns the mapped Throwable or null instead of Unit. A result
                // whose message equals the original's toString() is also kept. A callback that
                // throws, or that returns a non-Throwable, yields null.
                val exception = p1 as Throwable
                // The mapped exception is used only if it keeps the original message.
                return try {
                    val result = callback(exception) as Throwable
                    if (exception.message != result.message && result.message != exception.toString()) {
                        null
                    } else {
                        result
                    }
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return Unit
    }

    fun invoke(z: Boolean) {
        when (mode) {
            0, 2 -> callback(!z)
            else -> callback(if (z) PublishType.FOLLOWS else PublishType.ALL)
        }
    }

    fun dispatchPublishType(type: AllowLiveMatchType) {
        callback(type)
    }
}
