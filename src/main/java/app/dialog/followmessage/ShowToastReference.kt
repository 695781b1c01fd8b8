package app.dialog.followmessage

import androidx.fragment.app.Fragment
import app.ui.AndroidExtensionsKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

internal class ShowToastReference(receiver: Any?): FunctionReference(1, receiver,
        AndroidExtensionsKt::class.java, "showToast",
        "showToast(Landroidx/fragment/app/Fragment;Ljava/lang/Throwable;)V", 1), Function1<Any?,
        Unit> {

    /**
     * The payload must be a non-null Throwable and the receiver a Fragment, or a cast fails.
     */
    public override fun invoke(p0: Any?): Unit {
        val e = p0 as Throwable
        AndroidExtensionsKt.showToast(receiver as Fragment, e)
    }
}
