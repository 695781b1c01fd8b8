package ui

import timber.log.Timber

/** The app's log (Timber): errors caught on the way are written here instead of thrown. */
object AppLog {
    @JvmField
    val reporter = CameraErrorReporter()

    @JvmField
    val logger = this

    @JvmField
    val instance = this

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun w(t: Throwable?) = Timber.w(t)

    /** Logs the message block's text as a warning. */
    @JvmStatic
    fun w(message: () -> String) = Timber.w(message())

    @JvmStatic
    fun stackTraceString(t: Throwable): String = t.stackTraceToString()

    @JvmStatic
    fun report() = CameraErrorReporter.report()

    @JvmStatic
    fun report(message: String) = Timber.i(message)

    @JvmStatic
    fun logError() = CameraErrorReporter.report()

    @JvmStatic
    fun error() = CameraErrorReporter.report()

    @JvmStatic
    fun log() = CameraErrorReporter.report()

    /** Logs the failure; debug builds also keep its stack in the log. */
    @JvmStatic
    fun captureIfDebug() = CameraErrorReporter.report()
}
