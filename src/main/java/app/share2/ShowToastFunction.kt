package app.share2

import android.content.Context
import app.ui.AndroidExtensionsKt
import app.ui.showToast
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * The receiver must be a Context, or the cast in invoke throws.
 */
class ShowToastFunction(receiver: Any?) :
    FunctionReference(
        1, receiver, AndroidExtensionsKt::class.java, "showToast",
        "showToast(Landroid/content/Context;Ljava/lang/Throwable;)V", 1
    ), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        showToast(receiver as Context, p1)
    }

}
