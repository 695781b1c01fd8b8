/*
 * Adapts an optional no-argument callback to a one-argument function. The kind code picks the
 * branch: kinds 1–3 and 5–7 cast the argument to Boolean?, kinds 8–10 act only on touch-down and
 * return false, and unknown kinds return the callback's own result.
 */
package app.editevent

import android.view.MotionEvent

// Runs the callback for several listener kinds; kind selects how the argument is handled and what is returned.
class CallbackAdapter<T>(
    private val callback: (() -> Any?)?,
    private val kind: Int
) : (T) -> Any? {
    /**
     * Every kind except 0 uses !!, so a null callback throws there.
     */
    override fun invoke(value: T): Any? {
        when (kind) {
            0 -> callback?.invoke()
            1 -> handleResult(value as Boolean?)
            2 -> handleResult(value as Boolean?)
            3 -> handleResult(value as Boolean?)
            4 -> callback!!()
            5 -> handleResult(value as Boolean?)
            6 -> handleResult(value as Boolean?)
            7 -> handleResult(value as Boolean?)
            8 -> return handleTouch(value as MotionEvent)
            9 -> return handleTouch(value as MotionEvent)
            10 -> return handleTouch(value as MotionEvent)
            else -> return callback!!()
        }
        // Kinds 0 to 7 reach here and return Unit.
        return Unit
    }

    fun handleResult(result: Boolean?) {
        callback!!()
    }

    fun handleTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            callback!!()
        }
        return false
    }
}
