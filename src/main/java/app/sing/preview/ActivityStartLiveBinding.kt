/*
 * Casts the receiver to Context and shows each passed Throwable as an error toast.
 */
package app.sing.preview

import android.content.Context
import app.ui.showErrorToast

/**
 * Throwable をトースト表示する関数参照
 */
class ActivityStartLiveBinding(
    private val receiver: Any?,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = (receiver as Context).showErrorToast(p1)
}
