/*
 * Callback that does nothing and returns Unit when invoked.
 */
package app.menu

import app.functions.ActionCallback
import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Any>(0), ActionCallback {
    override operator fun invoke(): Any = Unit
}
