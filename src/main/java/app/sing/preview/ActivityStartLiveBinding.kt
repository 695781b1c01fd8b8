package app.sing.preview

import android.content.Context
import app.ui.AndroidExtensionsKt
import kotlin.jvm.internal.FunctionReference

/**
 * Throwable をトースト表示する関数参照
 */
class ActivityStartLiveBinding(
    receiver: Any?,
) : FunctionReference(1, receiver, AndroidExtensionsKt::class.java, "showToast", "showToast(Landroid/content/Context;Ljava/lang/Throwable;)V", 1),
    Function1<Throwable, Unit> {
    /**
     * The receiver must be a Context or the cast throws.
     */
    override fun invoke(p1: Throwable): Unit = AndroidExtensionsKt.showToast(receiver as Context, p1)
}
